/*
 * Runs the app's main screen under Robolectric, either through JUnit or from main, and dumps what
 * it ends up showing. The single test puts a camera and the camera permission in place, builds the
 * activity, hands the texture view a surface by hand, and drains the main looper. It then walks
 * the decor view tree to print it and renders the same tree into a PNG. The camera itself comes
 * from CameraHost.
 */
package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrifen.magnifier.AutoFitTextureView;
import com.galrifen.magnifier.MainActivity;
import com.galrifen.magnifier.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: Robolectric creates MagnifierApplication from the manifest and runs the launcher
 * MainActivity with one camera in its CameraManager; prints the main screen's views and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraHost.Device.class)
public class Start {
    public static void main(String[] args) {
        // Runs the test in this process and prints each failure's stack trace; the exit code is 0
        // only when every test passed, so a script can check it.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and permission are registered before setup(), because setup() already runs the
        // activity's create and resume steps.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", CameraHost.camera());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The device's part: the preview surface arrives.
        AutoFitTextureView textureView = activity.findViewById(R.id.texture_view);
        // Robolectric gives a TextureView no real surface, so one is attached and the listener is
        // called directly with the view's laid-out size.
        SurfaceTexture texture = new SurfaceTexture(0);
        textureView.setSurfaceTexture(texture);
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, textureView.getWidth(), textureView.getHeight());
        // Runs whatever the surface callback posted, so the tree printed and drawn is the settled
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Sized to the decor view's laid-out bounds; with native graphics mode, draw() paints real
        // pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream creates no parent
        // directories, so target must already exist; the stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png");
    }

    private static void print(View view, String indent) {
        // Only a positive id is looked up by its resource entry name; views without an id get no
        // name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views that are not visible are not printed, but the loop below still descends into them,
        // so their visible children appear one indent level deeper.
        if (view.getVisibility() == View.VISIBLE) System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
