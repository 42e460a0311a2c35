package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home screen's tab container and its two tab labels.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeContainer;

    @NonNull
    public final TextView tvHomeConvert;

    @NonNull
    public final TextView tvHomeEdit;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHomeContainer, TextView tvHomeConvert, TextView tvHomeEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.tvHomeConvert = tvHomeConvert;
        this.tvHomeEdit = tvHomeEdit;
    }
}
