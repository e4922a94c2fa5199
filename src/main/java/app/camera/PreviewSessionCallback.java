/*
 * Starts the live preview once a preview capture session is configured. The session is stored on
 * the fragment, and the fragment's shared request builder is set to auto control mode and run as a
 * repeating request on the background handler. If the camera device was cleared before
 * configuration finished, the session is not stored and no preview starts. A failed configuration
 * shows a toast.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

public final class PreviewSessionCallback extends CameraCaptureSession.StateCallback
{
    public final MagnifierFragment fragment;

    public PreviewSessionCallback(MagnifierFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session)
    {
        CameraDevice device = fragment.cameraDevice;
        if (device == null)
            return;
        // The session is stored before the request starts, so the zoom, torch and hold controls
        // act on this session.
        fragment.captureSession = session;

        if (device == null)
        {
            Toast.makeText(fragment.getActivity(), "Error", Toast.LENGTH_SHORT).show();
        }
        fragment.captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

        try
        {
            fragment.captureSession.setRepeatingRequest(fragment.captureRequestBuilder.build(), null, fragment.backgroundHandler);
        }
        catch (CameraAccessException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session)
    {
        Toast.makeText(fragment.getActivity(), "Changed", Toast.LENGTH_SHORT).show();
    }
}
