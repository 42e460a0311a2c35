/*
 * Stand-in for the maker's stark.common.basic FileUtil (its library is not served): new file paths
 * in a folder under the app's files directory.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /**
     * A path that does not exist yet: the app's files directory, the folder ("/myTemp"), a time
     * stamp and the suffix (".mp4").
     */
    public static synchronized String generateFilePath(String folder, String suffix) {
        String dir = PathUtils.getInternalAppFilesPath() + folder;
        FileUtils.createOrExistsDir(dir);
        long stamp = System.currentTimeMillis();
        File file = new File(dir, stamp + suffix);
        while (file.exists()) {
            file = new File(dir, ++stamp + suffix);
        }
        return file.getPath();
    }
}
