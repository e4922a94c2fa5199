// Stand-in for the ad quality SDK's config: values by key, the task delay and the jobs told of each notified update.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ConfigValidator {
    interface ResultListener {
        void onTimeout();

        void onError();
    }

    private static final ConfigValidator INSTANCE = new ConfigValidator();
    final Map<String, String> values = new HashMap<>();
    final List<Job> listeners = new ArrayList<>();
    long delay;

    static ConfigValidator getInstance() {
        return INSTANCE;
    }

    void addListener(Job job) {
        listeners.add(job);
    }

    long getDelay() {
        return delay;
    }

    Map<String, String> getSettings() {
        return values;
    }

    boolean isConfigured(String key, String state) {
        return state != null && state.equals(values.get(key));
    }

    boolean validate(String key, String value) {
        return value != null && value.equals(values.get(key));
    }

    void update(String key, String value, boolean notify) {
        values.put(key, value);
        if (notify) {
            for (Job job : new ArrayList<>(listeners)) {
                job.run();
            }
        }
    }
}
