/*
 * Confirms deletion in one of two modes fixed at construction. Mode 0 deletes the selected grid
 * positions of an AlbumGalleryActivity; any other mode deletes the slider's current photo in an
 * AlbumGallerySliderActivity. Both modes share one layout and differ only in the logged event, the
 * title string, and what the ok button does; cancel only dismisses. The host is cast to the
 * activity type the mode expects, so callers must pair the mode with the matching activity.
 */
package app.camera;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.magnifier.AlbumGalleryActivity;
import com.galrifen.magnifier.AlbumGallerySliderActivity;
import com.galrifen.magnifier.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import l8.EventLogger;
import pager.BasePagerAdapter;

public final class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * host and context hold the same activity. context supplies resources for the title, and host
     * is cast when ok is pressed.
     */
    public final AppCompatActivity host;
    public final AppCompatActivity context;
    /**
     * DELETE_FILES_MODE selects the multi-file branch; every other value, not only
     * DELETE_SINGLE_FILE_MODE, selects the single-file branch.
     */
    public final int mode;

    public DeleteConfirmDialog(AppCompatActivity host, int mode) {
        super(host, R.style.CustomDialog);
        this.mode = mode;
        this.context = host;
        this.host = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppCompatActivity context = this.context;
        switch (mode) {
            case DELETE_FILES_MODE:
                super.onCreate(savedInstanceState);
                EventLogger.logEvent("DeleteFilesDialog_Show");
                // Same layout as the single-file mode; only the title text differs.
                setContentView(R.layout.dialog_album_delete_folder);
                ((TextView) findViewById(R.id.ok)).setOnClickListener(this);
                ((TextView) findViewById(R.id.cancel)).setOnClickListener(this);
                ((TextView) findViewById(R.id.title)).setText(context.getResources().getString(R.string.dialog_title_confirm_delete_all_chosen_files));
                break;
            default:
                super.onCreate(savedInstanceState);
                EventLogger.logEvent("DeleteSingleFileDialog_Show");
                setContentView(R.layout.dialog_album_delete_folder);
                ((TextView) findViewById(R.id.ok)).setOnClickListener(this);
                ((TextView) findViewById(R.id.cancel)).setOnClickListener(this);
                ((TextView) findViewById(R.id.title)).setText(context.getResources().getString(R.string.dialog_title_confirm_delete_file));
        }
    }

    @Override
    public void onClick(View clickedView) {
        switch (mode) {
            case DELETE_FILES_MODE:
                // A tap on any view other than ok or cancel leaves the dialog open and does
                // nothing.
                int viewId = clickedView.getId();
                if (viewId != R.id.cancel) {
                    if (viewId == R.id.ok) {
                        // Process the deletion of selected files
                        AlbumGalleryActivity albumGalleryActivity = (AlbumGalleryActivity) this.host;
                        // A fresh listing of galleryDir is indexed by the selected positions, so
                        // the deletion relies on it being in the same order as the adapter's
                        // files.
                        ArrayList filesToDelete = com.bumptech.glide.AlbumFiles.list(AlbumGalleryActivity.galleryDir);
                        for (int selectionIndex = 0; selectionIndex < filesToDelete.size(); selectionIndex++) {
                            AlbumGalleryAdapter galleryAdapter = albumGalleryActivity.adapter;
                            if (selectionIndex >= 0) {
                                // Only positions inside the adapter's current list are checked; a
                                // selection key beyond its size is ignored.
                                if (selectionIndex < galleryAdapter.files.size()) {
                                    Boolean selected = (Boolean) galleryAdapter.selections.get(selectionIndex);
                                    if (selected != null && selected) {
                                        File fileToDelete = (File) filesToDelete.get(selectionIndex);
                                        fileToDelete.delete();
                                    }
                                }
                            } else {
                                galleryAdapter.getClass();
                            }
                        }

                        // Clear selections and update UI
                        albumGalleryActivity.adapter.selections.clear();
                        // Selections are cleared before this call because it lists the directory
                        // again, and the old position keys would then mark whichever files moved
                        // into those slots.
                        albumGalleryActivity.adapter.notifyDataSetChanged();
                        // The options menu is prepared again now that the selection is empty.
                        albumGalleryActivity.invalidateOptionsMenu();

                        // Dismiss the dialog
                        this.dismiss();
                    }
                } else {
                    this.dismiss();
                }
                break;
            default:
                int clickedId = clickedView.getId();
                if (clickedId != R.id.cancel) {
                    if (clickedId == R.id.ok) {
                        // Process deletion of a single file
                        AlbumGallerySliderActivity albumGallerySliderActivity = (AlbumGallerySliderActivity) this.host;
                        // The current pager page picks the file. For example, page 2 of [a, b, c]
                        // deletes c.
                        int currentPosition = albumGallerySliderActivity.pager.getCurrentItem();
                        List sliderPaths = albumGallerySliderActivity.files;
                        File fileToDelete = (File) sliderPaths.get(currentPosition);
                        fileToDelete.delete();

                        // The file is removed by object from the static photos list and from the
                        // activity's own list, so neither still holds the deleted entry.
                        AlbumGallerySliderActivity.photos.remove(fileToDelete);
                        sliderPaths.remove(fileToDelete);
                        BasePagerAdapter sliderAdapter = albumGallerySliderActivity.adapter;

                        // The adapter's single observer is notified while holding the adapter's
                        // lock, then the observable notifies its registered observers.
                        synchronized (sliderAdapter) {
                            DataSetObserver observer = sliderAdapter.observer;
                            if (observer != null) {
                                observer.onChanged();
                            }
                        }

                        sliderAdapter.observable.notifyChanged();
                        // With no files left there is nothing to page through, so the slider
                        // activity is closed.
                        if (albumGallerySliderActivity.files.size() == 0) {
                            albumGallerySliderActivity.finish();
                        }

                        // Dismiss the dialog
                        this.dismiss();
                    }
                } else {
                    this.dismiss();
                }
        }
    }

    /**
     * Mode values passed to the constructor by MenuItemClickHandler.
     */
    public static final int DELETE_FILES_MODE = 0;
    public static final int DELETE_SINGLE_FILE_MODE = 1;

}
