/*
 * On the UI thread after a successful conversion, enables the start button again and passes the
 * output path and suffix to saveVideo, which copies, renames and records the file.
 */
package flc.ast.activity;

public class SuccessTask implements Runnable {
    public final FormatConvertListener convertListener;

    public SuccessTask(FormatConvertListener formatConvertListener) {
        this.convertListener = formatConvertListener;
    }

    @Override
    public void run() {
        convertListener.activity.mDataBinding.tvAudioFormatStart.setEnabled(true);//设置可点击
        convertListener.activity.saveVideo(convertListener.outPath, convertListener.suffix);//保存转换后的文件
    }
}
