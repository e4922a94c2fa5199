// Stand-in for an image loading library's memory cache: least recently used bitmaps, bounded by their byte count.
package t8;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class LruMemoryCache {
    private final LruCache<String, Bitmap> cache;

    public LruMemoryCache(int maxBytes) {
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
