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
        return generateFilePathByName("/work/audio", name);
    }

    /** A new .mp4 path in the video work folder, named by the time when no name is given. */
    public static String generateVideoFilePath(String name) {
        return name == null ? FileUtil.generateFilePath("/work/video", ".mp4")
                : generateFilePathByName("/work/video", name + ".mp4");
    }

    private static String generateFilePathByName(String folder, String name) {
        String dir = PathUtils.getInternalAppFilesPath() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }
}
