/*
 * Picks the setup step from the owner's active flag: an inactive owner gets completeSetup and an
 * active one gets resetSetup.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$13$4 extends EventTask {

    private EventController$13 parent;

    public EventController$13$4(EventController$13 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        if (!EventController.isActive(this.parent.owner)) {

            EventController.completeSetup(this.parent.owner);

        } else {

            EventController.resetSetup(this.parent.owner);

        }

    }

}
