// Stand-in for AndroidX CardView's shadow padding: a shadow of the max elevation on the sides,
// 1.5 times that above and below, plus the corner's reach (1 - cos 45°) × radius when corners are padded.
package r;

public final class b_2 {
    private static float corner(float radius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) ((1 - Math.cos(Math.toRadians(45))) * radius) : 0f;
    }

    public static float a(float maxShadowSize, float radius, boolean addPaddingForCorners) {
        return maxShadowSize + corner(radius, addPaddingForCorners);
    }

    public static float b(float maxShadowSize, float radius, boolean addPaddingForCorners) {
        return maxShadowSize * 1.5f + corner(radius, addPaddingForCorners);
    }
}
