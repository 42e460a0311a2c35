/*
 * A Runnable that, when run, passes a SaveVideoCallback holding this activity and save mode to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public class SaveVideoTask implements Runnable {

    public final TakeCompActivity activity;
    public final int saveMode;

    public SaveVideoTask(TakeCompActivity activity, int saveMode) {
        this.activity = activity;
        this.saveMode = saveMode;
    }

    @Override
    public void run() {
        RxUtil.create(new SaveVideoCallback(this));
    }
}
