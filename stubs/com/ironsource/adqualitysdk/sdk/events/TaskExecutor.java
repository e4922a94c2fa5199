// Stand-in for the ad quality SDK's executor of plain tasks: they run on the main thread.
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

final class TaskExecutor {
    static void start(AbstractTask task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static void submit(AbstractTask task) {
        start(task);
    }
}
