/*
 * Test-side camera used by the screen tests: a CameraCharacteristics with fixed output sizes, a
 * 4000x3000 active array and a maximum digital zoom of 4. It also supplies three shadows that
 * record what the app does with the camera. Device keeps the surfaces of the last session and
 * Session keeps the repeating request and the last still-capture callback. Reader keeps the last
 * reader asked for a surface and hands out the image the test sets. Their state is static, so
 * tests must reset it between runs.
 */
package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The host's camera: its characteristics and the device behaviour Robolectric's shadows lack. */
final class CameraHost {
    /** The HAL format behind ImageFormat.JPEG. */
    private static final int BLOB = 0x21;
    /**
     * The active array size; a crop region equal to it means no zoom.
     */
    static final Rect ARRAY = new Rect(0, 0, 4000, 3000);

    static CameraCharacteristics camera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        // Four output sizes in the builder's default format, followed by two JPEG sizes with
        // 4000x3000 listed first. MagnifierScreenTest expects the app to pick 1920x1080 for video,
        // 1280x720 for preview and the first JPEG size for stills.
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(640, 480)).addOutputSize(new Size(1920, 1080))
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(640, 360))
                .addOutputSize(BLOB, new Size(4000, 3000)).addOutputSize(BLOB, new Size(1920, 1080)).build());
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, ARRAY);
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        return c;
    }

    /** A device takes a null Handler as the calling thread's looper. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class Device extends ShadowCameraDeviceImpl {
        /**
         * The surfaces of the last session created, so the test can check that the still reader's
         * surface is among them.
         */
        static List<Surface> outputs;

        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> surfaces, CameraCaptureSession.StateCallback callback,
                Handler handler) throws android.hardware.camera2.CameraAccessException {
            outputs = surfaces;
            // A null handler is replaced by the current thread's looper before the base shadow
            // sees it.
            super.createCaptureSession(surfaces, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /** Keeps the repeating request and the last still capture's callback. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        static volatile CaptureRequest repeating;
        static volatile CameraCaptureSession.CaptureCallback still;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback cb, Handler h) {
            // Recorded instead of sent to a camera; null means no preview is running. The return
            // value is the sequence id handed back to the app.
            repeating = request;
            return 1;
        }

        @Implementation
        protected void stopRepeating() {
            // Clearing the request is how the tests see that the preview stopped.
            repeating = null;
        }

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback cb, Handler h) {
            // The callback is only stored; the test calls onCaptureCompleted itself to finish a
            // capture.
            still = cb;
            return 1;
        }
    }

    /** The reader hands out the image the host's camera wrote. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
        static volatile ImageReader last;
        static volatile Image written;
        @RealObject ImageReader reader;

        @Implementation
        @Override
        protected Surface nativeGetSurface() {
            // Records which reader the app created, so the test can check its size and post a
            // frame on its surface.
            last = reader;
            return super.nativeGetSurface();
        }

        @Implementation
        protected Image acquireLatestImage() {
            // Returns whatever the test placed in written, or null when it placed nothing.
            return written;
        }
    }
}
