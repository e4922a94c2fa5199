// Stand-in for the ad quality SDK's logger: writes to the Android log.
package com.ironsource.adqualitysdk.sdk.events;

import android.util.Log;

final class Logger {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
