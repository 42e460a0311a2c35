/*
 * Stand-in for the maker's stark.common.basic StkPermissionHelper (its library is not served). The
 * maker's grouped names (stark.permission.ACCESS_AUDIO, ACCESS_IMAGE_VIDEO) stand for Android's
 * media permissions; request() answers onGranted when all are held, else onDenied.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String name : names) {
            if ("stark.permission.ACCESS_AUDIO".equals(name)) {
                helper.permissions.add(media ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(name)) {
                if (media) {
                    helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                helper.permissions.add(name);
            }
        }
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(false);
                return;
            }
        }
        callback.onGranted();
    }

    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean isHadReq) {
        }
    }
}
