// Stand-in for an image loading library's loader singleton: holds the configuration and engine the Application sets up.
package u8;

import listener.SimpleLoadingListener;
import o2.ImageLoaderEngine;

public class ImageLoader {
    private static volatile ImageLoader instance;

    public ImageLoaderConfiguration configuration;
    public ImageLoaderEngine engine;
    public final SimpleLoadingListener defaultListener = new SimpleLoadingListener();

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }
}
