/*
 * Keeps nine views of a playback screen in final fields: back and play images, a progress SeekBar,
 * three action labels, current and total time labels and a VideoView. Unlike the other player
 * bindings here, its videoView is the framework VideoView rather than MyVideoView, so code typed
 * for MyVideoView cannot take it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTakeCompBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView downloadVideoText;

  @NonNull
  public final TextView savePriText;

  @NonNull
  public final TextView savePubText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final VideoView videoView;

  /**
   * Five TextViews and two ImageViews share types, so a swapped pair still compiles but binds the
   * wrong view; keep the order.
   */
  public ActivityTakeCompBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView playImage, SeekBar progressSeekBar, TextView downloadVideoText,
      TextView savePriText, TextView savePubText, TextView currentTimeText, TextView totalTimeText,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.playImage = playImage;
    this.progressSeekBar = progressSeekBar;
    this.downloadVideoText = downloadVideoText;
    this.savePriText = savePriText;
    this.savePubText = savePubText;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.videoView = videoView;
  }
}
