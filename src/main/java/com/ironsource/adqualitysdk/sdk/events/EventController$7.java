/*
 * Calls trigger on the AdClient it was given, so that a client action can be queued like any other
 * task.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventController$7 extends EventTask {

    private AdClient client;

    public EventController$7(AdClient client) {

        this.client = client;

    }

    @Override

    public final void execute() {

        this.client.trigger();

    }

}
