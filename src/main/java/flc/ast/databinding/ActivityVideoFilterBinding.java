/*
 * Holds typed references to a screen built around MyVideoView with three ImageViews, three
 * TextViews, a StkRecycleView and a SeekBar. A subclass locates the nine views in the inflated
 * layout and passes them to the constructor, which stores each one in a final field so callers
 * skip id lookups.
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

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final StkRecycleView listView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final MyVideoView videoView;

  /**
   * ViewDataBinding must receive the component, the root and the observed-field count before the
   * fields are set, since Java allows no statement before the super call.
   */
  public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, StkRecycleView listView,
      SeekBar seekBar, TextView firstText, TextView secondText, TextView thirdText,
      MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.listView = listView;
    this.seekBar = seekBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.videoView = videoView;
  }
}
