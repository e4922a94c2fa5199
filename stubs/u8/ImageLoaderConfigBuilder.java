// Stand-in for an image loading library's configuration builder: the slots the Application fills.
package u8;

import android.content.Context;

import java.util.concurrent.Executor;

import r3.BaseImageDownloader;
import r4.FileNameGenerator;
import r8.DiskCache;
import t8.LruMemoryCache;
import x8.BaseImageDecoder;

/**
 * No setters or build(); the library's build() gives unset fields defaults.
 */
public class ImageLoaderConfigBuilder {
    public Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    public LruMemoryCache memoryCache;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public BaseImageDownloader downloader;
    public BaseImageDecoder decoder;
    public DisplayImageOptions defaultDisplayImageOptions;
    public boolean writeLogs;
}
