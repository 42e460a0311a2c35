/*
 * Gives a screen built around MyVideoView typed access to its ten views: three icons, a
 * StkRecycleView, a SeekBar, three TextViews, a TextStickerView and the video view. A subclass
 * finds them in the inflated layout and passes them in, and the constructor keeps each one in a
 * final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyVideoView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView generateImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final StkRecycleView bgColorList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView deriveText;

  @NonNull
  public final TextStickerView stickerViewText;

  @NonNull
  public final TextView leftTimeText;

  @NonNull
  public final TextView rightTimeText;

  @NonNull
  public final MyVideoView videoView;

  /**
   * The parameter order here fixes the order in which a subclass must pass the views;
   * ViewDataBinding is called first with the component, the root and the observed-field count.
   */
  public ActivityVideoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView generateImage, ImageView backImage, ImageView playImage,
      StkRecycleView bgColorList, SeekBar seekBar, TextView deriveText,
      TextStickerView stickerViewText, TextView leftTimeText, TextView rightTimeText,
      MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generateImage = generateImage;
    this.backImage = backImage;
    this.playImage = playImage;
    this.bgColorList = bgColorList;
    this.seekBar = seekBar;
    this.deriveText = deriveText;
    this.stickerViewText = stickerViewText;
    this.leftTimeText = leftTimeText;
    this.rightTimeText = rightTimeText;
    this.videoView = videoView;
  }
}
