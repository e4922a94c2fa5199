// Stand-in for an image loading library's load task: decodes the image at its target size under the URI's lock,
// caches it in memory and shows it through the handler's thread while its view still waits for it.
package imageloader;

import android.graphics.Bitmap;
import android.os.Handler;

import android.support.v4.media.b_2;

import a7.ImageUtils;
import o2.ImageLoaderEngine;
import u8.ImageLoaderConfiguration;

public final class LoadAndDisplayTask implements Runnable {
    private final ImageLoaderEngine engine;
    private final b_2 info;
    private final Handler handler;

    public LoadAndDisplayTask(ImageLoaderEngine engine, b_2 info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
    }

    private boolean viewReused() {
        return info.target.getWrappedView() == null
                || !info.memoryCacheKey.equals(engine.cacheKeysForViews.get(info.target.getId()));
    }

    @Override
    public void run() {
        ImageLoaderConfiguration config = engine.configuration;
        Bitmap bitmap;
        info.uriLock.lock();
        try {
            if (viewReused()) {
                return;
            }
            // Another task may have decoded the same image while this one waited for the lock
            bitmap = config.memoryCache.get(info.memoryCacheKey);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = config.decoder.decode(config.downloader, info.uri, info.targetSize, info.options.decodingOptions);
                if (bitmap == null) {
                    ImageUtils.logMessage(6, null, "Image can't be decoded [%s]", info.uri);
                    return;
                }
                config.memoryCache.put(info.memoryCacheKey, bitmap);
            }
        } catch (Exception e) {
            ImageUtils.logMessage(6, e, "Image can't be loaded [%s]", info.uri);
            return;
        } finally {
            info.uriLock.unlock();
        }
        Bitmap loaded = bitmap;
        Runnable display = () -> {
            if (!viewReused()) {
                engine.cacheKeysForViews.remove(info.target.getId());
                info.options.displayer.display(loaded, info.target);
                info.listener.onLoadingComplete(info.uri, info.target.getWrappedView(), loaded);
            }
        };
        if (handler == null) {
            display.run();
        } else {
            handler.post(display);
        }
    }
}
