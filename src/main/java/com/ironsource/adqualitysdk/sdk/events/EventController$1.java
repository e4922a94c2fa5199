/*
 * Handles one key in one of two ways. If the config marks the key as configured for the
 * controller's current state, remote data is loaded and the work continues through
 * EventController$1$3. Otherwise a details object for the key is stored in the results and
 * EventController$1$5 is scheduled. Either path leads to proceed with the same context, params and
 * callback after the configured delay, the remote path only once loadRemote runs its callback and
 * the controller is still active.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class EventController$1 extends EventTask {

    final EventController owner;

    private String key;

    final Context context;

    private String source;

    private List list;

    final Map params;

    final Runnable callback;

    public EventController$1(EventController owner, String key, Context context, String source, List list, Map params, Runnable callback) {

        this.owner = owner;

        this.key = key;

        this.context = context;

        this.source = source;

        this.list = list;

        this.params = params;

        this.callback = callback;

    }

    @Override

    public final void execute() {

        if (ConfigValidator.getInstance().isConfigured(this.key, EventController.getState(this.owner))) {

            EventController.loadRemote(this.owner, this.context, this.source, this.key, this.list, new EventController$1$3(this));

        } else {

            JSONObject jSONObject = new JSONObject();

            EventController.fillDetails(this.owner, this.key, jSONObject);

            // A put under the same key replaces any earlier result, so repeated runs keep only the
            // latest details for the key.
            EventController.getResults(this.owner).put(this.key, jSONObject);

            TaskRunner.submit(new EventController$1$5(this), ConfigValidator.getInstance().getDelay());

        }

    }

}
