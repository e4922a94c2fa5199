/*
 * Applies the zoom slider to the live preview. Each progress change, whether from a drag or from
 * the zoom buttons calling setProgress, is stored on the fragment as a fraction. It is then turned
 * into a zoom factor against the camera's maximum digital zoom and sent as a new repeating preview
 * request with the matching crop region. The torch stays lit when the flash flag is on, because
 * the new request replaces the previous one.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import android.widget.SeekBar;

import util.ZoomMath;
import l8.EventLogger;

public final class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final MagnifierFragment fragment;

    public ZoomSeekListener(MagnifierFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        EventLogger.logEvent("Main_Seekbar_Seeked");
        // Maps progress 0 to 100 onto 0.0 to 1.0; for example, 40 gives 0.4.
        float zoomLevel = ((float) progress) / 100f;

        try
        {
            // The value is stored before the request is built, so the torch toggle can later
            // recompute the same zoom from it.
            this.fragment.zoomLevel = zoomLevel;
            float maxZoom = ((CameraManager) fragment.getActivity().getSystemService(Context.CAMERA_SERVICE))
                    .getCameraCharacteristics(fragment.cameraId)
                    .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            float zoom = ZoomMath.scale(maxZoom, 1f, this.fragment.zoomLevel, 1f);

            Rect zoomArea = this.fragment.getZoomCropRegion(zoom, maxZoom);

            CaptureRequest.Builder builder = this.fragment.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.set(CaptureRequest.SCALER_CROP_REGION, zoomArea);
            // Without TORCH here the new request would turn the flash off, since it replaces the
            // one the torch toggle set.
            if (this.fragment.flashEnabled)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);

            builder.addTarget(new Surface(this.fragment.textureView.getSurfaceTexture()));
            this.fragment.captureSession.setRepeatingRequest(builder.build(), null, this.fragment.backgroundHandler);

        }

        catch (CameraAccessException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
