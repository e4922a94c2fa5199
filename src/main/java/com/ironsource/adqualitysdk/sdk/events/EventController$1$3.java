/*
 * Callback handed to loadRemote that schedules EventController$1$3$5 after the configured delay,
 * and only while the owner is still active, so an inactive controller ends the chain here.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$1$3 extends EventTask {

    final EventController$1 parent;

    public EventController$1$3(EventController$1 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        if (EventController.isActive(this.parent.owner)) {

            TaskRunner.submit(new EventController$1$3$5(this), ConfigValidator.getInstance().getDelay());

        }

    }

}
