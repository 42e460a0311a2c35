/*
 * Abstract binding for the home screen. It exposes the tab container, the two tab labels and six
 * entry labels as public final fields that HomeActivity wires up. ActivityHomeBindingImpl supplies
 * the actual views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home screen's tab container, its two tab labels and the entries to the screens no tab reaches.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeContainer;

    @NonNull
    public final TextView tvHomeConvert;

    @NonNull
    public final TextView tvHomeEdit;

    @NonNull
    public final TextView tvHomePlayFormat;

    @NonNull
    public final TextView tvHomePlayLink;

    @NonNull
    public final TextView tvHomePlayLocal;

    @NonNull
    public final TextView tvHomePriAlbum;

    @NonNull
    public final TextView tvHomePubAlbum;

    @NonNull
    public final TextView tvHomeVideoShoot;

    /**
     * Eight TextViews in a row must be passed in exactly this order, because swapped arguments
     * still compile but attach listeners to the wrong labels.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHomeContainer, TextView tvHomeConvert, TextView tvHomeEdit, TextView tvHomePlayFormat, TextView tvHomePlayLink, TextView tvHomePlayLocal, TextView tvHomePriAlbum, TextView tvHomePubAlbum, TextView tvHomeVideoShoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.tvHomeConvert = tvHomeConvert;
        this.tvHomeEdit = tvHomeEdit;
        this.tvHomePlayFormat = tvHomePlayFormat;
        this.tvHomePlayLink = tvHomePlayLink;
        this.tvHomePlayLocal = tvHomePlayLocal;
        this.tvHomePriAlbum = tvHomePriAlbum;
        this.tvHomePubAlbum = tvHomePubAlbum;
        this.tvHomeVideoShoot = tvHomeVideoShoot;
    }
}
