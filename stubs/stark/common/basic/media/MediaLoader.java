/*
 * Stand-in for the maker's stark.common.basic MediaLoader (its library is not served): reads the
 * device's audio from the MediaStore, newest first.
 */
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    public static List<AudioBean> loadAudio() {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        List<AudioBean> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                list.add(new AudioBean(cursor.getString(1), cursor.getString(2), uri.toString(), cursor.getLong(3)));
            }
        }
        return list;
    }
}
