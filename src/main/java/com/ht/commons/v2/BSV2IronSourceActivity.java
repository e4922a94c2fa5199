/*
 * Base activity that ties ironSource interstitial, banner and rewarded video ads into the
 * lifecycle and listens for premium purchase and restore broadcasts. onCreate registers the
 * receiver, sets the rewarded listener, initialises the SDK with the configured app key and posts
 * an AdViewTask. onResume forwards to the SDK, rebuilds a destroyed banner and loads full-screen
 * ads unless a one-shot preference skips this resume. setupAdView finds the "adView" container,
 * and loadBanner attaches a banner and schedules its showing after a remote-configured delay. The
 * banner is destroyed on finish, startActivity, back press and onDestroy.
 */
package com.ht.commons.v2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import receivers.PurchaseReceiver;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.GlobalLayoutListener;

import l8.PrefsHelper;
import l8.EventLogger;
import core.InterstitialManager;
import l8.RemoteConfig;

import ads.RewardedVideoListener;
import ads.AdViewTask;

import callbacks.BannerListener;

import c5.ConfigUtils;

import compat.ReceiverCompat;

public class BSV2IronSourceActivity extends AppCompatActivity implements View.OnClickListener {
    {
        new AtomicBoolean(false);
    }

    // Fixed font scale and stable density, independent of the system display settings.
    @Override public final Resources getResources() {
        Configuration result = new Configuration();
        result.fontScale = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) result.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        // From API 25 each call builds a new configuration context and returns its resources.
        // Below that, the activity's own Resources are updated in place and returned. Density is
        // only overridden from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Context context = createConfigurationContext(result);
            return context.getResources();
        } else {
            {
                Resources resources = super.getResources();
                resources.updateConfiguration(result, resources.getDisplayMetrics());
                return resources;
            }
        }
    }

    public IronSourceBannerLayout bannerLayout;
    public FrameLayout adContainer;
    /**
     * With 0, the banner size is decided after layout through the global layout listener. Other
     * values are compared with the LARGE and RECTANGLE heights in loadBanner, and anything else
     * gives BANNER.
     */
    public int bannerSizeType = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls stay paired.
     */
    public final PurchaseReceiver purchaseReceiver = new PurchaseReceiver(this, 10);
    public final RewardedVideoListener rewardedVideoListener = new RewardedVideoListener(this);

    @Override public void onClick(View v) {
    }

    @Override public final void finish() {
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        super.finish();
    }

    @Override public final void startActivity(Intent intent) {
        // Leaving for another activity destroys the banner; onResume rebuilds it on return.
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        super.startActivity(intent);
    }

    @Override public final void onBackPressed() {
        super.onBackPressed();
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("app_premium_bought");
        filter.addAction("app_premium_restore");
        // From API 33 registration goes through ReceiverCompat; older versions use plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ReceiverCompat.register(this, purchaseReceiver, filter);
        else registerReceiver(purchaseReceiver, filter);
        IronSource.setLevelPlayRewardedVideoManualListener(rewardedVideoListener);
        // The app key config value is cast to String, so it has to be stored as a string.
        IronSource.init(this, (String) ConfigUtils.getValue(this, "IRONSOURCE_APP_KEY"), IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.REWARDED_VIDEO);
        // Posted to the main thread so the task runs after onCreate returns.
        new Handler().post(new AdViewTask(this, 1));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(purchaseReceiver);
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
    }

    @Override public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Rebuilds the banner when it was destroyed earlier, for example by startActivity before
        // the user came back.
        if (bannerLayout != null && bannerLayout.isDestroyed()) this.setupAdView();
        Boolean debug = EventLogger.debug;
        SharedPreferences prefs = PrefsHelper.getInstance().prefs;
        // Loads ads when prefs are unavailable or the flag is true, which is the default. A false
        // flag skips loading for this resume only and is reset to true so the next resume loads
        // again.
        if (prefs == null || prefs.getBoolean("PREF_NEED_LOAD_AD_INTERSTITIAL", true)) {
            // The shared manager is created once, and its PrefsHelper listener is registered with
            // the SDK only at that time.
            if (InterstitialManager.instance == null) {
                InterstitialManager manager = new InterstitialManager();
                manager.debug = false;
                SharedPreferences countPrefs = PrefsHelper.getInstance().prefs;
                if (countPrefs != null) countPrefs.getInt("interstitial_shown_count", 0);
                IronSource.setLevelPlayInterstitialListener(new PrefsHelper(manager, 27));
                InterstitialManager.instance = manager;
            }
            InterstitialManager manager = InterstitialManager.instance;
            // The debug flag is refreshed from config on every resume; the Boolean is unboxed, so
            // the value must be present.
            manager.debug = (Boolean) ConfigUtils.getValue(this, "DEBUG");
            if(manager.debug) IronSource.setAdaptersDebug(true);
            manager.load();
            // Requests go out only when nothing is ready, so a cached ad is not reloaded.
            if (!IronSource.isInterstitialReady()) IronSource.loadInterstitial();
            if (!IronSource.isRewardedVideoAvailable()) IronSource.loadRewardedVideo();
        } else PrefsHelper.getInstance().putBoolean("PREF_NEED_LOAD_AD_INTERSTITIAL", true);
    }

    public final void setupAdView() {
        // The container is looked up by name; a layout without an "adView" id returns 0 here and
        // skips the banner.
        int resourceId = getResources().getIdentifier("adView", "id", getPackageName());
        if (resourceId == 0) return;
        adContainer = findViewById(resourceId);
        if (adContainer == null) return;
        // Type 0 leaves the container INVISIBLE, so it still takes part in layout for the
        // listener. Other types hide it as GONE and load the banner at once.
        if (bannerSizeType == 0) {
            adContainer.setVisibility(View.INVISIBLE);
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 6));
        } else {
            adContainer.setVisibility(View.GONE);
            loadBanner();
        }
        if ((Boolean) ConfigUtils.getValue(this, "DEBUG")) IntegrationHelper.validateIntegration(this);
    }

    public final void loadBanner() {
        ISBannerSize size = ISBannerSize.BANNER;
        // A bannerSizeType equal to the LARGE height picks LARGE; a value matching no height stays
        // BANNER.
        if (bannerSizeType == ISBannerSize.LARGE.getHeight()) size = ISBannerSize.LARGE;
        else if (bannerSizeType == ISBannerSize.RECTANGLE.getHeight()) size = ISBannerSize.RECTANGLE;
        bannerLayout = IronSource.createBanner(this, size);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Clears any earlier banner before the new one is added at index 0.
        adContainer.removeAllViews();
        adContainer.addView(bannerLayout, 0, layoutParams);
        bannerLayout.setLevelPlayBannerListener(new BannerListener(this, 28));
        Handler handler = new Handler();
        AdViewTask showBanner = new AdViewTask(this, 0);
        // Defaults to 0 and is replaced by Data/BannerShowDelay from remote config. postDelayed
        // treats the value as milliseconds.
        int delay = 0;
        Map values = RemoteConfig.getInstance().config;
        try {
            delay = ConfigUtils.getInt(values, new String[]{"Data", "BannerShowDelay"});
        } catch (RuntimeException e) {
            // keep the default delay when the value is missing or invalid
        }
        handler.postDelayed(showBanner, delay);
    }
}
