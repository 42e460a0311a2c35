/*
 * Runnable that calls finish() on the activity it was built with, closing that screen whenever it
 * runs.
 */
package flc.ast.activity;

import android.app.Activity;

/**
 * After saving: closes the screen.
 */
public class FinishActivityRunnable implements Runnable {
    private final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
