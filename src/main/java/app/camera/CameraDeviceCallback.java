package app.camera;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceCallback extends CameraDevice.StateCallback
{
    public final MagnifierFragment fragment;

    public CameraDeviceCallback(MagnifierFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onOpened(CameraDevice camDevice)
    {
        // The device is stored first because createCameraPreviewSession reads it from the
        // fragment.
        fragment.cameraDevice = camDevice;
        MagnifierFragment.createCameraPreviewSession(fragment);
    }

    @Override
    public final void onDisconnected(CameraDevice camDevice)
    {
        // Disconnect and error both close the given device and clear the stored one, so later
        // clicks see no open camera. Either may come before onOpened stored the device.
        camDevice.close();
        if (fragment.cameraDevice != null)
        {
            fragment.cameraDevice.close();
            fragment.cameraDevice = null;
        }
    }

    @Override
    public final void onError(CameraDevice camera, int error)
    {
        camera.close();
        if (fragment.cameraDevice != null)
        {
            fragment.cameraDevice.close();
            fragment.cameraDevice = null;
        }
    }
}
