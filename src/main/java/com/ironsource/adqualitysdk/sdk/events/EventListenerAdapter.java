/*
 * Logs each received JSON event as EVENT_RECEIVED through EventLogger, using the context of the
 * owning task's initializer.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

class EventListenerAdapter implements JsonEventListener {
    private InitializerTask owner;

    public EventListenerAdapter(InitializerTask taskRef) {
        this.owner = taskRef;
    }

    @Override
    public void onEventReceived(JSONObject eventObj) {
        EventLogger.log(AdQualityInitializer.getContext(owner.initializer), EventType.EVENT_RECEIVED, eventObj);
    }
}
