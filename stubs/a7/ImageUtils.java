// Stand-in for an image loading library's utilities: task executors, cache folders and logging.
package a7;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageUtils {
    /** Queue type 1 takes the latest task first (LIFO), 0 the oldest. */
    public static Executor createExecutor(int threads, int priority, int queueType) {
        BlockingQueue<Runnable> queue = queueType == 1 ? new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable task) {
                return offerFirst(task);
            }
        } : new LinkedBlockingQueue<>();
        return new ThreadPoolExecutor(threads, threads, 0, TimeUnit.MILLISECONDS, queue, task -> {
            Thread thread = new Thread(task, "uil-pool");
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        });
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        // Uses the external cache whenever preferExternal is set and that directory is non-null;
        // the library also requires mounted storage and the write permission first.
        File dir = preferExternal ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }

    public static void logInfo(String message) {
        logMessage(Log.INFO, null, message);
    }

    public static void logMessage(int priority, Throwable error, String message, Object... args) {
        String text = args.length > 0 ? String.format(message, args) : message;
        Log.println(priority, "ImageLoader", error == null ? text : text + "\n" + Log.getStackTraceString(error));
    }
}
