package flc.ast.activity;

import android.view.View;

import genius.android.yingyu.R;

public class ProgressDoneTask implements Runnable {
    public final FormatConvertListener fmt;

    public ProgressDoneTask(FormatConvertListener formatConvertListener) {
        this.fmt = formatConvertListener;
    }

    @Override
    public void run() {
        fmt.activity.dialogFormatTurnComp.setVisibility(View.VISIBLE);
        fmt.activity.dialogFormatTurnTitle.setText(fmt.activity.getString(R.string.format_comp_title));
        fmt.activity.dialogFormatTurnText.setText(fmt.activity.getString(R.string.format_comp_tip));
    }
}
