// Stand-in for the ad quality SDK's event logger: writes to the Android log.
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.util.Log;
import org.json.JSONObject;

final class EventLogger {
    static void log(Context context, EventType type, JSONObject event) {
        Log.d(type.name(), String.valueOf(event));
    }
}
