/*
 * Runs the runnable of the parent EventController$8 when this dispatched task executes.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$8$4 extends EventTask {

    private EventController$8 parent;

    public EventController$8$4(EventController$8 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        this.parent.runnable.run();

    }

}
