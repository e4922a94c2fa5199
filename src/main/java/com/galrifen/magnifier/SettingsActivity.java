/*
 * Shows the settings screen with its title in a Montserrat font taken from a shared font cache. It
 * wires the back, rate, feedback and privacy buttons, each to a SettingsClickListener built with
 * its own index.
 */
package com.galrifen.magnifier;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

import l8.EventLogger;
import l8.MagnifierApp;

import app.camera.SettingsClickListener;

public class SettingsActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        TextView textView = (TextView) findViewById(R.id.settings_title);
        Context context = MagnifierApp.context;
        HashMap hashMap = EventLogger.fontCache;
        // The Typeface is created from assets only when the cache misses, then stored under its
        // asset path, so any screen using EventLogger.fontCache reuses the same object.
        Typeface typeface = (Typeface) hashMap.get("fonts/Montserrat-Medium.ttf");
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
            hashMap.put("fonts/Montserrat-Medium.ttf", typeface);
        }
        textView.setTypeface(typeface);
        // Each button gets its own listener instance, built with a distinct index from 0 to 3.
        findViewById(R.id.back_button).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.rate_button).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.feedback_button).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.privacy_button).setOnClickListener(new SettingsClickListener(this, 3));
    }
}
