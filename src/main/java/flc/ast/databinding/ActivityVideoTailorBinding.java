/*
 * Holds the ten views of the video tailor screen as public final fields.
 * ActivityVideoTailorBindingImpl builds the views and calls the constructor, which first
 * initialises ViewDataBinding and then stores each view. The CutView and the StkRecycleView are
 * the parts specific to this screen; the rest are the shared player, seek bar and button views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
    /**
     * Filled from the cutView id, slot 4 in the subclass. It is the first view parameter.
     */
    @NonNull
    public final CutView cvCutImage;
    @NonNull
    public final ImageView generateImage;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRecycleView rvTailor;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView deriveText;
    /**
     * Set from leftTimeText, which the subclass fills with tvVideoSbLeft from slot 6;
     * rightTimeText is tvVideoSbRight from slot 8.
     */
    @NonNull
    public final TextView tvVideoStart;
    @NonNull
    public final TextView rightTimeText;
    @NonNull
    public final MyVideoView videoView;

    /**
     * The parameter order, starting with cutView and then generateImage and playImage, is what the
     * subclass's argument list has to follow.
     */
    public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CutView cutView, ImageView generateImage, ImageView playImage
            , ImageView backImage, StkRecycleView tailorList, SeekBar seekBar, TextView deriveText
            , TextView leftTimeText, TextView rightTimeText, MyVideoView videoView
    ) {
        // Superclass setup runs before any field is assigned, and the subclass passes a local
        // field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCutImage = cutView;
        this.generateImage = generateImage;
        this.ivVideoPlay = playImage;
        this.backImage = backImage;
        this.rvTailor = tailorList;
        this.seekBar = seekBar;
        this.deriveText = deriveText;
        this.tvVideoStart = leftTimeText;
        this.rightTimeText = rightTimeText;
        this.videoView = videoView;
    }

}
