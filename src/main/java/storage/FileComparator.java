package storage;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first (by last modified time).
 */
public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        // Arguments are swapped so the later timestamp sorts first; Long.compare avoids
        // subtraction overflow.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
