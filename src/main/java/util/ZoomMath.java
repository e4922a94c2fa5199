package util;

/**
 * Linear zoom scaling: maps the slider fraction onto the digital zoom range.
 */
public final class ZoomMath {
    private ZoomMath() {}

    /** Interpolates linearly: {@code from} at fraction 0, {@code to} at fraction {@code one}. */
    public static float scale(float to, float from, float fraction, float one) {
        return to * fraction / one + from * (one - fraction) / one;
    }
}
