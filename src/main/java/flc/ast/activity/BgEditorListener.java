/*
 * Bridges an EpEditor background-colour job back to VideoBgActivity. Each callback builds a task
 * and runs it on the UI thread, so the activity's dialog and views are only touched on the main
 * thread. Success and failure are handed to BgSuccessTask and BgFailureTask, which read this
 * listener's activity and output path.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import genius.android.yingyu.R;

import java.text.DecimalFormat;

/**
 * Receives EpEditor callbacks for a background-colour job. Success, failure and progress are
 * moved to the UI thread.
 */
public class BgEditorListener implements OnEditorListener {
    public final VideoBgActivity activity;
    public final String outputPath;

    public BgEditorListener(VideoBgActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new BgSuccessTask(this));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new BgFailureTask(this));
    }

    @Override
    public void onProgress(float progress) {
        // Progress is scaled by 100 before the resource pattern formats it, so 0.42 becomes 42.
        String resultPer = activity.getString(R.string.add_bg_ing) + new DecimalFormat(activity.getString(R.string.unit_num1)).format(progress * 100) + activity.getString(R.string.unit_percent);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showDialog(resultPer);
            }
        });
    }
}
