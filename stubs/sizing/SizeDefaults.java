// Stand-in for an image loading library's size defaults.
package sizing;

import geometry.TargetSize;

public final class SizeDefaults {
    public static final TargetSize maxSize = new TargetSize(2048, 2048, 5, 0);
}
