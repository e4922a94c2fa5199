// Stand-in for the ad quality SDK's provider of an ad network's classes.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Map;

abstract class Provider {
    static final class Entry {
    }

    final String className;

    Provider(String className) {
        this.className = className;
    }

    abstract boolean isSupported();

    abstract Map<String, Entry> getEntries();

    abstract String getName();

    abstract Class findClass(String name);
}
