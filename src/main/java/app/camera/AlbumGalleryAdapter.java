/*
 * Backs a grid of the image files in one directory. Each cell is either inflated or recycled, and
 * cells whose positions are flagged in the selections map are marked as selected. Each cell's
 * image goes through the shared ImageLoader singleton. A memory-cache key is built from the file
 * URI and the target size. A cached bitmap is shown directly; otherwise a placeholder is set and a
 * LoadAndDisplayTask runs on the calling thread or on the engine's executor. Selections are keyed
 * by position, not by file, and the click handlers and delete dialog all read and write this same
 * files list and selections map.
 */
package app.camera;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrifen.magnifier.AlbumGalleryActivity;
import com.galrifen.magnifier.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import a7.ImageUtils;
import display.BitmapDisplay;
import geometry.TargetSize;
import imageloader.LoadAndDisplayTask;
import listener.SimpleLoadingListener;
import o2.ImageLoaderEngine;
import sizing.SizeDefaults;
import target.ImageTarget;
import u8.DisplayImageOptions;
import u8.ImageLoader;
import u8.ImageLoaderConfiguration;
import viewtarget.ImageViewTarget;

public final class AlbumGalleryAdapter extends BaseAdapter {
    /**
     * Hosting activity. Used to inflate cells and, when it is an AlbumGalleryActivity, to read
     * selectionMode.
     */
    public Activity activity;
    /**
     * Files shown, one per position. Replaced by a fresh directory listing on every
     * notifyDataSetChanged.
     */
    public ArrayList files;
    /**
     * Maps an Integer position to a Boolean. A missing key or false means the position is
     * unselected.
     */
    public HashMap selections;
    /**
     * Directory that notifyDataSetChanged lists again, so it must be set before that call.
     */
    public File directory;

    @Override
    public int getCount() {
        // Dereferences files directly, so files must be assigned before the adapter is attached.
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the handlers in this code read files by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        GalleryItemHolder holder;
        // With no recycled cell, the layout is inflated and its child views are cached in a holder
        // stored as the tag. Later calls reuse that holder instead of looking the views up again.
        if (convertView == null) {
            view = activity.getLayoutInflater().inflate(R.layout.album_gallery_item, parent, false);
            holder = new GalleryItemHolder();
            ConstraintLayout rootView = view.findViewById(R.id.rootConstraintLayout);
            holder.imageView = view.findViewById(R.id.image);
            holder.selectBox = view.findViewById(R.id.selectBox);
            holder.midSelectBox = view.findViewById(R.id.midSelectBox);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GalleryItemHolder) view.getTag();
        }

        // Listeners and visual state are reset on every call, because a recycled cell still
        // carries the previous position's listener, colour filter and checkbox image. Mode 0 marks
        // a tap on the image itself.
        holder.imageView.setOnClickListener(new GalleryItemClickHandler(this, position, 0));
        holder.imageView.setOnLongClickListener(new GalleryItemLongClickHandler(this));
        holder.selectBox.setVisibility(View.GONE);
        holder.midSelectBox.setVisibility(View.GONE);
        holder.selectBox.setImageResource(R.drawable.icon_image_check);
        holder.imageView.setColorFilter(null);

        // Selection styling applies only when the host is an AlbumGalleryActivity in selection
        // mode; otherwise the reset state above stays.
        if(activity instanceof AlbumGalleryActivity) {
            AlbumGalleryActivity galleryActivity = (AlbumGalleryActivity) activity;
            if (galleryActivity.selectionMode) {
                holder.selectBox.setVisibility(View.GONE);
                // Mode 1 makes the checkbox toggle this position's selection.
                holder.selectBox.setOnClickListener(new GalleryItemClickHandler(this, position, 1));
                Boolean selected = (Boolean)selections.get(position);
                // Null counts as unselected, since deselected positions are removed from the map
                // rather than kept as false.
                if (selected != null && selected) {
                    // A selected cell gets a tint over its image, the checked icon, and the middle
                    // check shown with a white filter.
                    holder.imageView.setColorFilter(Color.parseColor("#e65165df"));
                    holder.selectBox.setImageResource(R.drawable.icon_image_checked);
                    holder.midSelectBox.setVisibility(View.VISIBLE);
                    holder.midSelectBox.setColorFilter(Color.parseColor("#ffffff"));
                }
            }
        }

        // Cancel any pending load still bound to this recycled view
        ImageLoaderEngine displayEngine = ImageLoader.getInstance().engine;
        ImageTarget previousTarget = new ImageViewTarget(holder.imageView);
        // Entries in cacheKeysForViews are keyed by the target's view id, so removing this id
        // unbinds whatever key the previous position left on the view.
        displayEngine.cacheKeysForViews.remove(Integer.valueOf(previousTarget.getId()));
        com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.e(activity);
        requestManager.i(new com.bumptech.glide.n_2(holder.imageView));

        Uri uri = Uri.fromFile((File) files.get(position));
        ImageLoader loader = ImageLoader.getInstance();
        String uriString = "file://" + uri.getPath();
        ImageViewTarget viewTarget = new ImageViewTarget(holder.imageView);
        ImageLoaderConfiguration config = loader.configuration;
        // Fails fast here rather than continuing without the memory cache, resources and default
        // options that the configuration supplies.
        if (config == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        SimpleLoadingListener listener = loader.defaultListener;
        boolean empty = TextUtils.isEmpty(uriString);
        DisplayImageOptions options = config.defaultOptions;
        // Empty-URI branch: unbinds the view and shows imageResForEmptyUri, which takes precedence
        // over imageForEmptyUri, or clears the image when neither is set.
        if (empty) {
            loader.engine.cacheKeysForViews.remove(Integer.valueOf(viewTarget.getId()));
            viewTarget.getWrappedView();
            Drawable emptyDrawable = options.imageForEmptyUri;
            if (emptyDrawable == null && options.imageResForEmptyUri == 0) {
                viewTarget.setImageDrawable(null);
            } else {
                Resources resources = loader.configuration.resources;
                int emptyRes = options.imageResForEmptyUri;
                viewTarget.setImageDrawable(emptyRes != 0 ? resources.getDrawable(emptyRes) : emptyDrawable);
            }
            viewTarget.getWrappedView();
        } else {
            DisplayMetrics displayMetrics = loader.configuration.resources.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            TargetSize maxSize = SizeDefaults.maxSize;
            int targetWidth = viewTarget.getWidth();
            // A view not yet laid out reports zero or less, so the screen size is used instead.
            // For example, an unmeasured cell on a 1080x1920 screen targets 1080x1920.
            int width = targetWidth > 0 ? targetWidth : widthPixels;
            int targetHeight = viewTarget.getHeight();
            int height = targetHeight > 0 ? targetHeight : heightPixels;
            TargetSize targetSize = new TargetSize(width, height, 5, 0);
            String memoryCacheKey = new StringBuilder(uriString).append("_").append(targetSize.width).append("x")
                    .append(targetSize.height).toString();
            // The key is recorded before the cache lookup, so the view is bound to it whether the
            // bitmap comes from the cache or from a task.
            loader.engine.cacheKeysForViews.put(viewTarget.getId(), memoryCacheKey);
            viewTarget.getWrappedView();
            Bitmap bitmap = loader.configuration.memoryCache.get(memoryCacheKey);
            // A recycled bitmap can no longer be drawn, so it is treated as a cache miss.
            if (bitmap != null && !bitmap.isRecycled()) {
                ImageUtils.logMessage(Log.DEBUG, null, "Load image from memory cache [%s]", memoryCacheKey);
                BitmapDisplay.show(bitmap, viewTarget);
                viewTarget.getWrappedView();
            } else {
                Drawable loadingDrawable = options.imageOnLoading;
                // Placeholder choice: imageResOnLoading takes precedence over imageOnLoading. With
                // neither set, the view is cleared only if resetViewBeforeLoading is set, so the
                // old image can stay until the load completes.
                if (loadingDrawable == null && options.imageResOnLoading == 0) {
                    if (options.resetViewBeforeLoading) {
                        viewTarget.setImageDrawable(null);
                    }
                } else {
                    Resources resources = loader.configuration.resources;
                    int loadingRes = options.imageResOnLoading;
                    viewTarget.setImageDrawable(loadingRes != 0 ? resources.getDrawable(loadingRes) : loadingDrawable);
                }
                // One lock per URI so the same file is not decoded twice at once
                Map uriLocks = loader.engine.uriLocks;
                // A lock is created the first time a URI is seen and stays in the engine's map for
                // later cells showing the same file.
                ReentrantLock lock = (ReentrantLock) uriLocks.get(uriString);
                if (lock == null) {
                    lock = new ReentrantLock();
                    uriLocks.put(uriString, lock);
                }
                android.support.v4.media.b_2 loadingInfo = new android.support.v4.media.b_2(uriString, viewTarget,
                        targetSize, memoryCacheKey, options, listener, lock);
                ImageLoaderEngine taskEngine = loader.engine;
                Handler optionsHandler = options.handler;
                // Synchronous loading uses no handler. Asynchronous loading uses options.handler,
                // or a new Handler on the main looper when none is given and this code runs on the
                // main thread.
                Handler handler = !options.isSyncLoading
                        ? optionsHandler == null && Looper.myLooper() == Looper.getMainLooper() ? new Handler() : optionsHandler
                        : null;
                LoadAndDisplayTask task = new LoadAndDisplayTask(taskEngine, loadingInfo, handler);
                // Synchronous loading finishes the task on this thread before getView returns;
                // otherwise the task is handed to the engine's task executor.
                if (options.isSyncLoading) {
                    task.run();
                } else {
                    ImageLoaderEngine submitEngine = loader.engine;
                    submitEngine.taskExecutor
                            .execute(new androidx.appcompat.widget.j_2(18, submitEngine, task));
                }
            }
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The old list is cleared in place, which also empties any other reference to it, such as
        // the slider's photos. The directory is then re-listed, so positions follow the new
        // listing.
        files.clear();
        files = com.bumptech.glide.AlbumFiles.list(directory);
        // The base notification comes last, so views are rebuilt from the new listing rather than
        // the cleared one.
        super.notifyDataSetChanged();
    }
}
