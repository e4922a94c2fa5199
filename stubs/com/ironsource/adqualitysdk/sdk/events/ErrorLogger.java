// Stand-in for the ad quality SDK's error logger: writes to the Android log.
package com.ironsource.adqualitysdk.sdk.events;

import android.util.Log;

final class ErrorLogger {
    static void log(String tag, String where, String message, Throwable error) {
        Log.e(tag, where + " " + message, error);
    }
}
