/*
 * Switches the conversion dialog to its finished state when progress reaches 100, showing the
 * completion button, which leads back to HomeActivity, and replacing the title and text with the
 * completion strings.
 */
package flc.ast.activity;

import android.view.View;

import genius.android.yingyu.R;

public class ProgressDoneTask implements Runnable {
    public final FormatConvertListener convertListener;

    public ProgressDoneTask(FormatConvertListener formatConvertListener) {
        this.convertListener = formatConvertListener;
    }

    @Override
    public void run() {
        convertListener.activity.dialogFormatTurnComp.setVisibility(View.VISIBLE);
        convertListener.activity.dialogFormatTurnTitle.setText(convertListener.activity.getString(R.string.format_comp_title));
        convertListener.activity.dialogFormatTurnText.setText(convertListener.activity.getString(R.string.format_comp_tip));
    }
}
