/*
 * Stand-in for the maker's stark.common.basic FileP2pUtil (its library is not served): copies a
 * private file into the public Movies, Music or Pictures folder, and a picked document into a
 * private path.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;

public class FileP2pUtil {

    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_MOVIES, path);
    }

    public static String copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_MUSIC, path);
    }

    public static String copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_PICTURES, path);
    }

    private static String copyToPublic(String type, String path) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(type), new File(path).getName());
        return FileUtils.copy(path, dest.getPath()) ? dest.getPath() : null;
    }

    public static boolean copyToPrivate(Uri uri, String destPath) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return in != null && FileIOUtils.writeFileFromIS(destPath, in);
        } catch (Exception e) {
            return false;
        }
    }
}
