/*
 * First step of the rating flow, with three buttons for feedback, OK and rate. onCreate reads the
 * feedback email fields from the launching intent. onClick logs one click event per button, then
 * either sends the feedback email, does nothing more, or opens FinalRateActivity, and finishes in
 * every case. finish is guarded so its fade-out transition is applied at most once per instance.
 */
package com.ht.commons.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrifen.magnifier.R;

import java.util.HashMap;

import l8.EventLogger;

public class RateGuideActivity extends Activity implements View.OnClickListener {
    /**
     * Feedback email fields read from the intent extras; they stay null when the extras or a key
     * are absent.
     */
    public String body;
    public String email;
    /**
     * Set by the first finish call so that later calls do nothing.
     */
    public boolean finishCalled;
    public String subject;

    public final void finish() {
        if (!this.finishCalled) {
            this.finishCalled = true;
            super.finish();
            // Applied after super.finish: 0 means no enter animation for the screen below, and
            // this one fades out.
            this.overridePendingTransition(0, R.anim.fade_out);
        }
    }

    public void onClick(View v) {
        HashMap params = new HashMap();
        int id = v.getId();
        if (id == R.id.guide_rate_bad_button) {
            params.put("type", "Feedback");
            EventLogger.logEvent("Guide_Rate_Dialog_Clicked", params);
            // email, subject and body are passed as read, possibly null, so the helper has to cope
            // with missing values.
            EventLogger.sendFeedbackEmail(this, this.email, this.subject, this.body);
        } else if (id == R.id.guide_rate_ok_button) {
            params.put("type", "OK");
            EventLogger.logEvent("Guide_Rate_Dialog_Clicked", params);
        } else if (id == R.id.guide_rate_good_button) {
            params.put("type", "Rate for us");
            EventLogger.logEvent("Guide_Rate_Dialog_Clicked", params);
            // Started before finish so that the final prompt replaces this screen.
            this.startActivity(new Intent(this, FinalRateActivity.class));
        }
        this.finish();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while inflating the layout, binding buttons or reading extras closes the
        // screen instead of leaving it half set up.
        try {
            this.setContentView(R.layout.activity_rate_guide);
            this.findViewById(R.id.guide_rate_bad_button).setOnClickListener(this);
            this.findViewById(R.id.guide_rate_ok_button).setOnClickListener(this);
            this.findViewById(R.id.guide_rate_good_button).setOnClickListener(this);
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                this.email = extras.getString("EXTRA_EMAIL");
                this.subject = extras.getString("EXTRA_SUBJECT");
                this.body = extras.getString("EXTRA_BODY");
            }

        } catch (Exception e) {
            this.finish();
        }
    }
}
