/*
 * Once the still-capture session is configured, one capture is submitted from the given request
 * builder, and the capture callback runs on the fragment's background handler. A configuration
 * failure is ignored, so no capture happens and the capture callback never fires.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback
{
    public final MagnifierFragment fragment;
    public final CaptureRequest.Builder requestBuilder;
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureSessionCallback(MagnifierFragment fragment, CaptureRequest.Builder builder,
                                  SavedCaptureCallback callback)
    {
        super();
        this.fragment = fragment;
        requestBuilder = builder;
        captureCallback = callback;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session)
    {
        try
        {
            // This is a single capture, not a repeating request. The builder targets only the
            // ImageReader surface, so the frame goes to the image listener.
            session.capture(requestBuilder.build(), captureCallback, fragment.backgroundHandler);
        }
        catch (CameraAccessException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {}
}
