/*
 * Stores fourteen views of the rotate screen in final fields for direct access: six ImageViews,
 * three StkLinearLayouts, a SeekBar, three TextViews and a MyVideoView. The constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding, then assigns each view
 * once; no state or behaviour lives here.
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
 * Base binding for the video rotate screen; the fields follow the Impl's constructor order.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGenerate;
    @NonNull
    public final ImageView ivTurnJx;
    @NonNull
    public final ImageView ivTurnLeft;
    @NonNull
    public final ImageView ivTurnRight;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoRotateBack;
    /**
     * Each turn choice appears twice, as this StkLinearLayout and as an ImageView above with the
     * same suffix (Jx, Left, Right); these are separate fields holding separate views.
     */
    @NonNull
    public final StkLinearLayout llTurnJx;
    @NonNull
    public final StkLinearLayout llTurnLeft;
    @NonNull
    public final StkLinearLayout llTurnRight;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvDeriveVideo;
    /**
     * tvVideoSbLeft and tvVideoSbRight share the sbVideo prefix, but nothing here links them to
     * the bar; keeping them in step is the owner's job.
     */
    @NonNull
    public final TextView tvVideoSbLeft;
    @NonNull
    public final TextView tvVideoSbRight;
    @NonNull
    public final MyVideoView videoView;

    /**
     * Six ImageViews lead the list, so a swapped pair among them still compiles but binds the
     * wrong view; keep this order.
     */
    public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGenerate, ImageView ivTurnJx, ImageView ivTurnLeft, ImageView ivTurnRight,
            ImageView ivVideoPlay, ImageView ivVideoRotateBack, StkLinearLayout llTurnJx,
            StkLinearLayout llTurnLeft, StkLinearLayout llTurnRight, SeekBar sbVideo,
            TextView tvDeriveVideo, TextView tvVideoSbLeft, TextView tvVideoSbRight,
            MyVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGenerate = ivGenerate;
        this.ivTurnJx = ivTurnJx;
        this.ivTurnLeft = ivTurnLeft;
        this.ivTurnRight = ivTurnRight;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoRotateBack = ivVideoRotateBack;
        this.llTurnJx = llTurnJx;
        this.llTurnLeft = llTurnLeft;
        this.llTurnRight = llTurnRight;
        this.sbVideo = sbVideo;
        this.tvDeriveVideo = tvDeriveVideo;
        this.tvVideoSbLeft = tvVideoSbLeft;
        this.tvVideoSbRight = tvVideoSbRight;
        this.videoView = videoView;
    }
}
