// Stand-in for the ad quality SDK's bridge to an ad network: no view is tracked.
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import java.lang.ref.WeakReference;
import java.util.Map;

abstract class BaseBridge {
    final String className;

    BaseBridge(String className) {
        this.className = className;
    }

    abstract Class findClass(String name);

    abstract Map<String, BridgeHandler> getHandlers();

    abstract String getSdkVersion();

    void trackView(ViewReferenceMap map, ViewCallback callback, String event, View view, WeakReference<Object> ref) {
    }
}
