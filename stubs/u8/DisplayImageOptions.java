// Stand-in for an image loading library's display options: placeholders, decoding options, displayer and threading.
package u8;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import f6.SimpleBitmapDisplayer;

/**
 * Plain mutable fields; the library's class is immutable and built through its Builder.
 */
public final class DisplayImageOptions {
    public int imageResOnLoading;
    public int imageResForEmptyUri;
    public int imageResOnFail;
    public Drawable imageOnLoading;
    public Drawable imageForEmptyUri;
    public Drawable imageOnFail;
    public boolean resetViewBeforeLoading;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public int imageScaleType;
    public BitmapFactory.Options decodingOptions;
    public int delayBeforeLoading;
    public boolean considerExifParams;
    public Object extraForDownloader;
    public SimpleBitmapDisplayer displayer;
    public Handler handler;
    public boolean isSyncLoading;
}
