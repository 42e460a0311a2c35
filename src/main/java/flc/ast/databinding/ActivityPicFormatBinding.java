/*
 * Stores the views of one inflated layout in final fields so callers reach each view directly,
 * without a lookup by id. A subclass finds the views in the tree and passes them to the
 * constructor, which forwards the binding component, root view and count of observed local fields
 * to ViewDataBinding before assigning each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the picture format screen's views: the picture, its source format, the format buttons,
 * the name row and the start button.
 */
public abstract class ActivityPicFormatBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final StkLinearLayout llFileName;

    @NonNull
    public final StkLinearLayout llPicFormatBottom;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFormatJpg;

    @NonNull
    public final TextView tvFormatPng;

    @NonNull
    public final TextView tvFormatWebp;

    @NonNull
    public final TextView tvPicFormatStart;

    @NonNull
    public final TextView tvSourceFormat;

    /**
     * Six TextViews, two StkLinearLayouts and two ImageViews share types, so a subclass that swaps
     * two arguments of one type still compiles but binds the wrong view; keep this order.
     */
    public ActivityPicFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivBack,
            ImageView ivPicture, StkLinearLayout llFileName, StkLinearLayout llPicFormatBottom,
            TextView tvFileName, TextView tvFormatJpg, TextView tvFormatPng, TextView tvFormatWebp,
            TextView tvPicFormatStart, TextView tvSourceFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.ivPicture = ivPicture;
        this.llFileName = llFileName;
        this.llPicFormatBottom = llPicFormatBottom;
        this.tvFileName = tvFileName;
        this.tvFormatJpg = tvFormatJpg;
        this.tvFormatPng = tvFormatPng;
        this.tvFormatWebp = tvFormatWebp;
        this.tvPicFormatStart = tvPicFormatStart;
        this.tvSourceFormat = tvSourceFormat;
    }
}
