/*
 * Holds a cell's image and two selection views, cached as the view tag.
 */
package app.camera;

import android.widget.ImageView;

public final class GalleryItemHolder {
    public ImageView imageView;
    public ImageView selectBox;
    public ImageView midSelectBox;

    public GalleryItemHolder() {
    }
}
