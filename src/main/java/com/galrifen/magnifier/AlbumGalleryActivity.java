/*
 * Gallery screen that shows the pictures in the app's external Pictures directory as a grid and
 * switches between browse mode and selection mode. onCreate builds the adapter from the directory
 * and publishes that directory through the static galleryDir. selectionMode decides which items
 * onCreateOptionsMenu adds, and every mode change calls invalidateOptionsMenu so the menu is
 * rebuilt. Back leaves selection mode first and closes the screen only when not selecting.
 */
package com.galrifen.magnifier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.AlbumGalleryAdapter;
import app.camera.MenuItemClickHandler;

import l8.MagnifierApp;

import com.bumptech.glide.AlbumFiles;

import java.io.File;
import java.util.HashMap;

public class AlbumGalleryActivity extends AppCompatActivity implements View.OnClickListener {


    public AlbumGalleryAdapter adapter;
    public Vibrator vibrator;

    public GridView gridView;

    /**
     * Static, so it is shared by every instance and reassigned each time onCreate runs.
     */
    public static File galleryDir;
    public boolean selectionMode = false;

    public final void enterSelectionMode() {
        // Does nothing if already selecting; otherwise it starts from an empty selection, vibrates
        // for 100 ms and rebuilds the menu to show Delete and Select.
        if (!selectionMode) {
            adapter.selections.clear();
            adapter.notifyDataSetChanged();

            selectionMode = !selectionMode;
            vibrator.vibrate(100);
            invalidateOptionsMenu();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // In selection mode, back only clears the selection and restores the Edit menu; adapter is
        // null if onCreate returned before creating it.
        if (selectionMode) {
            selectionMode = false;
            if(adapter != null){
                adapter.selections.clear();
                adapter.notifyDataSetChanged();
            }
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_album_gallery);
        String absolutePath = MagnifierApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        galleryDir = new File(absolutePath);
        // With no directory there is nothing to show, so the screen closes after a short hint and
        // no adapter or vibrator is created.
        if (!galleryDir.exists()) {
            Toast.makeText(this, getResources().getString(R.string.hint_gallery_no_picture), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        gridView = (GridView) findViewById(R.id.gallery);
        File contentDir = galleryDir;
        adapter = new AlbumGalleryAdapter();
        adapter.activity = this;
        adapter.directory = contentDir;
        adapter.files = AlbumFiles.list(contentDir);
        // Selections start empty; enterSelectionMode and onBackPressed both clear this map again.
        adapter.selections = new HashMap<>();

        gridView.setAdapter(adapter);
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Items are added by title without ids, so the second MenuItemClickHandler argument tells
        // the handler which action was chosen.
        if (selectionMode) {
            MenuItem deleteMenu = menu.add("Delete");
            deleteMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this, MenuItemClickHandler.MENU_DELETE));
            deleteMenu.setIcon(R.drawable.delete_selector);
            deleteMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            MenuItem selAll = menu.add("Select");
            selAll.setOnMenuItemClickListener(new MenuItemClickHandler(this, MenuItemClickHandler.MENU_SELECT));
            // For example, two selected items give the select_checked icon, while an empty
            // selection gives select_check.
            if (adapter.selections.size() > 0)
                selAll.setIcon(R.drawable.select_checked);
            else
                selAll.setIcon(R.drawable.select_check);
            selAll.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else {
            MenuItem editMenu = menu.add("Edit");
            editMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this, MenuItemClickHandler.MENU_EDIT));
            editMenu.setIcon(R.drawable.edit_selector);
            editMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the home button is handled here; the added items rely on their own click
            // listeners instead.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the grid on every resume; adapter stays null when onCreate returned early.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
