// Stand-in for the ad quality SDK's scheduler callbacks.
package com.ironsource.adqualitysdk.sdk.events;

interface Scheduler {
    interface Callback {
        void onComplete();
    }

    interface ResultCallback {
        void onResult();
    }
}
