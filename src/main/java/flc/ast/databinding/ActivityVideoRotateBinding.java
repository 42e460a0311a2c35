package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base binding for the video rotate screen; the fields follow the Impl's constructor order.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    /** ivGenerate */
    @NonNull
    public final ImageView a;
    /** ivTurnJx */
    @NonNull
    public final ImageView b;
    /** ivTurnLeft */
    @NonNull
    public final ImageView c;
    /** ivTurnRight */
    @NonNull
    public final ImageView d;
    /** ivVideoPlay */
    @NonNull
    public final ImageView e;
    /** ivVideoRotateBack */
    @NonNull
    public final ImageView f;
    /** llTurnJx */
    @NonNull
    public final StkLinearLayout g;
    /** llTurnLeft */
    @NonNull
    public final StkLinearLayout h;
    /** llTurnRight */
    @NonNull
    public final StkLinearLayout i;
    /** sbVideo */
    @NonNull
    public final SeekBar j;
    /** tvDeriveVideo */
    @NonNull
    public final TextView k;
    /** tvVideoSbLeft */
    @NonNull
    public final TextView l;
    /** tvVideoSbRight */
    @NonNull
    public final TextView m;
    /** videoView */
    @NonNull
    public final MyVideoView n;

    public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f
            , StkLinearLayout g, StkLinearLayout h, StkLinearLayout i, SeekBar j, TextView k
            , TextView l, TextView m, MyVideoView n
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
