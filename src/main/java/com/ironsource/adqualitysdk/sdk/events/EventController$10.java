/*
 * Adapts a plain Runnable to an EventTask so it can be queued like the other tasks.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$10 extends EventTask {

    private Runnable runnable;

    public EventController$10(Runnable runnable) {

        this.runnable = runnable;

    }

    @Override

    public final void execute() {

        this.runnable.run();

    }

}
