/*
 * Receives EpEditor's callbacks for one conversion and moves each one onto the UI thread with
 * runOnUiThread. It carries the activity, output path and suffix that FailureTask,
 * ProgressDoneTask and SuccessTask read.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import android.widget.ProgressBar;

import genius.android.yingyu.R;

import java.text.DecimalFormat;

//转换监听
public class FormatConvertListener implements OnEditorListener {
    public final AudioFormatActivity activity;
    public final String outPath;
    public final String suffix;

    public FormatConvertListener(AudioFormatActivity audioFormatActivity, String outPath, String suffix) {
        this.activity = audioFormatActivity;
        this.outPath = outPath;
        this.suffix = suffix;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new FailureTask(this));
    }

    @Override
    public void onProgress(float progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress arrives as a fraction, so 0.5 becomes 50 on the bar and in the
                // percentage label.
                activity.pbFormat.setProgress((int) (progress * 100));//更新进度

                activity.dialogFormatPro.setText(new DecimalFormat(activity.getString(R.string.unit_num1)).format(progress * 100) + activity.getString(R.string.unit_percent));
            }
        });
        // Only a value of exactly 1.0 posts ProgressDoneTask, which switches the dialog to its
        // finished state; this is separate from onSuccess, which saves the file.
        if (progress * 100 == 100f) {
            activity.runOnUiThread(new ProgressDoneTask(this));
        }
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SuccessTask(this));
    }
}
