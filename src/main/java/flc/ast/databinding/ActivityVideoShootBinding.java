/*
 * Keeps nine views of the shooting screen in final fields: a CameraView from the otaliastudios
 * cameraview library, five ImageViews, a StkLinearLayout and two TextViews. The CameraView is only
 * stored here; opening it, tying it to a lifecycle and recording are left to the screen that owns
 * the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityVideoShootBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivVideoShootBack;

  @NonNull
  public final ImageView ivVideoShootChu;

  @NonNull
  public final ImageView ivVideoShootDelay;

  @NonNull
  public final ImageView ivVideoShootLight;

  @NonNull
  public final ImageView ivVideoShootStart;

  @NonNull
  public final StkLinearLayout llContainer;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvVideoShootTime;

  /**
   * Five ImageViews and two TextViews share types, so a swap within either group compiles but
   * binds the wrong view; keep this order.
   */
  public ActivityVideoShootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView ivVideoShootBack, ImageView ivVideoShootChu,
      ImageView ivVideoShootDelay, ImageView ivVideoShootLight, ImageView ivVideoShootStart,
      StkLinearLayout llContainer, TextView tvDelay, TextView tvVideoShootTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivVideoShootBack = ivVideoShootBack;
    this.ivVideoShootChu = ivVideoShootChu;
    this.ivVideoShootDelay = ivVideoShootDelay;
    this.ivVideoShootLight = ivVideoShootLight;
    this.ivVideoShootStart = ivVideoShootStart;
    this.llContainer = llContainer;
    this.tvDelay = tvDelay;
    this.tvVideoShootTime = tvVideoShootTime;
  }
}
