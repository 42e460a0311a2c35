/*
 * Exposes the views of a picture picker screen as typed final fields: a back icon, a bottom bar,
 * the picture list and an import label. A subclass locates the views and passes them to the
 * constructor together with two container layouts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final StkLinearLayout bottomLayout;

  @NonNull
  public final StkRecycleView picList;

  @NonNull
  public final TextView importText;

  /**
   * Calls ViewDataBinding first, as Java requires, to record the component, the root and the
   * observed-field count.
   */
  public ActivitySelPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView backImage, StkLinearLayout container1,
      StkLinearLayout bottomLayout, StkRecycleView picList, TextView importText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.picList = picList;
    this.importText = importText;
  }
}
