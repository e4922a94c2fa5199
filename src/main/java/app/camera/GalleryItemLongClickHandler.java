/*
 * Puts the gallery into selection mode when any cell is long-pressed, provided the adapter's
 * activity is an AlbumGalleryActivity.
 */
package app.camera;

import android.app.Activity;
import android.view.View;

import com.galrifen.magnifier.AlbumGalleryActivity;

import l8.EventLogger;

public final class GalleryItemLongClickHandler implements View.OnLongClickListener {
    public final AlbumGalleryAdapter adapter;

    public GalleryItemLongClickHandler(AlbumGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        EventLogger.logEvent("AlbumGalleryActivity_Gallery_Item_LongClicked");
        Activity activity = this.adapter.activity;
        if (activity instanceof AlbumGalleryActivity galleryActivity) {
            galleryActivity.enterSelectionMode();
        }
        // Returning false leaves the long press unconsumed, so the view may still go on to handle
        // it as a click.
        return false;
    }
}
