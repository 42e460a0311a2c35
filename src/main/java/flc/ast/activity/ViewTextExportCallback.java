/*
 * Turns the caption overlay of ViewTextActivity into a PNG and burns it into the video as a
 * full-frame sticker. doBackground renders tvText to a bitmap and saves it; accept receives the
 * save result, builds the edit and passes it to EpEditor with a VideoTextEditorListener.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.databinding.ActivityViewTextBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.BitmapSaver;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ViewTextExportCallback implements RxUtil.Callback<Boolean> {

    /**
     * Set in doBackground and read in accept, so accept depends on doBackground having run first.
     */
    public String imagePath;
    public final ViewTextActivity activity;

    public ViewTextExportCallback(ViewTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Bitmap textBitmap = BitmapSaver.viewToBitmap(activity.mDataBinding.tvText); // 获取文字Bitmap
        imagePath = FileUtil.generateFilePath("/myTemp", activity.getString(R.string.unit_png));

        emitter.onNext(ImageUtils.save(
                textBitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG, 100, false));
    }

    @Override
    public void accept(Boolean flag) {
        // A failed save (false) ends the export here, and no edit runs.
        if (flag) {
            // The sticker starts at the top-left and is stretched to the video's pixel size, so
            // the overlay, sized to the video view, covers the whole frame; if the player wasn't
            // prepared yet, both sizes are 0.
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false); // 声明一个贴纸资源
            epDraw.setRotate(0f);

            String outPath = FileUtil.generateFilePath("/myTemp", activity.getString(R.string.unit_mp4));

            EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath); // 设置保存的路径
            EpVideo epVideo = new EpVideo(ViewTextActivity.videoPath); // 用一个视频实例化一个待被编辑的实例
            epVideo.addDraw(epDraw); // 添加一个绘图贴纸
            EpEditor.exec(epVideo, outputOption, new VideoTextEditorListener(this, outPath)); //执行编辑指令
        }
    }
}
