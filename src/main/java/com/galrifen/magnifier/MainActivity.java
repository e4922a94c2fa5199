/*
 * Hosts the magnifier screen by placing a MagnifierFragment in the main frame layout and passing
 * permission results on to the fragments. On every resume it increments a stored use count, and
 * when that count equals the remote config's PingCount it opens the rating screen once, then
 * records that it was shown.
 */
package com.galrifen.magnifier;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.t0_2;

import c5.ConfigUtils;

import com.ht.commons.rate.RateGuideActivity;
import com.ht.commons.v2.BSV2IronSourceActivity;

import java.util.List;
import java.util.Map;

import l8.EventLogger;
import l8.PrefsHelper;
import l8.RemoteConfig;

import app.camera.MagnifierFragment;

public class MainActivity extends BSV2IronSourceActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // The layout is set before the fragment is added, so main_frame_layout already exists when
        // the transaction targets it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        MagnifierFragment magnifierFragment = new MagnifierFragment();
        t0_2 fragmentManager = j.a();
        a_2 transaction = new a_2(fragmentManager);
        transaction.c(R.id.main_frame_layout, magnifierFragment, null, 2);
        transaction.e(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base call runs first. Then each non-null fragment in the returned list receives the
        // same arguments; a null list forwards nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = j.a().c.f();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The use count rises by one on each resume. Without preferences it is read as 0 and
        // nothing is written.
        int useCount;
        SharedPreferences prefs = PrefsHelper.getInstance().prefs;
        if (prefs != null) {
            useCount = prefs.getInt("activity_use_count", 0);
        } else {
            useCount = 0;
        }
        PrefsHelper helper = PrefsHelper.getInstance();
        SharedPreferences pref = helper.prefs;
        if (pref != null) {
            pref.edit().putInt("activity_use_count", useCount + 1).apply();
        }
        SharedPreferences ratedPrefs = PrefsHelper.getInstance().prefs;
        if (ratedPrefs == null || !ratedPrefs.getBoolean("PREF_KEY_Has_Rated", false)) {
            SharedPreferences countPrefs = PrefsHelper.getInstance().prefs;
            int currentCount = countPrefs == null ? 0 : countPrefs.getInt("activity_use_count", 0);
            RemoteConfig config = RemoteConfig.getInstance();
            String[] path = {"Data", "PingCount"};
            Map values = config.config;
            // pingCount stays -1 if the lookup throws. A stored count starts at 0 and only grows,
            // so a missing or bad PingCount never shows the prompt.
            int pingCount = -1;
            try {
                pingCount = ConfigUtils.getInt(values, path);
            } catch (RuntimeException e) {
            }
            // Show the rate prompt once the use count reaches the configured value
            if (currentCount == pingCount) {
                // For example, with PingCount 3 the third resume stores 3 and opens the prompt.
                // Has_Rated is then set, so the check above skips every later resume.
                Intent intent = new Intent(this, RateGuideActivity.class);
                intent.putExtra("EXTRA_EMAIL", "contact@mail.example");
                intent.putExtra("EXTRA_BODY", "MagnifierFeedback");
                intent.putExtra("EXTRA_SUBJECT", "Android " + getString(R.string.app_name));
                startActivity(intent);
                EventLogger.logEvent("Rate_View_Showed");
                PrefsHelper.getInstance().putBoolean("PREF_KEY_Has_Rated", true);
            }
        }
    }
}
