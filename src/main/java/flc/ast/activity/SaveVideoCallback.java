/*
 * Copies the clip at TakeCompActivity.videoPath to a place chosen by the task's saveMode. It then
 * closes the activity's dialog and shows a matching toast. doBackground does the copy and emits
 * one empty value, which accept ignores.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SaveVideoCallback implements RxUtil.Callback<String> {

    private final SaveVideoTask task;

    public SaveVideoCallback(SaveVideoTask task) {
        this.task = task;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // Mode 0 goes through FileP2pUtil into public storage. Modes 1 and 2 copy to a new .mp4
        // path under /AlbumPublic or /AlbumPrivacy. Any other mode copies nothing but still emits.
        if (task.saveMode == 0) {
            FileP2pUtil.copyPrivateVideoToPublic(task.activity.mContext, TakeCompActivity.videoPath);
        } else if (task.saveMode == 1) {
            String newPath = FileUtil.generateFilePath("/AlbumPublic", ".mp4");
            FileUtils.copy(TakeCompActivity.videoPath, newPath);
        } else if (task.saveMode == 2) {
            String newPath = FileUtil.generateFilePath("/AlbumPrivacy", ".mp4");
            FileUtils.copy(TakeCompActivity.videoPath, newPath);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        // The dialog closes before the mode check, so an unknown mode still clears it, just
        // without a toast.
        task.activity.dismissDialog();
        int resTip;
        if (task.saveMode == 0) {
            resTip = R.string.save_to_album;
        } else if (task.saveMode == 1) {
            resTip = R.string.save_to_public_album;
        } else if (task.saveMode == 2) {
            resTip = R.string.save_to_privacy_album;
        } else {
            return;
        }
        ToastUtils.showShort(resTip);
    }
}
