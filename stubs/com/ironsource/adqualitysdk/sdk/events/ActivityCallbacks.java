// Stand-in for the ad quality SDK's activity callbacks.
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

interface ActivityCallbacks {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
