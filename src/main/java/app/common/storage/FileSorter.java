/*
 * Sorts the given array in place, newest last-modified time first, and returns that same array.
 */
package app.common.storage;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/** Orders media files newest first (by last-modified time). */
public class FileSorter {

    public static File[] sortFiles(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Long.compare avoids the overflow that subtracting two times could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }
}
