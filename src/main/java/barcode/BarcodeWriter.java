/*
 * Declares a single encode operation taking contents, a format code, width, height and a hints
 * map.
 */
package barcode;

import java.util.Map;

public interface BarcodeWriter {

    com.google.zxing.common.BitMatrix encode(String contents,
                     int format,
                     int width,
                     int height,
                     Map hints);
}
