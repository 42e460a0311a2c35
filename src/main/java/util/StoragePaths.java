package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The root that FileUtil.generateFilePath writes its folders (/myTemp, /AlbumPublic, ...) under.
 */
public class StoragePaths {

    public static String getAppFilesPath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
