// Stand-in for an image loading library's configuration: what the engine and its tasks use, taken from the builder.
package u8;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import r3.BaseImageDownloader;
import t8.LruMemoryCache;
import x8.BaseImageDecoder;

public final class ImageLoaderConfiguration {
    public final Resources resources;
    public final Executor taskExecutor;
    public final LruMemoryCache memoryCache;
    public final BaseImageDownloader downloader;
    public final BaseImageDecoder decoder;
    public final DisplayImageOptions defaultOptions;

    public ImageLoaderConfiguration(ImageLoaderConfigBuilder builder) {
        resources = builder.context.getResources();
        taskExecutor = builder.taskExecutor;
        memoryCache = builder.memoryCache;
        downloader = builder.downloader;
        decoder = builder.decoder;
        defaultOptions = builder.defaultDisplayImageOptions;
    }
}
