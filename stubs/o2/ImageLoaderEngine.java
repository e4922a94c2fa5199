// Stand-in for an image loading library's engine: the executor that runs load tasks, the memory-cache key each view
// waits for, and one lock per URI.
package o2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import u8.ImageLoaderConfiguration;

public final class ImageLoaderEngine {
    public final ImageLoaderConfiguration configuration;
    public final Executor taskExecutor;
    public final Map<Integer, String> cacheKeysForViews = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, ReentrantLock> uriLocks = new WeakHashMap<>();

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
        taskExecutor = configuration.taskExecutor;
    }
}
