/*
 * Keeps the player layout's two views in final fields; ActivityPlayBindingImpl finds them in the
 * inflated tree and hands them to the constructor, which forwards the rest to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

/**
 * Holds the player's back button and video view.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final MyVideoView vvPlay;

  public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayBack, MyVideoView vvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayBack = ivPlayBack;
    this.vvPlay = vvPlay;
  }
}
