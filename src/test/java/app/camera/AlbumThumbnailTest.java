/*
 * Robolectric test for the album grid's thumbnails. It writes two 1200x900 JPEGs into the app's
 * Pictures folder and opens the gallery. It waits until each cell shows a bitmap that is smaller
 * than the source and fits the screen. A freshly made cell must then get the exact cached bitmap
 * from the loader's memory cache.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.ImageView;

import com.galrifen.magnifier.AlbumGalleryActivity;
import com.galrifen.magnifier.R;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import u8.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class AlbumThumbnailTest {
    private static ImageView image(android.view.View cell) {
        return ((GalleryItemHolder) cell.getTag()).imageView;
    }

    /**
     * Polls up to 500 times at 20 ms each, about 10 seconds, running the main looper each time so
     * that a bitmap posted back from a loader thread gets set. It fails if no BitmapDrawable
     * appears.
     */
    private static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void thumbnailsLoadAtCellSizeThenComeFromMemory() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, name));
        }
        AlbumGalleryActivity activity = Robolectric.buildActivity(AlbumGalleryActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gallery);
        ImageLoader loader = ImageLoader.getInstance();
        DisplayMetrics screen = loader.configuration.resources.getDisplayMetrics();
        // One cell per file written above.
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = awaitBitmap(image(grid.getChildAt(i)));
            // Narrower than the 1200-pixel source, so the image was scaled down and not decoded at
            // full size.
            assertTrue(bitmap.getWidth() < 1200);
            assertTrue(bitmap.getWidth() <= screen.widthPixels && bitmap.getHeight() <= screen.heightPixels);
        }
        // A new cell has no size yet, so it asks for the first pass's key and is shown at once from the memory cache
        String key = "file://" + activity.adapter.files.get(0) + "_" + screen.widthPixels + "x" + screen.heightPixels;
        Bitmap cached = loader.configuration.memoryCache.get(key);
        assertNotNull(cached);
        ImageView again = image(activity.adapter.getView(0, null, grid));
        // The same Bitmap instance, not an equal copy, shows that the cell was served from memory.
        assertSame(cached, ((BitmapDrawable) again.getDrawable()).getBitmap());
    }
}
