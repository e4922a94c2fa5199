/*
 * Shows a live camera preview on a texture view and wires up the magnifier's on-screen controls.
 * onCreateView binds the views and gives each button a numbered ControlClickListener. onResume
 * starts a background handler thread and opens the camera if the texture already exists; onPause
 * closes the session, the device and the thread. openCamera picks the first camera the first time
 * it runs, derives videoSize and previewSize from that camera's stream map, and asks for the
 * camera permission before opening. The listeners and callbacks are each given the fragment, whose
 * public fields hold the state they share.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.galrifen.magnifier.AutoFitTextureView;
import com.galrifen.magnifier.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MagnifierFragment extends Fragment {
    /**
     * Maps display rotation constants to degrees; the static block below fills it.
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    public final String tag = "MagnifierFragment";
    public AutoFitTextureView textureView;
    public ImageView cameraButton, flashButton, zoomInButton, zoomOutButton, holdButton, fullscreenButton;

    /**
     * Stays null until openCamera first runs. Once set, openCamera skips camera selection and size
     * choice, so the sizes chosen then are kept for every later open.
     */
    public String cameraId = null;
    public CameraDevice cameraDevice;

    /**
     * createCameraPreviewSession uses this as the buffer size of the texture.
     */
    public Size previewSize;
    /**
     * Chosen before previewSize, because previewSize must match this size's aspect ratio.
     */
    public Size videoSize;

    public AppCompatSeekBar zoomSlider;
    public float zoomLevel = 0;
    public LinearLayout bottomBar;

    public boolean holdEnabled = false;
    public boolean isFullscreen = false;

    /**
     * Created in onResume only while null. onPause quits it and nulls it together with
     * backgroundHandler, so the next onResume starts a fresh thread.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CaptureRequest.Builder captureRequestBuilder;
    public CameraCaptureSession captureSession;
    public boolean flashEnabled = false;
    /**
     * Comes from the device-wide camera-flash feature flag, not from the selected camera.
     */
    public boolean hasFlash = false;
    public Camera legacyCamera;
    /**
     * Holds the last permission-denied toast so that the next one can cancel it first.
     */
    public Toast toast;
    static {
        // Each value is (90 minus the rotation in degrees) mod 360: 0 gives 90, 90 gives 0, 180
        // gives 270 and 270 gives 180.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Both objects are built during field initialisation with a reference to this fragment.
     * surfaceListener is registered in onCreateView and again in onResume; cameraStateCallback
     * receives the result of cameraManager.openCamera.
     */
    public final PreviewSurfaceListener surfaceListener = new PreviewSurfaceListener(this);
    public final CameraDeviceCallback cameraStateCallback = new CameraDeviceCallback(this);

    /**
     * Requires cameraId to be set. With fewer than two cameras the selected one is the first.
     * Returns false if the camera list cannot be read.
     */
    public static boolean isSecondCameraSelected(MagnifierFragment magnifierFragment) {
        boolean isSecond = false;
        // Needs an attached activity, because getActivity() is dereferenced directly.
        CameraManager cameraManager = (CameraManager) magnifierFragment.getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = cameraManager.getCameraIdList();
            // The length check comes first, so ids[1] is never read on a device with a single
            // camera.
            isSecond = ids.length >= 2 && magnifierFragment.cameraId.equals(ids[1]);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return isSecond;
    }

    public static void createCameraPreviewSession(MagnifierFragment magnifierFragment) {
        try {
            // Requires the texture's SurfaceTexture to exist and previewSize and cameraDevice to
            // be set, so this can only run once the texture is available and the device has
            // opened.
            SurfaceTexture texture = magnifierFragment.textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(magnifierFragment.previewSize.getWidth(), magnifierFragment.previewSize.getHeight());
            Surface previewSurface = new Surface(texture);
            // The preview-template request is kept in captureRequestBuilder, and its only target
            // is the same surface the session is created with.
            magnifierFragment.captureRequestBuilder = magnifierFragment.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            magnifierFragment.captureRequestBuilder.addTarget(previewSurface);
            // With a null handler, the session callbacks run on the calling thread's looper rather
            // than on backgroundHandler.
            magnifierFragment.cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new PreviewSessionCallback(magnifierFragment), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the choices whose shape matches aspectRatio and that are at least as large as the
     * texture view in both dimensions, then returns the minimum of those under
     * c0.SizeAreaComparator(3). If none qualify, it logs and falls back to choices[0], so choices
     * must not be empty.
     */
    public final Size chooseOptimalSize(Size[] choices, int textureViewWidth, int textureViewHeight, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            // The ratio test uses integer division and must match exactly. With aspectRatio
            // 1920x1080, the option 1280x720 passes because 1280*1080/1920 = 720, while 1280x960
            // fails.
            if (option.getHeight() == option.getWidth() * h / w &&
                    option.getWidth() >= textureViewWidth && option.getHeight() >= textureViewHeight) {
                bigEnough.add(option);
            }
        }
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new c0.SizeAreaComparator(3));
        } else {
            Log.e(tag, "Couldn't find any suitable preview size");
            return choices[0];
        }
    }

    /**
     * Returns the first exact 1920x1080 entry. Failing that, it returns the first 4:3 entry no
     * wider than 1080, and otherwise the last entry. choices must not be empty.
     */
    public final Size chooseVideoSize(Size[] choices) {
        for (Size size : choices) {
            if (1920 == size.getWidth() && 1080 == size.getHeight()) {
                return size;
            }
        }
        for (Size size : choices) {
            // For example, 1024x768 qualifies because 768*4/3 = 1024 and 1024 <= 1080.
            if (size.getWidth() == size.getHeight() * 4 / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }
        Log.e(tag, "Couldn't find any suitable video size");
        return choices[choices.length-1];
    }

    /**
     * Builds a crop rectangle centred in the sensor's active array. It is the full array at zoom 1
     * and shrinks linearly to 1/maxZoom of each side at zoom equal to maxZoom. It reads the
     * characteristics of cameraId, so openCamera must have set that id.
     */
    public final Rect
    getZoomCropRegion(float zoom, float maxZoom) {
        try {
            CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Rect activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            int croppedWidth = (int) (activeArray.width() / maxZoom);
            int croppedHeight = (int) (activeArray.height() / maxZoom);
            int dw = activeArray.width() - croppedWidth;
            int dh = activeArray.height() - croppedHeight;
            float fraction = zoom - 1f;
            float maxFraction = maxZoom - 1f;
            // Example: a 4000x3000 array with maxZoom 4 gives a 1000x750 crop, so dw is 3000 and
            // dh is 2250. Zoom 2 gives fraction 1 out of maxFraction 3, so widthFraction is 500,
            // heightFraction is 375, and the result is (500, 375, 3500, 2625).
            int widthFraction = (int) (dw * fraction / maxFraction / 2);
            int heightFraction = (int) (dh * fraction / maxFraction / 2);
            return new Rect(widthFraction, heightFraction, (activeArray.width()) - widthFraction, (activeArray.height()) - heightFraction);
        } catch (Throwable throwable) {
            // Any failure, including CameraAccessException, is rethrown unchanged and unchecked,
            // so this method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public final void openCamera() {
        CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            // The texture view's width and height at this moment set the minimum preview size.
            if (null == cameraId) {
                // Always takes the first id the camera service reports.
                cameraId = cameraManager.getCameraIdList()[0];
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                int textureViewWidth = textureView.getWidth();
                int textureViewHeight = textureView.getHeight();
                videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
                previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),
                        textureViewWidth, textureViewHeight, videoSize);
            }
            // The permission check comes after size selection, so the sizes are fixed even while
            // permission is missing. The request uses code 123, which onRequestPermissionsResult
            // matches, and the method then returns without opening the camera.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 123);
                return;
            }
            // The null handler delivers cameraStateCallback events on the calling thread's looper.
            cameraManager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned view is what the fragment shows.
        View fragmentView = inflater.inflate(R.layout.fragment_magnifier, container, false);

        zoomSlider = fragmentView.findViewById(R.id.zoom_slider);

        textureView = fragmentView.findViewById(R.id.texture_view);
        cameraButton = fragmentView.findViewById(R.id.camera_btn);
        flashButton = fragmentView.findViewById(R.id.flash_btn);
        PackageManager packageManager = getActivity().getPackageManager();
        hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        textureView.setSurfaceTextureListener(surfaceListener);
        // Each button gets its own number from 0 to 8 together with the fragment, and that number
        // is the only thing that tells the buttons' handlers apart.
        cameraButton.setOnClickListener(new ControlClickListener(this, 1));
        flashButton.setOnClickListener(new ControlClickListener(this, 2));
        zoomSlider.setOnSeekBarChangeListener(new ZoomSeekListener(this));
        zoomInButton = fragmentView.findViewById(R.id.zoom_in);
        zoomOutButton = fragmentView.findViewById(R.id.zoom_out);
        zoomInButton.setOnClickListener(new ControlClickListener(this, 3));
        zoomOutButton.setOnClickListener(new ControlClickListener(this, 4));
        ImageView switchButton = fragmentView.findViewById(R.id.switch_btn);
        switchButton.setOnClickListener(new ControlClickListener(this, 5));
        ImageView galleryButton = fragmentView.findViewById(R.id.album_btn);
        galleryButton.setOnClickListener(new ControlClickListener(this, 6));
        holdButton = fragmentView.findViewById(R.id.hold_btn);
        holdButton.setOnClickListener(new ControlClickListener(this, 7));
        bottomBar = fragmentView.findViewById(R.id.bottom_bar);
        fullscreenButton = fragmentView.findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(new ControlClickListener(this, 8));
        fragmentView.findViewById(R.id.settings).setOnClickListener(new ControlClickListener(this, 0));
        return fragmentView;
    }

    @Override
    public final void onPause() {
        // The session, device and background thread are released here; onResume starts them
        // again.
        if (captureSession != null) {
            // The session is closed and cleared before the device it was created on.
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (backgroundThread != null) {
            // quitSafely lets messages already due on the looper finish before it stops.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, the one openCamera sends, is handled. A fully granted result does nothing
        // here.
        if (requestCode == 123) {
            for (int i = 0; i < permissions.length; i++) {
                // Stops at the first permission not granted. Any earlier toast is cancelled first,
                // so only one message is on screen.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    if (toast == null) {
                        toast = Toast.makeText(getActivity(), "Permission " + permissions[i] + " not granted", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check stops a second thread from starting when onResume runs again without
        // onPause between.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("Camera Background");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        // If the texture exists, the camera opens at once. Otherwise surfaceListener is registered
        // again and this call does not open the camera.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); the method
        // never returns normally.
        throw (T) thrown;
    }
}
