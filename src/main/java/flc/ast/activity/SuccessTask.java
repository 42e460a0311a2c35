package flc.ast.activity;

public class SuccessTask implements Runnable {
    public final FormatConvertListener fmt;

    public SuccessTask(FormatConvertListener formatConvertListener) {
        this.fmt = formatConvertListener;
    }

    @Override
    public void run() {
        fmt.activity.mDataBinding.tvAudioFormatStart.setEnabled(true);//设置可点击
        fmt.activity.saveVideo(fmt.outPath, fmt.suffix);//保存转换后的文件
    }
}
