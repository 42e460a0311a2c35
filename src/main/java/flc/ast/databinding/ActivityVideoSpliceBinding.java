/*
 * Holds the ten views of the video splice screen as public final fields so screen code can reach
 * them directly. The subclass ActivityVideoSpliceBindingImpl builds the views and passes them to
 * the constructor, which forwards the first three arguments to ViewDataBinding and stores the
 * rest.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoSpliceBinding extends ViewDataBinding {
    /**
     * Receives the view with id ivGenerate, bindings slot 10 in the subclass.
     */
    @NonNull
    public final ImageView generateImage;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRecycleView rvVideoSpliceList;
    @NonNull
    public final SeekBar sbVideoSplice;
    @NonNull
    public final TextView deriveText;
    /**
     * Set from the leftTimeText parameter, which the subclass fills with tvVideoSbLeft from slot
     * 5. tvTotalTime gets tvVideoSbRight from slot 7 in the same way.
     */
    @NonNull
    public final TextView tvPlayTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final MyVideoView videoView;

    /**
     * The parameter names differ from the field names (playImage becomes ivVideoPlay, seekBar
     * becomes sbVideoSplice), so callers must follow the parameter order rather than the field
     * names.
     */
    public ActivityVideoSpliceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView generateImage, ImageView playImage, ImageView addImage
            , ImageView backImage, StkRecycleView spliceList, SeekBar seekBar, TextView deriveText
            , TextView leftTimeText, TextView rightTimeText, MyVideoView videoView
    ) {
        // The superclass must be set up before any field is assigned. The subclass passes 0 as the
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.generateImage = generateImage;
        this.ivVideoPlay = playImage;
        this.addImage = addImage;
        this.backImage = backImage;
        this.rvVideoSpliceList = spliceList;
        this.sbVideoSplice = seekBar;
        this.deriveText = deriveText;
        this.tvPlayTime = leftTimeText;
        this.tvTotalTime = rightTimeText;
        this.videoView = videoView;
    }

}
