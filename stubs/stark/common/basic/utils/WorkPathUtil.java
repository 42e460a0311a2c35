/*
 * Stand-in for the maker's stark.common.basic WorkPathUtil (its library is not served): paths for
 * new work files under the app's files directory.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    /** A path in the audio work folder for the given file name. */
    public static String generateAudioFilePathByName(String name) {
        String dir = PathUtils.getInternalAppFilesPath() + "/work/audio";
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }

    /** A new .mp4 path in the video work folder, named by the time (callers pass no name). */
    public static String generateVideoFilePath(String name) {
        return FileUtil.generateFilePath("/work/video", ".mp4");
    }
}
