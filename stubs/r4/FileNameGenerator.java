// Stand-in for an image loading library's disk cache file name generator (kind 26: names from the URI's hash code).
package r4;

public final class FileNameGenerator {
    public final int kind;

    public FileNameGenerator(int kind) {
        this.kind = kind;
    }
}
