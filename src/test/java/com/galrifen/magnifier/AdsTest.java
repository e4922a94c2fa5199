/*
 * Drives MainActivity's banner and its interstitial and rewarded-video loading under Robolectric.
 * Before each test, the InterstitialManager singleton is cleared, PREF_KEY_Has_Rated is stored as
 * true, and the activity is built and resumed. A forced layout with 100 ms of looper time then
 * lets work started by layout run. Loads are counted through IronSource listeners whose failure
 * callbacks bump one counter per ad type. Tests steer the activity by changing remote config or
 * preferences in place, then driving pause, resume, intents or broadcasts.
 */
package com.galrifen.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.LevelPlayRewardedVideoManualListener;

import core.InterstitialManager;

import java.time.Duration;
import java.util.Map;

import l8.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad base of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Index 0 counts interstitial load failures and index 1 rewarded-video load failures; the
     * tests read each failure as one finished load.
     */
    private final int[] loads = new int[2];
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Cleared so an instance left by an earlier test's activity does not carry over.
        InterstitialManager.instance = null;
        PrefsHelper.getInstance().putBoolean("PREF_KEY_Has_Rated", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        layoutPass();
    }

    private void layoutPass() {
        // requestLayout plus 100 ms of looper time lets a layout pass, and anything posted with a
        // short delay, run.
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void recordLoads() {
        // Installed only when a test asks, after setup, so loads from the first resume are not
        // counted.
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override public void onAdReady() { }
            @Override public void onAdLoadFailed(String error) { loads[0]++; }
            @Override public void onAdOpened() { }
        });
        IronSource.setLevelPlayRewardedVideoManualListener(new LevelPlayRewardedVideoManualListener() {
            @Override public void onAdReady() { }
            @Override public void onAdLoadFailed(String error) { loads[1]++; }
        });
    }

    @Test
    public void bannerIsBuiltAfterLayoutDestroyedOnLeavingAndRebuiltOnResume() {
        assertEquals(BuildConfig.IRONSOURCE_APP_KEY, IronSource.appKey);
        // After setup and the layout pass, exactly one banner view sits in the container.
        assertEquals(1, activity.adContainer.getChildCount());
        IronSourceBannerLayout banner = (IronSourceBannerLayout) activity.adContainer.getChildAt(0);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        // Starting another activity is enough to destroy the banner; no pause is driven before the
        // check.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        assertTrue(banner.isDestroyed());
        // A pause and resume followed by a layout pass build a new banner layout in place of the
        // destroyed one.
        controller.pause().resume();
        layoutPass();
        assertEquals(1, activity.adContainer.getChildCount());
        assertNotSame(banner, activity.bannerLayout);
        assertFalse(activity.bannerLayout.isDestroyed());
    }

    @Test
    public void bannerWaitsForBannerShowDelay() {
        Map config = l8.RemoteConfig.getInstance().config;
        // put returns the previous Data value, so the finally block can restore it whether or not
        // the assertions pass.
        Object data = config.put("Data", Map.of("BannerShowDelay", 5000));
        try {
            // Hidden first, so that becoming visible can only come from the delay firing.
            activity.adContainer.setVisibility(View.INVISIBLE);
            activity.loadBanner();
            // After 4000 ms of the 5000 ms delay the container is still hidden; 1000 ms more
            // reaches 5000 and shows it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertEquals(View.INVISIBLE, activity.adContainer.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        } finally {
            config.put("Data", data);
        }
    }

    @Test
    public void resumeLoadsUnlessTheFlagSaysNot() {
        // The no-fill answer of the first resume reached the manager through PrefsHelper kind 27.
        assertFalse(InterstitialManager.instance.loading);
        // Listeners go in only now, so the load of the setup resume is not counted.
        recordLoads();
        controller.pause().resume();
        // One pause and resume gives exactly one interstitial and one rewarded load.
        assertEquals(1, loads[0]);
        assertEquals(1, loads[1]);
        // With the flag false, the next resume loads neither ad type and both counts stay at 1.
        PrefsHelper.getInstance().putBoolean("PREF_NEED_LOAD_AD_INTERSTITIAL", false);
        controller.pause().resume();
        assertEquals(1, loads[0]);
        assertEquals(1, loads[1]);
        // The flag reads true again after the resume that skipped loading.
        assertTrue(PrefsHelper.getInstance().prefs.getBoolean("PREF_NEED_LOAD_AD_INTERSTITIAL", false));
    }

    @Test
    public void premiumBoughtRemovesTheBannerForGood() {
        IronSourceBannerLayout banner = activity.bannerLayout;
        // The broadcast is limited to the app's own package; idle() then delivers it on the main
        // looper.
        activity.sendBroadcast(new Intent("app_premium_bought").setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.isDestroyed());
        assertEquals(0, activity.adContainer.getChildCount());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // Unlike the first test, a resume and layout pass after the premium broadcast build no new
        // banner.
        controller.pause().resume();
        layoutPass();
        assertNull(activity.bannerLayout);
    }
}
