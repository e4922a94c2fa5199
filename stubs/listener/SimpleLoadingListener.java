// Stand-in for an image loading library's listener that ignores the events of a load.
package listener;

import android.graphics.Bitmap;
import android.view.View;

public class SimpleLoadingListener {
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
    }
}
