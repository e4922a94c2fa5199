package app.camera;

import android.content.Context;

import java.util.List;

import pager.BasePagerAdapter;

/**
 * Pager adapter whose context and page items are assigned directly after construction.
 */
public final class GalleryBaseHolder extends BasePagerAdapter {
    public Context context;
    public List items;

    public GalleryBaseHolder() {
    }
}
