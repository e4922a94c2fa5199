// Stand-in for the ad quality SDK's listener of received events.
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

interface JsonEventListener {
    void onEventReceived(JSONObject event);
}
