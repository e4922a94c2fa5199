// Stand-in for the ad quality SDK's pause task of an activity: no event is sent on a pause.
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

final class EventTracker$2$3 extends EventTask {
    EventTracker$2$3(EventTracker$2 owner, Activity activity) {
    }

    @Override
    void execute() {
    }
}
