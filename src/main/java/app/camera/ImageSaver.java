/*
 * Saves one captured JPEG. The image bytes are written to a cache file, decoded to a bitmap,
 * mirrored horizontally when the second camera is selected, and re-encoded at quality 100 into the
 * gallery file. A media scanner broadcast then makes the new file visible to other apps. I/O
 * failures show a short toast, and the image is closed in every case so the reader can deliver
 * another.
 */
package app.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ImageSaver implements ImageReader.OnImageAvailableListener
{
    public final MagnifierFragment fragment;
    public final File outputFile;
    public final File tempFile;

    public ImageSaver(MagnifierFragment fragment, File outputFile, File tempFile)
    {
        this.fragment = fragment;
        this.outputFile = outputFile;
        this.tempFile = tempFile;
    }

    /**
     * Decodes the temp file that writeTempFile produced, so it must run after writeTempFile.
     */
    public final void saveJpeg(boolean isSecondary) throws IOException
    {
        Bitmap rawJpeg = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
        Matrix flipImageMatrix = new Matrix();
        // postScale(-1, 1) mirrors across the vertical axis. When there is no flip, the matrix
        // stays the identity and the pixels keep their orientation.
        if (isSecondary) flipImageMatrix.postScale(-1, 1);

        // createBitmap moves the mirrored result back into a bitmap of the same width and height;
        // true enables filtering.
        Bitmap flippedJpeg = Bitmap.createBitmap(rawJpeg, 0, 0,
                rawJpeg.getWidth(), rawJpeg.getHeight(),
                flipImageMatrix, true);
        OutputStream output = new FileOutputStream(outputFile);
        flippedJpeg.compress(Bitmap.CompressFormat.JPEG, 100, output);
        output.close();
    }

    public final void writeTempFile(byte[] imageData) throws IOException
    {
        OutputStream output = null;
        try
        {
            output = new FileOutputStream(tempFile);
            output.write(imageData);
            output.close();
        }
        finally
        {
            if (null != output)
                output.close();
        }
    }

    @Override
    public final void onImageAvailable(ImageReader imageAvailableReader)
    {
        Intent mediaStoreUpdateIntent;
        Image image = null;
        try
        {
            // The reader holds one image, so the latest image is the one from this capture.
            image = imageAvailableReader.acquireLatestImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // Copies the whole buffer of the first plane, which for a JPEG image holds the
            // compressed bytes.
            byte[] bytes = new byte[buffer.capacity()];
            buffer.get(bytes);
            writeTempFile(bytes);
            // The mirroring choice is read now, when the image arrives, not when the picture
            // button was clicked.
            saveJpeg(MagnifierFragment.isSecondCameraSelected(fragment));
            mediaStoreUpdateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaStoreUpdateIntent.setData(Uri.fromFile(outputFile));
            fragment.getActivity().sendBroadcast(mediaStoreUpdateIntent);
        }
        catch (FileNotFoundException e)
        {
            Toast.makeText(fragment.getActivity(), "File not found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        catch (IOException e)
        {
            Toast.makeText(fragment.getActivity(), "Save failed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        finally
        {
            if (image != null)
            {
                image.close();
            }
        }
    }
}
