/*
 * Exposes the nine views of a screen that pairs MyVideoView with a ScrollClipVideoTrackView: three
 * icons, a SeekBar, three TextViews, the track view and the video view. A subclass supplies them
 * from the inflated layout, and the constructor keeps each one in a final field for direct access.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyVideoView;

public abstract class ActivityVideoCutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView generateImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView deriveText;

  @NonNull
  public final TextView leftTimeText;

  @NonNull
  public final TextView rightTimeText;

  @NonNull
  public final ScrollClipVideoTrackView trackView;

  @NonNull
  public final MyVideoView videoView;

  /**
   * ViewDataBinding gets the component, the root and the observed-field count first; each view
   * argument then fills the field of the same name.
   */
  public ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView generateImage, ImageView backImage, ImageView playImage, SeekBar seekBar,
      TextView deriveText, TextView leftTimeText, TextView rightTimeText,
      ScrollClipVideoTrackView trackView, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generateImage = generateImage;
    this.backImage = backImage;
    this.playImage = playImage;
    this.seekBar = seekBar;
    this.deriveText = deriveText;
    this.leftTimeText = leftTimeText;
    this.rightTimeText = rightTimeText;
    this.trackView = trackView;
    this.videoView = videoView;
  }
}
