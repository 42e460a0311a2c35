/*
 * Runs on the UI thread after a failed conversion, closing the progress dialog, enabling the start
 * button again and showing a failure toast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import genius.android.yingyu.R;

public class FailureTask implements Runnable {
    public final FormatConvertListener convertListener;

    public FailureTask(FormatConvertListener formatConvertListener) {
        this.convertListener = formatConvertListener;
    }

    @Override
    public void run() {
        convertListener.activity.myFormatTurnDialog.dismiss();
        convertListener.activity.mDataBinding.tvAudioFormatStart.setEnabled(true);//设置可点击
        ToastUtils.showShort(R.string.conv_def);//格式转换失败
    }
}
