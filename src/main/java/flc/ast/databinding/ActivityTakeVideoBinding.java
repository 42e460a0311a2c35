/*
 * Holds typed references to a screen built around a CameraView: the preview itself, back, reversal
 * and start icons, and a time label. The constructor stores the views that a subclass has already
 * found in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityTakeVideoBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView reversalImage;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView timeText;

  /**
   * The super call records the component, the root and the observed-field count before the five
   * views are assigned.
   */
  public ActivityTakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView backImage, ImageView reversalImage, ImageView startImage,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.backImage = backImage;
    this.reversalImage = reversalImage;
    this.startImage = startImage;
    this.timeText = timeText;
  }
}
