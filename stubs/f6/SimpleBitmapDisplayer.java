// Stand-in for an image loading library's plain displayer: sets the bitmap on the target view.
package f6;

import android.graphics.Bitmap;

import display.BitmapDisplay;
import viewtarget.ImageViewTarget;

public final class SimpleBitmapDisplayer {
    public SimpleBitmapDisplayer(int kind) {
    }

    public void display(Bitmap bitmap, ImageViewTarget target) {
        BitmapDisplay.show(bitmap, target);
    }
}
