/*
 * Declares a single encode operation taking contents, a format code, width, height and a hints
 * map.
 */
package barcode;

import java.util.Map;

public interface BarcodeWriter {

    e8.b_2 encode(String contents,
                     int format,
                     int width,
                     int height,
                     Map hints);
}
