// Stand-in for an image loading library's loading info (under an obfuscated name): what one load needs.
package android.support.v4.media;

import java.util.concurrent.locks.ReentrantLock;

import geometry.TargetSize;
import listener.SimpleLoadingListener;
import u8.DisplayImageOptions;
import viewtarget.ImageViewTarget;

public final class b_2 {
    public final String uri;
    public final ImageViewTarget target;
    public final TargetSize targetSize;
    public final String memoryCacheKey;
    public final DisplayImageOptions options;
    public final SimpleLoadingListener listener;
    public final ReentrantLock uriLock;

    public b_2(String uri, ImageViewTarget target, TargetSize targetSize, String memoryCacheKey,
            DisplayImageOptions options, SimpleLoadingListener listener, ReentrantLock uriLock) {
        this.uri = uri;
        this.target = target;
        this.targetSize = targetSize;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        this.listener = listener;
        this.uriLock = uriLock;
    }
}
