package l8;

import android.content.Context;
import android.content.SharedPreferences;

import com.ironsource.mediationsdk.LevelPlayInterstitialListener;

import java.util.Map;

import core.InterstitialManager;

import y3.Logger;

/**
 * The app's SharedPreferences (getInstance), and by kind: 28 the listener every app event reaches,
 * 27 the interstitial SDK listener of an InterstitialManager.
 */
public final class PrefsHelper implements LevelPlayInterstitialListener {
    public static PrefsHelper instance;
    public final Object owner;
    public final int kind;
    public SharedPreferences prefs;

    public PrefsHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The preferences of the running Application; prefs stays null before it has started. */
    public static synchronized PrefsHelper getInstance() {
        Context context = MagnifierApp.context;
        if (instance == null || instance.owner != context) {
            instance = new PrefsHelper(context, 0);
            if (context != null) instance.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    /** Kind 28: an app event. */
    public void onEvent(String name, Map params) {
        Logger.logWithTag("Event", params == null ? name : name + " " + params);
    }

    /** Kind 27: the load request has an answer. */
    @Override
    public void onAdReady() {
        ((InterstitialManager) owner).loading = false;
    }

    @Override
    public void onAdLoadFailed(String error) {
        ((InterstitialManager) owner).loading = false;
        Logger.logWithTag("Interstitial", "load failed: " + error);
    }

    /** An opened ad is counted, and the resume that follows its closing loads nothing. */
    @Override
    public void onAdOpened() {
        SharedPreferences shared = getInstance().prefs;
        if (shared == null) return;
        shared.edit().putInt("interstitial_shown_count", shared.getInt("interstitial_shown_count", 0) + 1)
                .putBoolean("PREF_NEED_LOAD_AD_INTERSTITIAL", false).apply();
    }
}
