/*
 * Exercises the album grid and photo slider on real JPEG files written into the app's external
 * Pictures directory. The files go to disk before the activity is built, so its setup finds them.
 * The grid and slider are then driven as a user would: through options-menu items found by title
 * in a freshly built RoboMenu, clicks on the image view held in each cell's tag, and buttons in
 * the latest delete dialog. The main looper is idled before cells are read, so the grid has laid
 * them out. Tests cover a missing Pictures directory, entering and leaving selection mode,
 * deleting with cancel and confirm, and paging and deleting in the slider until it closes.
 */
package com.galrifen.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.camera.DeleteConfirmDialog;
import app.camera.GalleryItemHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The album grid, its selection mode, deleting, and the slider. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /** Makes count pictures in the app's external Pictures dir and opens the album on them. */
    private static AlbumGalleryActivity album(int count) throws Exception {
        // Pictures are written before the activity is built, so its setup finds them.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < count; i++) {
            // Files are named p0.jpg, p1.jpg and so on; ImageIO writes real 40×30 JPEG data, so
            // each file can be decoded as an image.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "p" + i + ".jpg"));
        }
        return Robolectric.buildActivity(AlbumGalleryActivity.class).setup().get();
    }

    private static RoboMenuItem menu(Activity activity, String title) {
        // A new menu each time, so the item found reflects the activity's current mode; Delete
        // appears only in selection mode.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Returns null when no item has that title.
        return menu.findMenuItem(title);
    }

    private static GalleryItemHolder cell(AlbumGalleryActivity activity, int position) {
        // Idles first so the grid has laid out its children; a child's index matches its adapter
        // position only while every cell fits without scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        return (GalleryItemHolder) activity.gridView.getChildAt(position).getTag();
    }

    private static void tap(AlbumGalleryActivity activity, int... positions) {
        for (int position : positions) {
            cell(activity, position).imageView.performClick();
        }
    }

    private static void confirm(int button) {
        DeleteConfirmDialog dialog = (DeleteConfirmDialog) ShadowDialog.getLatestDialog();
        // Either button is expected to dismiss the dialog.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void albumShowsOneCellAFile() throws Exception {
        AlbumGalleryActivity activity = album(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.gridView.getChildCount());
        assertEquals(3, activity.adapter.getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void albumWithoutPicturesDirHintsAndCloses() throws Exception {
        // A plain file where the app's external files dir belongs: no Pictures dir can be made
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Children are deleted first, because File.delete removes a directory only when it is
        // empty.
        for (File f : files.listFiles()) {
            f.delete();
        }
        files.delete();
        // createNewFile returns true only if nothing was at the path, which confirms the directory
        // is gone.
        assertTrue(files.createNewFile());
        AlbumGalleryActivity activity = Robolectric.buildActivity(AlbumGalleryActivity.class).setup().get();
        assertEquals(activity.getString(R.string.hint_gallery_no_picture), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(activity.adapter);
    }

    @Test
    public void editTapSelectAndBackDriveSelectionMode() throws Exception {
        AlbumGalleryActivity activity = album(3);
        assertNull(menu(activity, "Delete"));
        menu(activity, "Edit").click();
        assertTrue(activity.selectionMode);
        // Entering selection mode through Edit vibrates for 100 ms.
        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNotNull(menu(activity, "Delete"));
        // Tapping a position twice toggles it off, so taps on 0, 2, 0 leave only 2 selected.
        tap(activity, 0, 2, 0);
        assertEquals(Map.of(2, true), new HashMap<>(activity.adapter.selections));
        assertEquals(View.VISIBLE, cell(activity, 2).midSelectBox.getVisibility());
        // A selected cell shows the middle select box and gets a color filter on its image; an
        // unselected cell keeps the box gone.
        assertNotNull(cell(activity, 2).imageView.getColorFilter());
        assertEquals(View.GONE, cell(activity, 1).midSelectBox.getVisibility());
        RoboMenuItem select = menu(activity, "Select");
        // Select toggles: with a partial selection the first click clears it, and the second
        // selects all 3.
        select.click();
        assertTrue(activity.adapter.selections.isEmpty());
        select.click();
        assertEquals(3, activity.adapter.selections.size());
        // Back first leaves selection mode and clears the selection; only a second back finishes
        // the activity.
        activity.onBackPressed();
        assertFalse(activity.selectionMode);
        assertTrue(activity.adapter.selections.isEmpty());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressEntersSelectionMode() throws Exception {
        AlbumGalleryActivity activity = album(2);
        // A long press enters selection mode without selecting the pressed cell.
        cell(activity, 1).imageView.performLongClick();
        assertTrue(activity.selectionMode);
        assertTrue(activity.adapter.selections.isEmpty());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedFilesAndCancelKeepsThem() throws Exception {
        AlbumGalleryActivity activity = album(3);
        menu(activity, "Edit").click();
        // Snapshot taken before deleting, because the adapter's list shrinks afterwards.
        File[] before = ((List<File>) activity.adapter.files).toArray(new File[0]);
        tap(activity, 1);
        menu(activity, "Delete").click();
        // Cancel keeps the selection, so position 1 stays selected; after 0 is tapped, the
        // confirmed delete removes files 0 and 1 and keeps 2.
        confirm(R.id.cancel);
        assertTrue(Arrays.stream(before).allMatch(File::exists));
        tap(activity, 0);
        menu(activity, "Delete").click();
        confirm(R.id.ok);
        assertFalse(before[0].exists());
        assertFalse(before[1].exists());
        assertTrue(before[2].exists());
        assertEquals(1, activity.adapter.getCount());
        // Idles so the grid rebuilds its cells for the one file left.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.gridView.getChildCount());
        assertTrue(activity.adapter.selections.isEmpty());
    }

    @Test
    public void sliderOpensOnTappedPhotoPagesAndDeletes() throws Exception {
        AlbumGalleryActivity album = album(3);
        File[] photos = ((List<File>) album.adapter.files).toArray(new File[0]);
        // Outside selection mode a tap opens the slider instead of selecting.
        tap(album, 1);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(AlbumGallerySliderActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the slider is built from it by hand.
        AlbumGallerySliderActivity slider = Robolectric.buildActivity(AlbumGallerySliderActivity.class, intent).setup().get();
        assertEquals(1, slider.pager.getCurrentItem());
        assertEquals(1, slider.pager.getChildCount());
        assertNotNull(((ImageView) slider.pager.getChildAt(0)).getDrawable());
        // Dragging from x 300 to 50 swipes left to the next page; dragging from 50 to 300 goes
        // back.
        swipe(slider, 300, 50);
        assertEquals(2, slider.pager.getCurrentItem());
        swipe(slider, 50, 300);
        assertEquals(1, slider.pager.getCurrentItem());

        menu(slider, "Delete").click();
        confirm(R.id.ok);
        assertFalse(photos[1].exists());
        // Deleting index 1 of three leaves photos 0 and 2, and the current index 1 now shows photo
        // 2.
        assertEquals(Arrays.asList(photos[0], photos[2]), slider.files);
        assertSame(photos[2], slider.files.get(slider.pager.getCurrentItem()));
        assertEquals(1, slider.pager.getChildCount());
        // Two more deletes empty the list, and after the last one the slider finishes.
        menu(slider, "Delete").click();
        confirm(R.id.ok);
        menu(slider, "Delete").click();
        confirm(R.id.ok);
        assertFalse(photos[0].exists() || photos[2].exists());
        assertTrue(slider.isFinishing());
    }

    private static void swipe(AlbumGallerySliderActivity slider, int fromX, int toX) {
        long t = SystemClock.uptimeMillis();
        // Each step is an action and its x; all three events share one timestamp and y = 100.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, fromX}, {MotionEvent.ACTION_MOVE, toX},
                {MotionEvent.ACTION_UP, toX}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], step[1], 100, 0);
            slider.pager.dispatchTouchEvent(event);
            // Recycled after dispatch, because obtain() takes events from a shared pool.
            event.recycle();
        }
    }
}
