// Stand-in for an image loading library's disk cache: its folder, reserve folder and file namer. The album's files
// are local and its options don't cache on disk, so nothing is written here.
package r8;

import java.io.File;

import r4.FileNameGenerator;

public final class DiskCache {
    public final File reserveCacheDir;
    public final File cacheDir;
    public final FileNameGenerator fileNameGenerator;

    public DiskCache(File reserveCacheDir, File cacheDir, FileNameGenerator fileNameGenerator) {
        this.reserveCacheDir = reserveCacheDir;
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }
}
