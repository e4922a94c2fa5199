/*
 * Full-screen pager over photo files handed in through the static photos and selectedIndex fields;
 * if photos is null, the screen closes at once. It copies the list into files, opens the pager on
 * the selected photo and offers a Delete menu item.
 */
package com.galrifen.magnifier;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.camera.GalleryPagerAdapter;
import app.camera.MenuItemClickHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class AlbumGallerySliderActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager pager;
    public GalleryPagerAdapter adapter;
    public LinkedList files;
    public int currentPosition = 0;

    /**
     * Static hand-off values, read only in onCreate.
     */
    public static ArrayList photos;
    public static int selectedIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_gallery_slider);

        if (photos == null) {
            finish();
            return;
        }

        files = new LinkedList();
        int i = 0;
        int pos = 0;
        // i and pos always advance together, so currentPosition ends equal to selectedIndex when
        // it is in range and stays 0 otherwise; for example, 5 photos with selectedIndex 7 open on
        // the first photo.
        for (File file : (ArrayList<File>) photos) {
            files.add(file);
            if (i == selectedIndex) currentPosition = pos;
            i++;
            pos++;
        }


        // Locate the view pager
        pager = findViewById(R.id.vp);
        GalleryPagerAdapter adapter = new GalleryPagerAdapter();
        adapter.context = this;
        adapter.items = files;
        this.adapter = adapter;
        // Set the ViewPagerAdapter into ViewPager
        pager.setAdapter(adapter);
        // Show images following the position
        pager.setCurrentItem(currentPosition);


    }





    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuItem deleteMenu = menu.add("Delete");
        // Code 3 tells the shared handler this is the slider's delete action.
        deleteMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this, 3));

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }
}
