/*
 * Generic lifecycle callbacks for an instance of type K in a context of type T, each with a JSON
 * config. The stop, resume and action callbacks also have forms that carry an extra payload
 * object.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface LifecycleHandler<K, T> {
    void handleStart(JSONObject config, K instance, T context);

    void handleStop(JSONObject config, K instance, T context);

    void handleStop(JSONObject config, K instance, Object data, T context);

    void handleResume(JSONObject config, K instance, T context);

    void handleResume(JSONObject config, K instance, Object metadata, T context);

    void handleClose(JSONObject config, K instance, T context);

    void handleAction(JSONObject config, K instance, T context);

    void handleAction(JSONObject config, K instance, Object data, T context);
}
