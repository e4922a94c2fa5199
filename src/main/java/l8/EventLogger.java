package l8;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import y3.Logger;

/** The app's event log: every event goes to eventListener. Also holds the shared font cache. */
public final class EventLogger {
    public static PrefsHelper eventListener;
    public static final HashMap<String, Typeface> fontCache = new HashMap<>();
    public static Boolean debug = false;

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    public static void logEvent(String name, Map params) {
        PrefsHelper listener = eventListener;
        if (listener != null) listener.onEvent(name, params);
    }

    /** Opens a mail app on a new mail to address with subject and body. */
    public static void sendFeedbackEmail(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.log("no mail app: " + e);
        }
    }
}
