/*
 * Robolectric tests of the magnifier camera screen against the CameraHost shadows. Each test
 * builds MainActivity with a chosen number of cameras, the camera permission and the flash
 * feature. It delivers a preview surface, takes the fragment from the texture view's listener, and
 * clicks buttons while idling the main looper. Assertions read the fragment's fields and the
 * requests recorded by the shadows: the camera id, chosen sizes, the crop region for zoom, the
 * flash mode, toasts, and saved JPEG files together with their pixels.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import com.galrifen.magnifier.AutoFitTextureView;
import com.galrifen.magnifier.MainActivity;
import com.galrifen.magnifier.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraHost.Device.class, CameraHost.Session.class, CameraHost.Reader.class})
public class MagnifierScreenTest {
    private MainActivity activity;
    private ActivityController<MainActivity> controller;
    private MagnifierFragment mf;

    @Before
    public void reset() {
        // The shadows keep their captures in static fields, so a request from one test would
        // otherwise show up in the next.
        CameraHost.Session.repeating = null;
        CameraHost.Session.still = null;
    }

    // Cameras get the ids "0" to cameras-1. The controller is returned without moving through the
    // lifecycle, so each test decides how far to drive it.
    private ActivityController<MainActivity> host(int cameras, boolean granted, boolean flash) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < cameras; i++) {
            shadowOf(app.getSystemService(CameraManager.class)).addCamera(String.valueOf(i), CameraHost.camera());
        }
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.get();
        return controller;
    }

    /** The host's surface arrives and the listener hears of it. */
    private void surface(boolean announce) {
        // Setting a SurfaceTexture gives the view a surface; the fragment is reached through the
        // view's PreviewSurfaceListener.
        AutoFitTextureView view = activity.findViewById(R.id.texture_view);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        mf = ((PreviewSurfaceListener) view.getSurfaceTextureListener()).fragment;
        // With announce false the fragment only gets a surface without hearing of it, so the test
        // sees what resume alone does.
        if (announce) view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(int cameras, boolean flash) {
        // Permission is always granted on this path.
        controller = host(cameras, true, flash).setup();
        surface(true);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was inflated from, used to tell the button icons apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resumeWithoutPermissionAsksAndDenialToasts() {
        // The lifecycle stops before resume so that the surface can be set first.
        ActivityController<MainActivity> c = host(1, false, false).create().start();
        surface(false);
        c.postCreate(null).resume().visible();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 123 is the request code the activity uses for the camera permission.
        assertEquals(123, request.requestCode);
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission android.permission.CAMERA not granted", ShadowToast.getTextOfLatestToast());
        // A denied permission must leave the fragment without an open camera.
        assertNull(mf.cameraDevice);
    }

    @Test
    public void surfaceOpensFirstCameraWithSizesAndPreview() {
        start(1, false);
        assertEquals("0", mf.cameraDevice.getId());
        // From the outputs 640x480, 1920x1080, 1280x720 and 640x360, the fragment must choose
        // 1920x1080 for video and 1280x720 for preview.
        assertEquals(new Size(1920, 1080), mf.videoSize);
        assertEquals(new Size(1280, 720), mf.previewSize);
        assertTrue(CameraHost.Session.repeating != null && mf.captureSession != null);
        // leaving the screen releases the camera, coming back opens it again
        CameraDevice before = mf.cameraDevice;
        controller.pause();
        // Pause must release the device and the session and stop the background thread.
        assertTrue(mf.cameraDevice == null && mf.captureSession == null && mf.backgroundThread == null);
        // Cleared so that the next assertion only passes if resume starts a new preview.
        CameraHost.Session.repeating = null;
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Resume must open a new device object, not reuse the closed one.
        assertNotSame(before, mf.cameraDevice);
        assertTrue(CameraHost.Session.repeating != null && mf.backgroundThread.isAlive());
    }

    @Test
    public void sizeChoiceFallbacks() {
        MagnifierFragment f = new MagnifierFragment();
        Size[] noFullHd = {new Size(1440, 1080), new Size(960, 720), new Size(1280, 720)};
        // With no 1920x1080 in the list, 960x720 is the expected video size.
        assertEquals(new Size(960, 720), f.chooseVideoSize(noFullHd));
        // Here, with only these two sizes, 1280x720 is expected.
        assertEquals(new Size(1280, 720), f.chooseVideoSize(new Size[] {new Size(1440, 1080), new Size(1280, 720)}));
        // nothing of the ratio covers the view: the first choice
        assertEquals(new Size(1440, 1080), f.chooseOptimalSize(noFullHd, 2000, 2000, new Size(1920, 1080)));
    }

    @Test
    public void zoomSetsCropRegionAndButtonsClamp() {
        start(1, false);
        mf.zoomSlider.setProgress(50);
        // Progress 50 of 100 gives a zoom level of 0.5.
        assertEquals(0.5f, mf.zoomLevel, 0f);
        // max zoom 4 crops 1000x750 in the middle; halfway is 2.5x
        assertEquals(new Rect(750, 562, 3250, 2438), CameraHost.Session.repeating.get(CaptureRequest.SCALER_CROP_REGION));
        mf.zoomSlider.setProgress(95);
        int before = CameraHost.Session.repeating.get(CaptureRequest.SCALER_CROP_REGION).width();
        // Zoom in from 95 must stop at 100 and not overshoot.
        click(R.id.zoom_in);
        assertEquals(100, mf.zoomSlider.getProgress());
        assertTrue(CameraHost.Session.repeating.get(CaptureRequest.SCALER_CROP_REGION).width() < before);
        mf.zoomSlider.setProgress(5);
        // Zoom out from 5 must stop at 0, where the crop is the whole active array.
        click(R.id.zoom_out);
        assertEquals(0, mf.zoomSlider.getProgress());
        assertEquals(CameraHost.ARRAY, CameraHost.Session.repeating.get(CaptureRequest.SCALER_CROP_REGION));
    }

    @Test
    public void torchTogglesKeepingZoom() {
        // The host reports a flash, so the torch button is allowed to act.
        start(1, true);
        mf.zoomSlider.setProgress(50);
        click(R.id.flash_btn);
        CaptureRequest on = CameraHost.Session.repeating;
        assertTrue(mf.flashEnabled);
        assertEquals(R.drawable.flashlight_on, icon(mf.flashButton));
        assertEquals((Integer) CaptureRequest.FLASH_MODE_TORCH, on.get(CaptureRequest.FLASH_MODE));
        // The torch request must keep the crop region of the current zoom, the same rect as at
        // progress 50.
        assertEquals(new Rect(750, 562, 3250, 2438), on.get(CaptureRequest.SCALER_CROP_REGION));
        click(R.id.flash_btn);
        assertFalse(mf.flashEnabled);
        assertEquals(R.drawable.flashlight_off, icon(mf.flashButton));
        assertEquals((Integer) CaptureRequest.FLASH_MODE_OFF, CameraHost.Session.repeating.get(CaptureRequest.FLASH_MODE));
    }

    @Test
    public void torchWithoutFlashToasts() {
        start(1, false);
        click(R.id.flash_btn);
        // Without the flash feature the click only shows a toast and changes nothing.
        assertEquals("Flash Not Supported", ShadowToast.getTextOfLatestToast());
        assertFalse(mf.flashEnabled);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureSavesMirroredJpegAndRestartsPreview() throws Exception {
        // With two cameras, switching selects camera "1", whose saved picture the test expects
        // mirrored.
        start(2, false);
        click(R.id.switch_btn);
        File saved = shoot("1");
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // The camera wrote red on the left and blue on the right, so blue on the left and red on
        // the right show a horizontal mirror.
        assertTrue(Color.blue(result.getPixel(1, 4)) > 200 && Color.red(result.getPixel(14, 4)) > 200);
        // The saved file must be announced to the media scanner by its file URI.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved).equals(i.getData())));

        // Cleared so that the following check proves completion restarts the preview.
        CameraHost.Session.repeating = null;
        // The shadow session only stored the callback, so completion is fired here on the
        // fragment's background thread.
        mf.backgroundHandler.post(() -> CameraHost.Session.still.onCaptureCompleted(mf.captureSession, null, null));
        shadowOf(mf.backgroundThread.getLooper()).idle();
        assertEquals("Saved " + saved, ShadowToast.getTextOfLatestToast());
        assertTrue(CameraHost.Session.repeating != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureWithOneCameraSavesUnmirroredJpeg() throws Exception {
        start(1, false);
        Bitmap result = BitmapFactory.decodeFile(shoot("0").getPath());
        // With one camera the picture keeps red left and blue right.
        assertTrue(Color.red(result.getPixel(1, 4)) > 200 && Color.blue(result.getPixel(14, 4)) > 200);
    }

    /** Camera button on the given camera; the camera writes red left, blue right; returns the one saved file. */
    private File shoot(String camera) throws Exception {
        click(R.id.camera_btn);
        // The capture work runs on the fragment's background looper, which the test idles by hand.
        ShadowLooper background = shadowOf(mf.backgroundThread.getLooper());
        background.idle();
        Size first = activity.getSystemService(CameraManager.class).getCameraCharacteristics(camera)
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(android.graphics.ImageFormat.JPEG)[0];
        // The still reader must use the first JPEG size the camera lists, which is 4000x3000 from
        // CameraHost.
        assertEquals(first, new Size(CameraHost.Reader.last.getWidth(), CameraHost.Reader.last.getHeight()));
        assertTrue(CameraHost.Device.outputs.contains(CameraHost.Reader.last.getSurface()));

        // the camera writes a JPEG, red on the left, blue on the right, into the reader
        int[] pixels = new int[16 * 8];
        // A 16x8 image: columns 0 to 7 red and columns 8 to 15 blue.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 16 < 8 ? Color.RED : Color.BLUE;
        Bitmap shot = Bitmap.createBitmap(pixels, 16, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        CameraHost.Reader.written = new JpegImage(jpeg.toByteArray());
        android.view.Surface readerSurface = CameraHost.Reader.last.getSurface();
        // Posting one frame on the reader's surface makes the reader report an image. The app then
        // gets written from acquireLatestImage on the background looper, which the next idle runs.
        readerSurface.unlockCanvasAndPost(readerSurface.lockCanvas(null));
        background.idle();

        File[] saved = activity.getExternalFilesDir("Pictures").listFiles();
        // Exactly one file is expected, so a test must start with an empty Pictures folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        return saved[0];
    }

    @Test
    public void switchTogglesCamerasOrReopensTheOnlyOne() {
        start(2, false);
        click(R.id.switch_btn);
        assertEquals("1", mf.cameraDevice.getId());
        // With two cameras the button alternates between "0" and "1".
        click(R.id.switch_btn);
        assertEquals("0", mf.cameraDevice.getId());
    }

    @Test
    public void switchWithOneCameraReopensIt() {
        start(1, false);
        CameraDevice before = mf.cameraDevice;
        click(R.id.switch_btn);
        assertEquals("0", mf.cameraDevice.getId());
        // With one camera the switch closes the device and opens the same id again as a new
        // object.
        assertNotSame(before, mf.cameraDevice);
    }

    @Test
    public void holdStopsAndResumesPreview() {
        start(1, false);
        click(R.id.hold_btn);
        // Hold stops the repeating request and swaps the icon.
        assertNull(CameraHost.Session.repeating);
        assertEquals(R.drawable.hold_on, icon(mf.holdButton));
        click(R.id.hold_btn);
        assertTrue(CameraHost.Session.repeating != null);
        assertEquals(R.drawable.hold_off, icon(mf.holdButton));
        // hold right after a switch, before the new session exists, is ignored
        activity.findViewById(R.id.switch_btn).performClick();
        click(R.id.hold_btn);
        assertFalse(mf.holdEnabled);
        assertTrue(CameraHost.Session.repeating != null);
    }

    @Test
    public void fullscreenHidesBottomBarAndShowsItAgain() {
        start(1, false);
        click(R.id.fullscreen);
        // The 500 ms idle lets delayed work on the main looper finish before the bar's visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, mf.bottomBar.getVisibility());
        assertEquals(R.drawable.fullscreen_off, icon(mf.fullscreenButton));
        click(R.id.fullscreen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, mf.bottomBar.getVisibility());
        assertEquals(R.drawable.fullscreen, icon(mf.fullscreenButton));
    }

    /** The JPEG a camera leaves in its reader: one plane of compressed bytes. */
    private static final class JpegImage extends Image {
        /**
         * Holds the compressed JPEG bytes, which the app reads through the single plane.
         */
        private final ByteBuffer bytes;

        JpegImage(byte[] data) {
            bytes = ByteBuffer.wrap(data);
        }

        @Override public int getFormat() { return android.graphics.ImageFormat.JPEG; }
        /**
         * Width and height match the 16x8 bitmap that was compressed.
         */
        @Override public int getWidth() { return 16; }
        @Override public int getHeight() { return 8; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() {}

        @Override
        public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                // The strides are 0 because the plane holds compressed JPEG bytes, not rows of
                // pixels.
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return bytes; }
            }};
        }
    }
}
