/*
 * Runs on the UI thread after a successful background-colour job and switches the preview to the
 * new file.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import genius.android.yingyu.R;

public class BgSuccessTask implements Runnable {
    public final BgEditorListener editorListener;

    public BgSuccessTask(BgEditorListener editorListener) {
        this.editorListener = editorListener;
    }

    @Override
    public void run() {
        editorListener.activity.dismissDialog();
        // Writing the output into the static outPath makes a later save copy this generated video
        // instead of the original.
        VideoBgActivity.outPath = editorListener.outputPath;
        editorListener.activity.mDataBinding.videoView.setVideoPath(VideoBgActivity.outPath);
        editorListener.activity.mDataBinding.videoView.seekTo(1);
        editorListener.activity.mDataBinding.playImage.setImageResource(R.drawable.zanting1);
        editorListener.activity.mDataBinding.videoView.start();
        editorListener.activity.startTime();
        ToastUtils.showShort(R.string.save_to_album);
    }
}
