// Stand-in for an image loading library's display step of a memory-cached bitmap.
package display;

import android.graphics.Bitmap;

import viewtarget.ImageViewTarget;

public final class BitmapDisplay {
    public static void show(Bitmap bitmap, ImageViewTarget target) {
        target.setImageBitmap(bitmap);
    }
}
