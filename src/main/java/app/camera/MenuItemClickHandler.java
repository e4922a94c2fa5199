/*
 * Routes an options-menu tap to one of four actions chosen by the menuAction given at
 * construction. The actions are: delete the selected files, select or clear all, enter selection
 * mode, or, for any other value, delete the slider's current photo. Each path logs an event and
 * returns true, marking the tap as consumed.
 */
package app.camera;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.magnifier.AlbumGalleryActivity;
import com.galrifen.magnifier.AlbumGallerySliderActivity;
import com.galrifen.magnifier.R;

import l8.EventLogger;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int menuAction;
    public final AppCompatActivity activity;

    public MenuItemClickHandler(AppCompatActivity activity, int menuAction) {
        this.menuAction = menuAction;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem selectedItem) {
        switch (menuAction) {
            case MENU_DELETE:
                EventLogger.logEvent("AlbumGalleryActivity_Menu_Delete_Clicked");
                // The confirm dialog opens only when a gallery directory exists, selection mode is
                // on, and at least one position is selected; otherwise the tap is consumed with no
                // effect.
                if (AlbumGalleryActivity.galleryDir != null) {
                    AlbumGalleryActivity activity = (AlbumGalleryActivity) this.activity;
                    if (activity.selectionMode && activity.adapter.selections.size() > 0) {
                        DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(activity,
                                DeleteConfirmDialog.DELETE_FILES_MODE);
                        deleteConfirmDialog.show();
                    }
                }
                return true;
            case MENU_SELECT:
                EventLogger.logEvent("AlbumGalleryActivity_Menu_Select_Clicked");
                AlbumGalleryActivity galleryActivity = (AlbumGalleryActivity) this.activity;
                // Works as a toggle. Any existing selection clears everything; otherwise every
                // position from 0 to files.size()-1 is set to true. For example, with 3 files the
                // map gets keys 0, 1 and 2 and the icon changes to select_checked.
                if (galleryActivity.adapter.selections.size() > 0) {
                    galleryActivity.adapter.selections.clear();
                    galleryActivity.adapter.notifyDataSetChanged();
                    selectedItem.setIcon(R.drawable.select_check);
                } else {
                    AlbumGalleryAdapter adapter = galleryActivity.adapter;
                    for (int i = 0; i < adapter.files.size(); i++) {
                        adapter.selections.put(i, true);
                    }
                    galleryActivity.adapter.notifyDataSetChanged();
                    selectedItem.setIcon(R.drawable.select_checked);
                }
                return true;
            case MENU_EDIT:
                EventLogger.logEvent("AlbumGalleryActivity_Menu_Edit_Clicked");
                AlbumGalleryActivity albumActivity = (AlbumGalleryActivity) this.activity;
                albumActivity.enterSelectionMode();
                return true;
            // The default case casts to AlbumGallerySliderActivity, so menuAction values outside 0
            // to 2 must come from that activity.
            default:
                EventLogger.logEvent("AlbumGallerySliderActivity_Menu_Delete_Clicked");
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(
                        (AlbumGallerySliderActivity) this.activity,
                        DeleteConfirmDialog.DELETE_SINGLE_FILE_MODE
                );
                deleteConfirmDialog.show();
        }
        return true;
    }

    public static final int MENU_DELETE = 0;
    public static final int MENU_SELECT = 1;
    public static final int MENU_EDIT = 2;
}
