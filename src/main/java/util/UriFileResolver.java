package util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * The file behind a content or file uri, handed on to utilcodex's UriUtils.
 */
public class UriFileResolver {

    public static File uriToFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
