package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import VideoHandle.OnEditorListener;
import genius.android.yingyu.R;
import java.text.DecimalFormat;

/**
 * Receives EpEditor callbacks for a text export. Success, failure and progress are moved to the UI
 * thread.
 */
public class VideoTextEditorListener implements OnEditorListener {
    public final ViewTextExportCallback callback;
    /**
     * The file this job writes. It becomes the screen's videoPath only on success.
     */
    public final String outputPath;

    public VideoTextEditorListener(ViewTextExportCallback callback, String outputPath) {
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        final ViewTextActivity activity = callback.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                // Later exports and saves use the video with the text on it.
                ViewTextActivity.videoPath = outputPath;
                activity.mDataBinding.videoView.setVideoPath(outputPath);
                // Starts from 1 ms, the head of the new file.
                activity.mDataBinding.videoView.seekTo(1);
                // Icon and playback are switched together so the button matches the playing state.
                activity.mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                activity.mDataBinding.videoView.start();
            }
        });
    }

    @Override
    public void onFailure() {
        // On failure videoPath is kept, so the earlier video stays in use.
        final ViewTextActivity activity = callback.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                ToastUtils.showShort(R.string.add_text_def);
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        ViewTextActivity activity = callback.activity;
        // progress is a fraction, multiplied by 100 for the percent text: 0.425 becomes 42.5
        // before the unit_num1 pattern formats it.
        String resultPer = activity.getString(R.string.add_text_ing) + new DecimalFormat(activity.getString(R.string.unit_num1)).format(progress * 100) + activity.getString(R.string.unit_percent);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // showDialog reuses one dialog, so each update only replaces its text.
                activity.showDialog(resultPer);
            }
        });
    }
}
