/*
 * Runs when the single still capture finishes. It shows the gallery file path and rebuilds the
 * preview session, because creating the still-capture session closed the previous one.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.widget.Toast;

import java.io.File;

public final class SavedCaptureCallback extends CameraCaptureSession.CaptureCallback
{
    public final MagnifierFragment fragment;
    public final File savedFile;

    public SavedCaptureCallback(MagnifierFragment magnifier, File file)
    {
        super();
        fragment = magnifier;
        savedFile = file;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                         TotalCaptureResult result)
    {
        super.onCaptureCompleted(session, request, result);
        Toast.makeText(fragment.getActivity(), "Saved " + savedFile, Toast.LENGTH_SHORT).show();
        // Without this call, the preview would stay stopped after each picture.
        MagnifierFragment.createCameraPreviewSession(fragment);
    }
}
