/*
 * Runs on the UI thread after a failed background-colour job: it closes the progress dialog on the
 * listener's activity and shows a failure toast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import genius.android.yingyu.R;

public class BgFailureTask implements Runnable {
    public final BgEditorListener editorListener;

    public BgFailureTask(BgEditorListener editorListener) {
        this.editorListener = editorListener;
    }

    @Override
    public void run() {
        editorListener.activity.dismissDialog();
        ToastUtils.showShort(R.string.add_bg_def);
    }
}
