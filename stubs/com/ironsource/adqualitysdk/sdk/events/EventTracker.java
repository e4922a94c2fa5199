// Stand-in for the ad quality SDK's event tracker: keeps the events it records in memory.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

final class EventTracker {
    final List<JSONObject> events = new ArrayList<>();
    final EventGenerator generator = new EventGenerator();
    final EventStore store = new EventStore();
    final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    String key;
    EventCallback listener;

    static EventTracker getRecorder(EventTracker tracker) {
        return tracker;
    }

    static EventGenerator getGenerator(EventTracker tracker) {
        return tracker.generator;
    }

    static EventStore getStore(EventTracker tracker) {
        return tracker.store;
    }

    static String getKey(EventTracker tracker) {
        return tracker.key;
    }

    static EventCallback getListener(EventTracker tracker) {
        return tracker.listener;
    }

    static Thread.UncaughtExceptionHandler getDefaultHandler(EventTracker tracker) {
        return tracker.defaultHandler;
    }

    static void dispatch(EventTracker tracker, JSONObject event, EventTask next) {
        TaskRunner.submit(next);
    }

    static void flush(EventTracker tracker) {
        tracker.events.clear();
    }

    void record(JSONObject event) {
        events.add(event);
    }

    void sendEvent(String name, JSONObject event) {
        record(event);
    }

    void release() {
        events.clear();
    }
}
