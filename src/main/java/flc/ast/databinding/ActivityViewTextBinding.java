/*
 * Stores twelve views of the video text screen in final fields. A subclass passes them to the
 * constructor, which forwards the binding component, root and observed-field count to
 * ViewDataBinding and assigns each view once; reading the input and drawing the text belong to the
 * binding's owner.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyVideoView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the video text screen: the player, the text layer over it, the text input and
 * the colour list.
 */
public abstract class ActivityViewTextBinding extends ViewDataBinding {
    /**
     * An EditText; nothing here copies its content into tvText.
     */
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView ivGenerate;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivViewTextBack;
    @NonNull
    public final ImageView ivVideoTextComp;
    @NonNull
    public final StkRecycleView rvText;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvDeriveVideo;
    /**
     * Despite the tv prefix this is a TextStickerView, not a TextView; use its own API rather than
     * assuming TextView methods.
     */
    @NonNull
    public final TextStickerView tvText;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final MyVideoView videoView;

    /**
     * Four ImageViews and three TextViews share types, so a swapped pair compiles but binds the
     * wrong view; keep this order.
     */
    public ActivityViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etText, ImageView ivGenerate, ImageView ivVideoPlay, ImageView ivViewTextBack
            , ImageView ivVideoTextComp, StkRecycleView rvText, SeekBar sbVideo, TextView tvDeriveVideo
            , TextStickerView tvText, TextView tvCurrentTime, TextView tvTotalTime, MyVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.ivGenerate = ivGenerate;
        this.ivVideoPlay = ivVideoPlay;
        this.ivViewTextBack = ivViewTextBack;
        this.ivVideoTextComp = ivVideoTextComp;
        this.rvText = rvText;
        this.sbVideo = sbVideo;
        this.tvDeriveVideo = tvDeriveVideo;
        this.tvText = tvText;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
