/*
 * Keeps the selector's four views in final fields; ActivitySelVideoBindingImpl maps each id to a
 * binding slot and passes the views to the constructor in this parameter order, which differs from
 * their slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the video selector's back button, list, empty view and import button.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelVideoBack;

  @NonNull
  public final StkLinearLayout llSelVideoNoData;

  @NonNull
  public final StkRecycleView rvSelVideoList;

  @NonNull
  public final TextView tvSelVideoImport;

  /**
   * ActivitySelVideoBindingImpl forwards 0 as _localFieldCount, since that subclass observes no
   * fields.
   */
  public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelVideoBack, StkLinearLayout llSelVideoNoData, StkRecycleView rvSelVideoList,
      TextView tvSelVideoImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelVideoBack = ivSelVideoBack;
    this.llSelVideoNoData = llSelVideoNoData;
    this.rvSelVideoList = rvSelVideoList;
    this.tvSelVideoImport = tvSelVideoImport;
  }
}
