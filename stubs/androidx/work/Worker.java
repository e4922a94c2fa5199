// Stand-in for androidx.work.Worker (WorkManager): a unit of background work with its context and parameters.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public Worker(Context context, WorkerParameters params) {
    }

    public abstract Result doWork();

    /** The outcome of doWork. */
    public static final class Result {
        private static final Result SUCCESS = new Result();

        private Result() {
        }

        public static Result success() {
            return SUCCESS;
        }
    }
}
