// Stand-in for the ad quality SDK's task runner: tasks run on the main thread, after their delay where one is given.
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

final class TaskRunner {
    static void submit(EventTask task) {
        submit(task, 0);
    }

    static void submit(EventTask task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }

    static void dispatch(EventTask task) {
        submit(task, 0);
    }

    static void dispatch(EventTask task, long delay) {
        submit(task, delay);
    }

    static void run(EventTask task) {
        task.run();
    }
}
