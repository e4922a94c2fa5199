/*
 * Handles clicks on the settings screen; the action number given at construction picks the branch
 * of onClick. 0 logs an event and finishes the activity. 1 starts RateGuideActivity with email,
 * body and subject extras. 2 logs an event and passes the activity and strings to
 * l8.EventLogger.sendFeedbackEmail. Every other value opens the privacy page through an
 * ACTION_VIEW intent.
 */
package app.camera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galrifen.magnifier.R;
import com.galrifen.magnifier.SettingsActivity;
import com.ht.commons.rate.RateGuideActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                l8.EventLogger.logEvent("Settings_Back_Pressed");
                settingsActivity.finish();
                return;
            case 1:
                Intent intent = new Intent(settingsActivity, RateGuideActivity.class);
                intent.putExtra("EXTRA_EMAIL", "contact@mail.example");
                intent.putExtra("EXTRA_BODY", "Android Feedback");
                intent.putExtra("EXTRA_SUBJECT", "Android " + settingsActivity.getString(R.string.app_name));
                // A failed start is ignored, and the rate event is still logged after it.
                try {
                    settingsActivity.startActivity(intent);
                } catch (Exception unused) {
                }
                l8.EventLogger.logEvent("Settings_Rate_Clicked");
                return;
            case 2:
                l8.EventLogger.logEvent("Settings_Feedback_Clicked");
                l8.EventLogger.sendFeedbackEmail(settingsActivity, "contact@mail.example", "Magnifier", "--Android Magnifier");
                return;
            default:
                // The privacy event is logged only if startActivity returns. Any exception, such
                // as no activity being able to handle the link, ends the click silently.
                try {
                    Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                    privacyIntent.setData(Uri.parse("http://policy.example/privacy_policy.html"));
                    settingsActivity.startActivity(privacyIntent);
                    l8.EventLogger.logEvent("Settings_Privacy_Clicked");
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
