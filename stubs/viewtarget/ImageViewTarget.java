// Stand-in for an image loading library's ImageView target: a weakly held view, its size and id.
package viewtarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import target.ImageTarget;

public final class ImageViewTarget implements ImageTarget {
    private final WeakReference<ImageView> view;

    public ImageViewTarget(ImageView view) {
        this.view = new WeakReference<>(view);
    }

    public View getWrappedView() {
        return view.get();
    }

    @Override
    public int getId() {
        ImageView imageView = view.get();
        return imageView == null ? super.hashCode() : imageView.hashCode();
    }

    /**
     * Only the laid-out width, unlike the library's ImageViewAware, which falls back to layout
     * params and max width when it is not positive.
     */
    public int getWidth() {
        ImageView imageView = view.get();
        return imageView == null ? 0 : imageView.getWidth();
    }

    public int getHeight() {
        ImageView imageView = view.get();
        return imageView == null ? 0 : imageView.getHeight();
    }

    public void setImageDrawable(Drawable drawable) {
        ImageView imageView = view.get();
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        ImageView imageView = view.get();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
