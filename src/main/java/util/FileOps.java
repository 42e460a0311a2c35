package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.Comparator;
import java.util.List;

/**
 * File operations of the screens, handed on to utilcodex's FileUtils.
 */
public class FileOps {

    public static File getFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static boolean copy(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    /** Renames the file in its folder. */
    public static boolean rename(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    /** The files in the folder (and below it when recursive), sorted by the comparator. */
    public static List<File> listFiles(File dir, Comparator<File> comparator, boolean recursive) {
        return FileUtils.listFilesInDir(dir, recursive, comparator);
    }
}
