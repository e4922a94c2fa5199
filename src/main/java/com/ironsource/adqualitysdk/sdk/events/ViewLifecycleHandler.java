/*
 * Adapts the generic LifecycleHandler to View instances shown in an Activity. Each handle method
 * casts its instance to View and its context to Activity, then calls the matching onView hook. All
 * hooks are empty here, so behaviour comes from a subclass overriding them. An instance or context
 * of the wrong type throws ClassCastException before any hook runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Implements the raw interface, which is why the handle methods take Object and cast.
 */
public class ViewLifecycleHandler implements LifecycleHandler {
    public void onViewResume(JSONObject config, View instance, Activity context) {
    }

    public void onViewAction(JSONObject config, View instance, Activity context) {
    }

    public void onViewClose(JSONObject config, View instance, Activity context) {
    }

    public void onViewStart(JSONObject config, View instance, Activity context) {
    }

    public void onViewStop(JSONObject config, View instance, Activity context) {
    }

    @Override
    public void handleStart(JSONObject config, Object instance, Object context) {
        onViewStart(config, (View) instance, (Activity) context);
    }

    /**
     * Reached from the four-argument handleResume, with data passed through uncast.
     */
    public void onViewResume(JSONObject config, View instance, Object data, Activity context) {
    }

    @Override
    public void handleResume(JSONObject config, Object instance, Object context) {
        onViewResume(config, (View) instance, (Activity) context);
    }

    public void onViewStop(JSONObject config, View instance, Object data, Activity context) {
    }

    public void onViewAction(JSONObject config, View instance, Object data, Activity context) {
    }

    @Override
    public void handleStop(JSONObject config, Object instance, Object context) {
        onViewStop(config, (View) instance, (Activity) context);
    }

    @Override
    public void handleResume(JSONObject config, Object instance, Object data, Object context) {
        // Only instance and context are cast; data reaches the hook as a plain Object.
        onViewResume(config, (View) instance, data, (Activity) context);
    }

    @Override
    public void handleClose(JSONObject config, Object instance, Object context) {
        onViewClose(config, (View) instance, (Activity) context);
    }

    @Override
    public void handleAction(JSONObject config, Object instance, Object context) {
        onViewAction(config, (View) instance, (Activity) context);
    }

    @Override
    public void handleStop(JSONObject config, Object instance, Object data, Object context) {
        // Only start and close lack a payload form, so they map to one hook each.
        onViewStop(config, (View) instance, data, (Activity) context);
    }

    @Override
    public void handleAction(JSONObject config, Object instance, Object data, Object context) {
        onViewAction(config, (View) instance, data, (Activity) context);
    }
}
