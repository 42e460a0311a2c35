/*
 * Stores the video format screen's views in final fields for direct access. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and assigns
 * each view once; nothing here reads or changes a view, so all behaviour belongs to the owner of
 * the binding.
 */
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
 * Holds the video format screen's views, each under its id; the fields follow the Impl's
 * constructor order.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoFormatBack;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final StkLinearLayout llFbl;

    @NonNull
    public final StkLinearLayout llFileName;

    @NonNull
    public final StkLinearLayout llMl;

    @NonNull
    public final StkLinearLayout llPlayFormatBottom;

    @NonNull
    public final StkLinearLayout llZl;

    /**
     * A plain SeekBar with no listener set here; range and callbacks come from the owner.
     */
    @NonNull
    public final SeekBar sbVideo;

    @NonNull
    public final TextView tvFbl;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFormat3gp;

    @NonNull
    public final TextView tvFormatAvi;

    @NonNull
    public final TextView tvFormatMkv;

    @NonNull
    public final TextView tvFormatMov;

    @NonNull
    public final TextView tvFormatMp4;

    @NonNull
    public final TextView tvMl;

    /**
     * tvStartFormat and tvVideoFormatStart are separate views despite their similar names; check
     * the field before wiring a click.
     */
    @NonNull
    public final TextView tvStartFormat;

    @NonNull
    public final TextView tvVideoFormatStart;

    @NonNull
    public final TextView tvVideoSbLeft;

    @NonNull
    public final TextView tvVideoSbRight;

    @NonNull
    public final TextView tvZl;

    /**
     * Typed as MyVideoView, which only forwards its constructors to VideoView.
     */
    @NonNull
    public final MyVideoView videoView;

    /**
     * With thirteen TextViews and five StkLinearLayouts, a swap between two of one type compiles
     * but binds the wrong view. ActivityPlayFormatBinding takes views of the same types in the
     * same order under other names, yet the classes are unrelated, so neither can stand in for the
     * other.
     */
    public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivVideoFormatBack, ImageView ivVideoPlay, StkLinearLayout llFbl,
            StkLinearLayout llFileName, StkLinearLayout llMl, StkLinearLayout llPlayFormatBottom,
            StkLinearLayout llZl, SeekBar sbVideo, TextView tvFbl, TextView tvFileName,
            TextView tvFormat3gp, TextView tvFormatAvi, TextView tvFormatMkv, TextView tvFormatMov,
            TextView tvFormatMp4, TextView tvMl, TextView tvStartFormat,
            TextView tvVideoFormatStart, TextView tvVideoSbLeft, TextView tvVideoSbRight,
            TextView tvZl, MyVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoFormatBack = ivVideoFormatBack;
        this.ivVideoPlay = ivVideoPlay;
        this.llFbl = llFbl;
        this.llFileName = llFileName;
        this.llMl = llMl;
        this.llPlayFormatBottom = llPlayFormatBottom;
        this.llZl = llZl;
        this.sbVideo = sbVideo;
        this.tvFbl = tvFbl;
        this.tvFileName = tvFileName;
        this.tvFormat3gp = tvFormat3gp;
        this.tvFormatAvi = tvFormatAvi;
        this.tvFormatMkv = tvFormatMkv;
        this.tvFormatMov = tvFormatMov;
        this.tvFormatMp4 = tvFormatMp4;
        this.tvMl = tvMl;
        this.tvStartFormat = tvStartFormat;
        this.tvVideoFormatStart = tvVideoFormatStart;
        this.tvVideoSbLeft = tvVideoSbLeft;
        this.tvVideoSbRight = tvVideoSbRight;
        this.tvZl = tvZl;
        this.videoView = videoView;
    }
}
