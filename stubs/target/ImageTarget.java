// Stand-in for an image loading library's display target: what a load is bound to, by id.
package target;

public interface ImageTarget {
    int getId();
}
