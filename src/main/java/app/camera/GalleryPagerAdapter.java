/*
 * Shows the album's image files as full-screen pages. Context and items are public fields that the
 * owner must set before the pager asks for a count or a page, or getCount throws on a null list.
 * Each page is an ImageView that is created, added to the container and returned as the page key,
 * and destroyItem removes that same view again.
 */
package app.camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import pager.BasePagerAdapter;

/**
 * Pager adapter whose context and page items are assigned directly after construction.
 */
public final class GalleryPagerAdapter extends BasePagerAdapter {
    public Context context;
    public List items;

    public GalleryPagerAdapter() {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** A full-screen image of the file at position. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Decodes the whole file at full size on the calling thread; a file BitmapFactory cannot
        // decode gives null, which leaves the page empty.
        image.setImageBitmap(BitmapFactory.decodeFile(((File) items.get(position)).getPath()));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // The page object is the ImageView returned by instantiateItem.
        container.removeView((View) page);
    }
}
