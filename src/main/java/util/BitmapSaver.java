package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A view drawn into a bitmap.
 */
public class BitmapSaver {

    /**
     * The view as it is laid out, drawn on a transparent ARGB bitmap of its size.
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because createBitmap throws when the width or height
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
