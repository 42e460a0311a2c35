/*
 * Holds the nine views of the video upend screen as public final fields.
 * ActivityVideoUpendBindingImpl builds the views and passes them to the constructor, which
 * initialises ViewDataBinding before storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGenerate;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoUpend;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvDeriveVideo;
    /**
     * Takes leftTimeText, which the subclass fills with tvVideoSbLeft from slot 5; tvEndVideo
     * takes tvVideoSbRight from slot 7.
     */
    @NonNull
    public final TextView tvStartVideo;
    @NonNull
    public final TextView tvEndVideo;
    /**
     * The MyVideoView comes last in the parameter list and in the subclass's argument list, from
     * slot 3.
     */
    @NonNull
    public final MyVideoView videoView;

    /**
     * The fields are set in the order of the parameters.
     */
    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView generateImage, ImageView playImage, ImageView upendImage
            , ImageView backImage, SeekBar seekBar, TextView deriveText, TextView leftTimeText
            , TextView rightTimeText, MyVideoView videoView
    ) {
        // The subclass passes 0 local fields, so no observable field is registered here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGenerate = generateImage;
        this.ivVideoPlay = playImage;
        this.ivVideoUpend = upendImage;
        this.ivBack = backImage;
        this.seekBar = seekBar;
        this.tvDeriveVideo = deriveText;
        this.tvStartVideo = leftTimeText;
        this.tvEndVideo = rightTimeText;
        this.videoView = videoView;
    }

}
