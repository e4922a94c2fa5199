/*
 * Debug logging that writes to the Android log only while enabled is set; enabled starts false.
 */
package y3;

import android.util.Log;

/** The app's debug log: silent unless enabled. */
public final class Logger {
    public static boolean enabled;
    public static String tag = "Logger";

    public static void log(String message) {
        // Uses the shared tag, which defaults to "Logger".
        logWithTag(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }
}
