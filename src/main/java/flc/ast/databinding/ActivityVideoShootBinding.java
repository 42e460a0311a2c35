package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityVideoShootBinding extends ViewDataBinding {
  /** cameraView */
  @NonNull
  public final CameraView a;

  /** ivVideoShootBack */
  @NonNull
  public final ImageView b;

  /** ivVideoShootChu */
  @NonNull
  public final ImageView c;

  /** ivVideoShootDelay */
  @NonNull
  public final ImageView d;

  /** ivVideoShootLight */
  @NonNull
  public final ImageView e;

  /** ivVideoShootStart */
  @NonNull
  public final ImageView f;

  /** llContainer */
  @NonNull
  public final StkLinearLayout g;

  /** tvDelay */
  @NonNull
  public final TextView h;

  /** tvVideoShootTime */
  @NonNull
  public final TextView i;

  public ActivityVideoShootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f,
      StkLinearLayout g, TextView h, TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }
}
