package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps lowered names to trackers. entries is set to null by TrackerRegistry$1, and the methods
 * below allow for that.
 */
public final class TrackerRegistry {

    private Map<String, Tracker> entries = new HashMap();

    public TrackerRegistry() {

        new Handler(Looper.getMainLooper());

    }

    public static Map setEntries(TrackerRegistry registry, Map map) {

        registry.entries = map;

        return map;

    }

    public static Tracker getTracker(TrackerRegistry registry, String name) {

        Map<String, Tracker> map = registry.entries;

        if (map != null) {

            return map.get(name);

        }

        return null;

    }

    public final String getStatus(String name) {

        Map<String, Tracker> map = this.entries;

        // Returns null both for an unknown name and for a cleared registry.
        Tracker tracker = map != null ? map.get(name) : null;

        if (tracker != null) {

            return tracker.getStatus();

        }

        return null;

    }

    public final void register(String name) {

        // A second register with the same name replaces the earlier tracker; a cleared registry
        // takes no new tracker.
        if (this.entries != null) {

            this.entries.put(name, new Tracker(name));

        }

    }

    public static Map getEntries(TrackerRegistry registry) {

        return registry.entries;

    }

    public final synchronized boolean isIdle() {

        // Walks a snapshot of the values; an empty or cleared registry counts as idle.
        if (this.entries == null) {

            return true;

        }

        Iterator<Tracker> it = new ArrayList(this.entries.values()).iterator();

        while (it.hasNext()) {

            if (it.next().isPending()) {

                return false;

            }

        }

        return true;

    }

    public interface Callback extends BaseListener {

    }

}
