// Stand-in for an image loading library's decoder: decodes an image subsampled to fit its target size.
package x8;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import a7.ImageUtils;
import geometry.TargetSize;
import r3.BaseImageDownloader;

public final class BaseImageDecoder {
    private final boolean writeLogs;

    public BaseImageDecoder(boolean writeLogs) {
        this.writeLogs = writeLogs;
    }

    /**
     * Keeps only a fitting subsample and the preferred config; the library's decoder also weighs
     * scale type, may apply EXIF rotation and rescales the result.
     */
    public Bitmap decode(BaseImageDownloader downloader, String uri, TargetSize size, BitmapFactory.Options decodingOptions)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = downloader.getStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int width = options.outWidth;
        int height = options.outHeight;
        // Powers of two, as decoders round the sample size down to one
        int sample = 1;
        while ((width + sample - 1) / sample > size.width || (height + sample - 1) / sample > size.height) {
            sample *= 2;
        }
        if (writeLogs && sample > 1) {
            ImageUtils.logMessage(3, null, "Subsample original image (%dx%d) by %d for %dx%d [%s]", width, height, sample,
                    size.width, size.height, uri);
        }
        options = new BitmapFactory.Options();
        options.inPreferredConfig = decodingOptions.inPreferredConfig;
        options.inSampleSize = sample;
        try (InputStream in = downloader.getStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
