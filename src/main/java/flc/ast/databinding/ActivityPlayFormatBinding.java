/*
 * Stores the views of one inflated layout in final fields for direct access; a subclass passes
 * them to the constructor, which forwards the binding component, root and observed-field count to
 * ViewDataBinding and assigns the rest. No state or logic lives here: reading or updating the
 * views is left to the screen that owns the binding.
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
 * Holds the play-and-convert screen's views: player, seek bar and times, format buttons, the name,
 * resolution, bit-rate and quality rows and the start button.
 */
public abstract class ActivityPlayFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final StkLinearLayout llFbl;

    @NonNull
    public final StkLinearLayout llFileName;

    @NonNull
    public final StkLinearLayout llMl;

    @NonNull
    public final StkLinearLayout llFormat;

    @NonNull
    public final StkLinearLayout llZl;

    /**
     * A plain SeekBar; no listener is attached here, so its range and callbacks are whatever the
     * owner sets.
     */
    @NonNull
    public final SeekBar sb;

    @NonNull
    public final TextView tvFileFblVal;

    @NonNull
    public final TextView tvFileNameVal;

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
    public final TextView tvFileMlVal;

    @NonNull
    public final TextView tvPlayFormatStart;

    @NonNull
    public final TextView tvPlayFormatText;

    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvFileZlVal;

    /**
     * MyVideoView adds nothing to VideoView, so the full VideoView API applies to this field.
     */
    @NonNull
    public final MyVideoView videoView;

    /**
     * Thirteen parameters are TextViews and five are StkLinearLayouts, so swapping two of one type
     * still compiles yet binds the wrong view; a subclass must follow this order exactly.
     * ActivityVideoFormatBinding takes the same type sequence under other names, but the two
     * classes are unrelated and cannot stand in for each other.
     */
    public ActivityPlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivVideoPlay, StkLinearLayout llFbl,
            StkLinearLayout llFileName, StkLinearLayout llMl, StkLinearLayout llFormat,
            StkLinearLayout llZl, SeekBar sb, TextView tvFileFblVal, TextView tvFileNameVal,
            TextView tvFormat3gp, TextView tvFormatAvi, TextView tvFormatMkv, TextView tvFormatMov,
            TextView tvFormatMp4, TextView tvFileMlVal, TextView tvPlayFormatStart,
            TextView tvPlayFormatText, TextView tvTime1, TextView tvTime2, TextView tvFileZlVal,
            MyVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivVideoPlay = ivVideoPlay;
        this.llFbl = llFbl;
        this.llFileName = llFileName;
        this.llMl = llMl;
        this.llFormat = llFormat;
        this.llZl = llZl;
        this.sb = sb;
        this.tvFileFblVal = tvFileFblVal;
        this.tvFileNameVal = tvFileNameVal;
        this.tvFormat3gp = tvFormat3gp;
        this.tvFormatAvi = tvFormatAvi;
        this.tvFormatMkv = tvFormatMkv;
        this.tvFormatMov = tvFormatMov;
        this.tvFormatMp4 = tvFormatMp4;
        this.tvFileMlVal = tvFileMlVal;
        this.tvPlayFormatStart = tvPlayFormatStart;
        this.tvPlayFormatText = tvPlayFormatText;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvFileZlVal = tvFileZlVal;
        this.videoView = videoView;
    }
}
