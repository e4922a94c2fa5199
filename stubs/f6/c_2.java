// Stand-in for Material's corner size: the size of a corner for given bounds.
package f6;

import android.graphics.RectF;

public interface c_2 {
    float a(RectF bounds);
}
