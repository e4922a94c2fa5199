/*
 * Checks the settings screen, the two-step rate flow and MainActivity's rate prompt by clicking
 * views and reading the intents each activity starts. Settings opens the rate guide with mail
 * extras, sends a feedback mail, opens the privacy page and finishes on back. The guide mails on a
 * bad rating, only closes on an ok one and opens the final rate screen on a good one, finishing
 * each time. The final screen opens the store link, or the web link when only a browser resolves,
 * and logs an event on back. The prompt appears once, on the third resume, and marks the app
 * rated.
 */
package com.galrifen.magnifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ht.commons.rate.FinalRateActivity;
import com.ht.commons.rate.RateGuideActivity;

import l8.EventLogger;
import l8.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import y3.Logger;

/** Settings, the rate guide with its final rate screen, and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRateTest {
    /**
     * Clicks the view and returns the next activity intent Robolectric recorded, or null when the
     * click started none, as the ok and later buttons expect.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A mail compose intent; the address must arrive as a one-element array under the email extra.
     */
    private static void assertMail(Intent mail, String address, String subject, String body) {
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{address}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(body, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Starts the given activity, fully set up, with the EXTRA_EMAIL, EXTRA_SUBJECT and EXTRA_BODY
     * extras that the rate screens read.
     */
    private static <T extends Activity> T guide(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("EXTRA_EMAIL", "a@b.example")
                .putExtra("EXTRA_SUBJECT", "Subject").putExtra("EXTRA_BODY", "Body");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsButtons() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView title = settings.findViewById(R.id.settings_title);
        // Getting the very Typeface object held in EventLogger's font cache shows that the title's
        // font came from that cache rather than from a fresh load.
        assertSame(EventLogger.fontCache.get("fonts/Montserrat-Medium.ttf"), title.getTypeface());
        Intent rate = click(settings, R.id.rate_button);
        assertEquals(RateGuideActivity.class.getName(), rate.getComponent().getClassName());
        // The rate button passes these three extras on, and the guide uses them for its bad-rating
        // mail.
        assertEquals("contact@mail.example", rate.getStringExtra("EXTRA_EMAIL"));
        assertEquals("Android Feedback", rate.getStringExtra("EXTRA_BODY"));
        assertEquals("Android Magnifier", rate.getStringExtra("EXTRA_SUBJECT"));
        assertMail(click(settings, R.id.feedback_button), "contact@mail.example", "Magnifier", "--Android Magnifier");
        Intent policy = click(settings, R.id.privacy_button);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policy.example/privacy_policy.html", policy.getDataString());
        click(settings, R.id.back_button);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateGuideButtons() {
        RateGuideActivity bad = guide(RateGuideActivity.class);
        assertMail(click(bad, R.id.guide_rate_bad_button), "a@b.example", "Subject", "Body");
        assertTrue(bad.isFinishing());
        RateGuideActivity ok = guide(RateGuideActivity.class);
        // An ok rating starts nothing and only closes the guide.
        assertNull(click(ok, R.id.guide_rate_ok_button));
        assertTrue(ok.isFinishing());
        RateGuideActivity good = guide(RateGuideActivity.class);
        assertEquals(FinalRateActivity.class.getName(), click(good, R.id.guide_rate_good_button).getComponent().getClassName());
        assertTrue(good.isFinishing());
    }

    @Test
    public void finalRateOpensStoreOrWebPageAndLogsBack() {
        String store = "market://details?id=com.galrifen.magnifier";
        String web = "http://play.google.com/store/apps/details?id=com.galrifen.magnifier";
        FinalRateActivity rate = guide(FinalRateActivity.class);
        assertEquals(store, click(rate, R.id.final_rate_ok_button).getDataString());
        assertTrue(rate.isFinishing());

        // With activity checks on, starting an intent that nothing resolves throws, so the store
        // link, which has no handler here, gives way to the web link the browser is registered for
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers the browser for exactly this web intent, so only the web link resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        rate = guide(FinalRateActivity.class);
        assertEquals(web, click(rate, R.id.final_rate_ok_button).getDataString());

        rate = guide(FinalRateActivity.class);
        assertNull(click(rate, R.id.final_rate_later_button));
        assertTrue(rate.isFinishing());

        rate = guide(FinalRateActivity.class);
        // Logging is on only around the key press, so the first Event line read below is the
        // dismissal.
        Logger.enabled = true;
        rate.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Logger.enabled = false;
        assertEquals("Final_Rate_Dialog_Dismissed {type=BackPress}", ShadowLog.getLogsForTag("Event").get(0).msg);
    }

    @Test
    public void ratePromptOnThirdResumeOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ComponentName guide = new ComponentName(RuntimeEnvironment.getApplication(), RateGuideActivity.class);
        // shown[r] counts the guide launches after resume r, where r 0 is the first resume, done
        // by setup.
        int[] shown = new int[5];
        for (int resume = 0; resume < 5; resume++) {
            // Each later pass pauses and resumes once more.
            if (resume > 0) {
                if (resume == 4) {
                    // Resetting activity_use_count to 2 before the fifth resume tests that the
                    // prompt does not come back; the expected 0 there, with PREF_KEY_Has_Rated
                    // true, shows the first prompt is the only one.
                    PrefsHelper.getInstance().prefs.edit().putInt("activity_use_count", 2).apply();
                }
                main.pause().resume();
            }
            // Drains every started intent and counts only those aimed at the rate guide.
            for (Intent started; (started = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
                if (guide.equals(started.getComponent())) shown[resume]++;
            }
        }
        assertArrayEquals(new int[]{0, 0, 1, 0, 0}, shown);
        assertTrue(PrefsHelper.getInstance().prefs.getBoolean("PREF_KEY_Has_Rated", false));
    }
}
