// Stand-in for an image loading library's downloader: opens the stream of a file, content or network URI.
package r3;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BaseImageDownloader {
    private final Context context;

    public BaseImageDownloader(Context context) {
        this.context = context;
    }

    public InputStream getStream(String uri) throws IOException {
        if (uri.startsWith("file://")) {
            return new FileInputStream(uri.substring(7));
        }
        if (uri.startsWith("content://")) {
            return context.getContentResolver().openInputStream(Uri.parse(uri));
        }
        return new URL(uri).openStream();
    }
}
