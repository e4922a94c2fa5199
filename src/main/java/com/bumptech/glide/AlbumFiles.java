package com.bumptech.glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/** Lists the album's pictures. */
public final class AlbumFiles {
    /** The plain files of dir, newest first (then by name), so that two listings agree on positions. */
    public static ArrayList list(File dir) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = dir.listFiles();
        if (listed != null) {
            for (File file : listed) {
                if (file.isFile()) files.add(file);
            }
        }
        files.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        return files;
    }
}
