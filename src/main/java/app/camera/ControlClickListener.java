/*
 * Handles the magnifier's control buttons, and the action code given at construction picks what
 * each click does: 1 takes a picture, 2 toggles the torch, 3 and 4 step the zoom slider, 5
 * switches cameras, 6 opens the album, 0 opens settings, 7 toggles hold, and any other code
 * toggles fullscreen. Every branch reads and writes state shared on the fragment, such as the open
 * camera device, the capture session, the background handler and the flash, hold and fullscreen
 * flags. Taking a picture starts a chain: a new session is created, CaptureSessionCallback submits
 * one capture, ImageSaver writes the JPEG, and SavedCaptureCallback rebuilds the preview session.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.galrifen.magnifier.AlbumGalleryActivity;
import com.galrifen.magnifier.R;
import com.galrifen.magnifier.SettingsActivity;

import util.ZoomMath;
import l8.EventLogger;
import l8.MagnifierApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ControlClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick. The values 0 to 7 have their own cases, and any other value
     * falls to the fullscreen toggle.
     */
    public final int action;
    public final MagnifierFragment fragment;

    public ControlClickListener(MagnifierFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View button)
    {
        // Holds the JPEG output sizes the open camera supports, or null when its characteristics
        // are unavailable.
        Size[] takenImageSize;
        MagnifierFragment mf = fragment;
        switch (action)
        {
            case 1:
                // Without camera permission, the permission is requested and the click ends here,
                // before any logging. Request code 123 is passed back to the activity's permission
                // result callback.
                if (ContextCompat.checkSelfPermission(mf.getActivity(), android.Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions(mf.getActivity(), new String[]{Manifest.permission.CAMERA}, 123);
                    return;
                }
                // With no open camera nothing is captured, but the click is still logged below.
                if (mf.cameraDevice != null)
                {
                    CameraManager manager = (CameraManager) mf.getActivity().getSystemService(Context.CAMERA_SERVICE);
                    try
                    {
                        CameraCharacteristics chars = manager.getCameraCharacteristics(mf.cameraDevice.getId());
                        if (chars != null)
                        {
                            // The first entry of the JPEG size list sets the capture size, so the
                            // camera's own ordering of that list decides which size is used.
                            takenImageSize = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                    .getOutputSizes(ImageFormat.JPEG);
                        }
                        else
                        {
                            takenImageSize = null;
                        }

                        int width;
                        int height;
                        if (takenImageSize != null && takenImageSize.length > 0)
                        {
                            width = takenImageSize[0].getWidth();
                            height = takenImageSize[0].getHeight();
                        }
                        else
                        {
                            // This fallback is used when no JPEG sizes are reported; for example,
                            // a null size list gives a 480 by 480 reader.
                            width = 480;
                            height = 480;
                        }
                        // A maxImages value of 1 means the reader holds one image at a time, which
                        // is enough for the single capture submitted below.
                        ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
                        // The new session is configured with both the reader surface and the
                        // preview surface, but the still request built below targets only the
                        // reader.
                        List<Surface> outputSurfaces = new ArrayList<>(2);
                        outputSurfaces.add(reader.getSurface());
                        outputSurfaces.add(new Surface(mf.textureView.getSurfaceTexture()));

                        // Uses the still-capture template in auto control mode; JPEG_ORIENTATION
                        // is added once the rotation is known.
                        final CaptureRequest.Builder captureBuilder =
                                mf.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                        captureBuilder.addTarget(reader.getSurface());
                        captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

                        // The display rotation is one of the Surface.ROTATION_ values, 0 to 3.
                        int rotation = mf.getActivity().getWindowManager().getDefaultDisplay().getRotation();
                        // With the second camera selected, every display rotation from 0 to 3 is
                        // replaced by 2. For example, a rotation of 1 becomes 2, so that camera's
                        // pictures always get the same JPEG orientation.
                        if (MagnifierFragment.isSecondCameraSelected(mf) &&
                                (rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3))
                            rotation = 2;

                        // ORIENTATIONS maps the rotation value to the JPEG orientation written
                        // into the request.
                        captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, MagnifierFragment.ORIENTATIONS.get(rotation));

                        // Pictures directory in the app's external files area
                        File dir = new File(MagnifierApp.context.getExternalFilesDir("Pictures").getAbsolutePath());
                        // Creates the directory if it is absent. The result is not checked, and an
                        // existing directory is left as it is.
                        dir.mkdirs();

                        // Random UUID names stop a new picture from overwriting an earlier one.
                        // The gallery file is the final output, and the cache file holds the raw
                        // JPEG bytes before they are re-encoded.
                        final File galleryFile = new File(dir, UUID.randomUUID().toString()+ ".jpg");
                        final File tempFile = new File(mf.getActivity().getCacheDir(), UUID.randomUUID().toString() + ".jpg");

                        ImageReader.OnImageAvailableListener readerListener = new ImageSaver(mf, galleryFile, tempFile);
                        // The image listener runs on the background handler's thread, so decoding
                        // and writing the picture happen there and not on the click's thread.
                        reader.setOnImageAvailableListener(readerListener, mf.backgroundHandler);

                        // This callback is told when the capture completes, so it can report the
                        // file and restore the preview.
                        final SavedCaptureCallback captureCallback
                                = new SavedCaptureCallback(mf, galleryFile);

                        final CameraCaptureSession.StateCallback callback
                                = new CaptureSessionCallback(mf, captureBuilder, captureCallback);

                        // Creating a capture session closes the device's current preview session,
                        // so the live preview stops until SavedCaptureCallback rebuilds it.
                        mf.cameraDevice.createCaptureSession(outputSurfaces, callback, mf.backgroundHandler);

                    }
                    catch (CameraAccessException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Logged on every click that passes the permission check, whether or not a capture
                // was started.
                EventLogger.logEvent("Main_Take_Picture_Clicked");
                break;

            case 2:
                // On a device without a flash, a toast is shown and the click is logged, and the
                // torch state is left unchanged.
                if (!mf.hasFlash)
                {
                    Toast.makeText(mf.getActivity(), "Flash Not Supported", Toast.LENGTH_SHORT).show();
                    EventLogger.logEvent("Main_Flashlight_Clicked");
                    break;
                }
                try
                {
                    float maxZoom;
                    float zoom;
                    if (!mf.flashEnabled)
                    {

                        // From API 23 the torch is driven through the camera2 preview session;
                        // older versions use the legacy Camera API.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // The torch request is built fresh, so the zoom is recomputed from the
                            // camera's maximum digital zoom and the stored zoomLevel. This keeps
                            // the crop region the slider last set.
                            maxZoom = ((CameraManager) mf.getActivity().getSystemService(Context.CAMERA_SERVICE))
                                    .getCameraCharacteristics(mf.cameraId)
                                    .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                            zoom = ZoomMath.scale(maxZoom, 1f, mf.zoomLevel, 1f);
                            Rect zoomArea = mf.getZoomCropRegion(zoom, maxZoom);

                            CaptureRequest.Builder builder = mf.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                            // FLASH_MODE_TORCH lights the flash only while this repeating request
                            // runs, and setRepeatingRequest replaces the session's current
                            // repeating request on the preview surface.
                            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                            builder.addTarget(new Surface(mf.textureView.getSurfaceTexture()));
                            builder.set(CaptureRequest.SCALER_CROP_REGION, zoomArea);
                            // This needs mf.captureSession to exist already; no capture listener
                            // or handler is passed.
                            mf.captureSession.setRepeatingRequest(builder.build(), null, null);
                        }
                        else
                        {
                            // Camera.open opens the first back-facing camera, and the torch stays
                            // lit only while its preview is running.
                            Camera camera = Camera.open();
                            Camera.Parameters parameters = camera.getParameters();
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(parameters);
                            camera.startPreview();
                            // Kept open so that turning the torch off can release it.
                            mf.legacyCamera = camera;
                        }
                        // The flag and the icon change only after the request succeeds. A
                        // CameraAccessException skips both, so the old state is kept.
                        mf.flashEnabled = true;
                        mf.flashButton.setImageResource(R.drawable.flashlight_on);
                    }
                    else
                    {
                        // Turning the torch off rebuilds the same preview request with
                        // FLASH_MODE_OFF and the current crop region, so the zoom is kept.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            maxZoom = ((CameraManager) mf.getActivity().getSystemService(Context.CAMERA_SERVICE))
                                    .getCameraCharacteristics(mf.cameraId)
                                    .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                            zoom = ZoomMath.scale(maxZoom, 1f, mf.zoomLevel, 1f);

                            Rect zoomArea = mf.getZoomCropRegion(zoom, maxZoom);
                            CaptureRequest.Builder builder = mf.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                            builder.set(CaptureRequest.SCALER_CROP_REGION, zoomArea);
                            builder.addTarget(new Surface(mf.textureView.getSurfaceTexture()));
                            mf.captureSession.setRepeatingRequest(builder.build(), null, null);
                        }
                        else
                        {
                            // Uses the Camera that the on branch opened. After release, the field
                            // is cleared so the released object is not used again.
                            Camera camera = mf.legacyCamera;
                            Camera.Parameters parameters = camera.getParameters();
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                            camera.startPreview();
                            camera.release();
                            mf.legacyCamera = null;
                        }
                        mf.flashEnabled = false;
                        mf.flashButton.setImageResource(R.drawable.flashlight_off);
                    }
                }
                catch (CameraAccessException e)
                {
                    e.printStackTrace();
                }
                // Logged after either toggle, including one that threw a CameraAccessException.
                EventLogger.logEvent("Main_Flashlight_Clicked");
                break;

            case 3:
                // Progress runs from 0 to 100, and case 3 steps up by 10, clamped at 100 (e.g. 95
                // becomes 100). A change in progress notifies the slider's change listener.
                int newProgress = mf.zoomSlider.getProgress() + 10;
                if (newProgress > 100)
                    newProgress = 100;
                mf.zoomSlider.setProgress(newProgress);
                EventLogger.logEvent("Main_Zoom_In_Clicked");
                break;

            case 4:
                // Steps down by 10, clamped at 0 (e.g. 5 becomes 0).
                newProgress = mf.zoomSlider.getProgress() - 10;
                if (newProgress < 0)
                    newProgress = 0;
                mf.zoomSlider.setProgress(newProgress);
                EventLogger.logEvent("Main_Zoom_Out_Clicked");
                break;

            case 5:
                // The current session and device are closed before the id changes, so the camera
                // is opened fresh below.
                if (mf.captureSession != null) {
                    mf.captureSession.close();
                    mf.captureSession = null;
                }
                if (mf.cameraDevice != null) {
                    mf.cameraDevice.close();
                    mf.cameraDevice = null;
                }

                try
                {
                    CameraManager cameraManager = (CameraManager) mf.getActivity().getSystemService(Context.CAMERA_SERVICE);
                    String[] list = cameraManager.getCameraIdList();
                    // With fewer than two cameras the id is left unchanged, and the same camera is
                    // reopened.
                    if (list != null && list.length >= 2)
                    {
                        // Switches between the first two ids. For example, with ids 0 and 1, a
                        // cameraId of 0 becomes 1; any id other than the first becomes the first.
                        if (mf.cameraId.equals(list[0]))
                            mf.cameraId = list[1];
                        else
                            mf.cameraId = list[0];
                    }
                }
                catch (CameraAccessException e)
                {
                    e.printStackTrace();
                }

                // If the preview surface already exists, the camera opens now. Otherwise
                // PreviewSurfaceListener opens it once the surface becomes available.
                if (mf.textureView.isAvailable())
                    mf.openCamera();
                else
                    mf.textureView.setSurfaceTextureListener(mf.surfaceListener);
                break;

            case 6:
                // This is the same permission gate as the picture case: the permission is
                // requested and the click ends without logging.
                if (ContextCompat.checkSelfPermission(mf.getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions(mf.getActivity(),
                            new String[]{Manifest.permission.CAMERA}, 123);
                    return;
                }
                else
                {
                    // Before the album opens, the session and the device are closed and the
                    // background thread is stopped, so no camera stays open while the album is
                    // shown.
                    if (mf.captureSession != null) {
                        mf.captureSession.close();
                        mf.captureSession = null;
                    }
                    if (mf.cameraDevice != null)
                    {
                        mf.cameraDevice.close();
                        mf.cameraDevice = null;
                    }
                    // quitSafely lets messages already queued finish before the looper stops, and
                    // join then waits for the thread to end. The fields are set to null only if
                    // the join is not interrupted.
                    mf.backgroundThread.quitSafely();
                    try
                    {
                        mf.backgroundThread.join();
                        mf.backgroundThread = null;
                        mf.backgroundHandler = null;
                    }
                    catch (java.lang.InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    EventLogger.logEvent("Main_Album_Clicked");
                    Intent intent = new Intent(mf.getActivity(), AlbumGalleryActivity.class);
                    mf.startActivity(intent);
                }
                break;

            case 0:
                // Settings opens without closing the camera or stopping the background thread,
                // unlike the album case.
                EventLogger.logEvent("Main_Settings_Clicked");
                Intent intent = new Intent(mf.getActivity(), SettingsActivity.class);
                mf.startActivity(intent);
                break;

            // Toggles fullscreen. When fullscreen, the bottom bar slides down by its own height;
            // otherwise it slides back up from there.
            default:
                // The flag flips first, so both the branch below and FullscreenAnimationListener's
                // end check see the new state.
                mf.isFullscreen = !mf.isFullscreen;
                EventLogger.logEvent("Main_Fullscreen_Clicked");
                TranslateAnimation animation;
                // The listener shows the bar when the slide starts and hides it at the end only if
                // fullscreen is still on. A slide back up therefore leaves the bar visible.
                AnimationSet set = new AnimationSet(true);
                if (mf.isFullscreen)
                {
                    mf.fullscreenButton.setImageResource(R.drawable.fullscreen_off);
                    // The bar moves on the y axis from 0 to 1 times its own height, which places
                    // it fully below its resting position.
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                }
                else
                {
                    // This is the reverse slide: the bar moves from one bar height down back to
                    // its resting position.
                    animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                    mf.fullscreenButton.setImageResource(R.drawable.fullscreen);
                }
                // Both directions take 200 milliseconds.
                animation.setDuration(200);
                set.addAnimation(animation);

                set.setAnimationListener(new FullscreenAnimationListener(this));
                // clearAnimation cancels a slide that is still running, so a quick second click
                // starts the new direction at once.
                mf.bottomBar.clearAnimation();
                mf.bottomBar.startAnimation(set);
                break;

            case 7:
                // Hold freezes the preview by stopping the repeating request. Releasing it resumes
                // with mf.captureRequestBuilder, not the request last built by the zoom slider or
                // the torch toggle. Until a preview session exists there is nothing to hold.
                if (mf.captureSession == null)
                    break;
                // Hold is toggled only when a session exists, and the icon follows the flag.
                mf.holdEnabled = !mf.holdEnabled;
                EventLogger.logEvent("Main_Hold_Clicked");
                if (mf.holdEnabled)
                {
                    mf.holdButton.setImageResource(R.drawable.hold_on);
                    try
                    {
                        // If stopRepeating throws, holdEnabled stays true and the icon still shows
                        // hold on.
                        mf.captureSession.stopRepeating();
                    }
                    catch (CameraAccessException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try
                    {
                        // The repeating request runs on the background handler with whatever
                        // settings mf.captureRequestBuilder holds at this moment.
                        mf.captureSession.setRepeatingRequest(mf.captureRequestBuilder.build(), null, mf.backgroundHandler);
                    }
                    catch (CameraAccessException e)
                    {
                        e.printStackTrace();
                    }
                    mf.holdButton.setImageResource(R.drawable.hold_off);
                }
                break;
        }
    }
}
