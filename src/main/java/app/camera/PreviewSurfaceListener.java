/*
 * Opens the camera once the preview TextureView's surface becomes available; size changes and
 * frame updates are ignored.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener
{
    public final MagnifierFragment fragment;

    public PreviewSurfaceListener(MagnifierFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        fragment.openCamera();
        Log.d("Texture", "Texture available");
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
