/*
 * Receives string events and queues each one on the TaskExecutor as an EventForwardTask paired
 * with this forwarder.
 */
package com.ironsource.adqualitysdk.sdk.events;

class EventForwarder implements EventCallback {
    final InitializerTask task;

    public EventForwarder(InitializerTask task) {
        this.task = task;
    }

    @Override
    public void onEvent(String payload) {
        TaskExecutor.submit(new EventForwardTask(this, payload));
    }
}
