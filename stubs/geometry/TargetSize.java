// Stand-in for an image loading library's target size of a load.
package geometry;

public final class TargetSize {
    public final int width;
    public final int height;

    /** The third and fourth values (a kind and a rotation) don't change the size. */
    public TargetSize(int width, int height, int kind, int rotation) {
        this.width = width;
        this.height = height;
    }
}
