package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

/**
 * This is the base binding for the video upend screen and holds the typed view references.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView generateImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView deriveText;
    @NonNull
    public final TextView leftTimeText;
    @NonNull
    public final TextView rightTimeText;
    @NonNull
    public final MyVideoView videoView;

    /**
     * The third ImageView (upendImage) is accepted but never stored, so no field reaches that
     * view. The remaining fields are set in the order of the parameters.
     */
    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView generateImage, ImageView playImage, ImageView upendImage
            , ImageView backImage, SeekBar seekBar, TextView deriveText, TextView leftTimeText
            , TextView rightTimeText, MyVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generateImage = generateImage;
        this.playImage = playImage;
        this.backImage = backImage;
        this.seekBar = seekBar;
        this.deriveText = deriveText;
        this.leftTimeText = leftTimeText;
        this.rightTimeText = rightTimeText;
        this.videoView = videoView;
    }

}
