/*
 * Callback that EventController$18 hands to proceed; it completes setup only if the owner is still
 * active when it runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$18$4 extends EventTask {

    private EventController$18 parent;

    public EventController$18$4(EventController$18 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        if (EventController.isActive(this.parent.owner)) {

            EventController.completeSetup(this.parent.owner);

        }

    }

}
