/*
 * Adapts the generic LifecycleHandler to WebView instances shown in an Activity. Each handle
 * method casts its instance to WebView and its context to Activity, then calls the matching
 * onWebView hook. All hooks are empty here, so a subclass supplies behaviour by overriding them.
 * Passing a plain View or another non-Activity context throws ClassCastException before any hook
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Implements the raw interface, so the handle methods take Object and cast.
 */
public class WebViewLifecycleHandler implements LifecycleHandler {
    public void onWebViewAction(JSONObject config, WebView instance, Activity context) {
    }

    public void onWebViewResume(JSONObject config, WebView instance, Activity context) {
    }

    public void onWebViewStop(JSONObject config, WebView instance, Activity context) {
    }

    public void onWebViewStart(JSONObject config, WebView instance, Activity context) {
    }

    public void onWebViewClose(JSONObject config, WebView instance, Activity context) {
    }

    @Override
    public void handleStart(JSONObject config, Object instance, Object context) {
        onWebViewStart(config, (WebView) instance, (Activity) context);
    }

    public void onWebViewResume(JSONObject config, WebView instance, Object data, Activity context) {
    }

    @Override
    public void handleResume(JSONObject config, Object instance, Object context) {
        onWebViewResume(config, (WebView) instance, (Activity) context);
    }

    /**
     * Reached from the four-argument handleAction, with data passed through uncast.
     */
    public void onWebViewAction(JSONObject config, WebView instance, Object data, Activity context) {
    }

    public void onWebViewStop(JSONObject config, WebView instance, Object data, Activity context) {
    }

    @Override
    public void handleStop(JSONObject config, Object instance, Object context) {
        onWebViewStop(config, (WebView) instance, (Activity) context);
    }

    @Override
    public void handleResume(JSONObject config, Object instance, Object data, Object context) {
        // Only instance and context are cast; data reaches the hook as a plain Object.
        onWebViewResume(config, (WebView) instance, data, (Activity) context);
    }

    @Override
    public void handleClose(JSONObject config, Object instance, Object context) {
        onWebViewClose(config, (WebView) instance, (Activity) context);
    }

    @Override
    public void handleAction(JSONObject config, Object instance, Object context) {
        onWebViewAction(config, (WebView) instance, (Activity) context);
    }

    @Override
    public void handleStop(JSONObject config, Object instance, Object data, Object context) {
        // Each four-argument handler maps to the hook overload with the extra data parameter.
        onWebViewStop(config, (WebView) instance, data, (Activity) context);
    }

    @Override
    public void handleAction(JSONObject config, Object instance, Object data, Object context) {
        onWebViewAction(config, (WebView) instance, data, (Activity) context);
    }
}
