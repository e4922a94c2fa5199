/*
 * Handles a tap on a gallery cell or its checkbox for one fixed position. Mode 0 (the image)
 * toggles that position's selection when the AlbumGalleryActivity is in selection mode, and
 * otherwise opens AlbumGallerySliderActivity at that position. Any other mode (the checkbox)
 * always toggles. A toggle stores true or removes the key, then refreshes the adapter, which lists
 * the directory again, and rebuilds the options menu.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galrifen.magnifier.AlbumGalleryActivity;
import com.galrifen.magnifier.AlbumGallerySliderActivity;

import java.io.File;
import java.util.HashMap;

import l8.EventLogger;

public final class GalleryItemClickHandler implements View.OnClickListener {
    public final int mode;
    public final AlbumGalleryAdapter adapter;
    /**
     * Position captured when the cell was bound; getView creates a new handler on every bind, so a
     * recycled cell never keeps an old position.
     */
    public final int position;

    public GalleryItemClickHandler(AlbumGalleryAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                EventLogger.logEvent("AlbumGalleryActivity_Gallery_Item_Clicked");
                Activity activity = this.adapter.activity;
                // The cast assumes the adapter's activity is an AlbumGalleryActivity, whereas
                // getView checks the type first.
                if (((AlbumGalleryActivity) activity).selectionMode) {
                    HashMap<Integer, Boolean> checkedState = this.adapter.selections;
                    Boolean checkedButton = checkedState.get(this.position);
                    boolean wasChecked = checkedButton != null ? checkedButton : false;
                    boolean isChecked = !wasChecked;
                    // A selected position maps to true and deselecting removes the key. The map's
                    // size therefore equals the number of selected cells, which the menu handler's
                    // size checks depend on.
                    if (isChecked) {
                        checkedState.put(this.position, isChecked);
                    } else {
                        checkedState.put(this.position, isChecked);
                        checkedState.remove(this.position);
                    }
                    AlbumGalleryActivity albumActivity = (AlbumGalleryActivity) activity;
                    albumActivity.adapter.notifyDataSetChanged();
                    albumActivity.invalidateOptionsMenu();
                } else {
                    int selectedPosition = this.position;
                    File selectedFile = (File) this.adapter.files.get(selectedPosition);
                    Intent intent = new Intent(activity, AlbumGallerySliderActivity.class);
                    // The slider receives the adapter's list object together with the starting
                    // index. Both are static fields, so they are set before startActivity.
                    AlbumGallerySliderActivity.photos = this.adapter.files;
                    AlbumGallerySliderActivity.selectedIndex = selectedPosition;
                    // photos was just copied from adapter.files, so the toast appears only when
                    // that list is null.
                    if (AlbumGallerySliderActivity.photos != null) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "Empty album", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // Checkbox path: the same toggle as above, but without checking selectionMode.
                Boolean checkboxState = (Boolean) this.adapter.selections.get(this.position);
                boolean isCheckboxChecked = (checkboxState != null) ? checkboxState : false;
                boolean newState = !isCheckboxChecked;

                HashMap<Integer, Boolean> selections = this.adapter.selections;
                if (newState) {
                    selections.put(this.position, true);
                } else {
                    selections.put(this.position, false);
                    selections.remove(this.position);
                }

                AlbumGalleryActivity albumActivity = (AlbumGalleryActivity) this.adapter.activity;
                albumActivity.adapter.notifyDataSetChanged();
                albumActivity.invalidateOptionsMenu();
                break;
        }
    }
}
