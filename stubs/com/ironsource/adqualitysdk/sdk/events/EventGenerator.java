// Stand-in for the ad quality SDK's event generator: hands the event on as it is.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class EventGenerator {
    interface GeneratedListener {
        void onEventGenerated(JSONObject event);
    }

    void generate(Object stored, JSONObject event, GeneratedListener listener) {
        listener.onEventGenerated(event);
    }
}
