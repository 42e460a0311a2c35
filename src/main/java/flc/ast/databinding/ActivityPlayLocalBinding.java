/*
 * Exposes the local playback screen's views as final fields: the back and delete icons, the list,
 * its empty layout, the bottom bar and the import text. Each field is set once in the constructor.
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

public abstract class ActivityPlayLocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayLocalBack;

  @NonNull
  public final ImageView ivPlayLocalDelete;

  @NonNull
  public final StkLinearLayout bottomLayout;

  @NonNull
  public final StkLinearLayout noDataLayout;

  @NonNull
  public final StkRecycleView localList;

  @NonNull
  public final TextView tvPlayLocalImport;

  public ActivityPlayLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivPlayLocalBack, ImageView ivPlayLocalDelete,
      StkLinearLayout llPlayLocalBottom, StkLinearLayout llPlayLocalNoData,
      StkRecycleView rvPlayLocalList, TextView tvPlayLocalImport) {
    // The superclass receives the local field count; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayLocalBack = ivPlayLocalBack;
    this.ivPlayLocalDelete = ivPlayLocalDelete;
    // The bottom bar is exposed as bottomLayout, the no-data layout as noDataLayout and the list
    // as localList. Callers use these field names instead of the layout ids.
    this.bottomLayout = llPlayLocalBottom;
    this.noDataLayout = llPlayLocalNoData;
    this.localList = rvPlayLocalList;
    this.tvPlayLocalImport = tvPlayLocalImport;
  }
}
