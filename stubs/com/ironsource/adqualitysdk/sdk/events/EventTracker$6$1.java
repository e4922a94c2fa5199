// Stand-in for the ad quality SDK's listener of the generated events of a stored batch: adds them to the batch.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class EventTracker$6$1 implements EventGenerator.GeneratedListener {
    final EventTracker$6 listener;

    EventTracker$6$1(EventTracker$6 listener) {
        this.listener = listener;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        listener.events.put(event);
    }
}
