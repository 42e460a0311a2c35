/*
 * Keeps the private album screen's views as final fields: four icons, the list with its empty
 * layout, a delete bar and a bottom bar. The constructor sets each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPriAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPriAlbumAdd;

  @NonNull
  public final ImageView ivPriAlbumBack;

  @NonNull
  public final ImageView ivPriAlbumDelete;

  @NonNull
  public final ImageView ivPriAlbumMore;

  @NonNull
  public final StkLinearLayout noDataLayout;

  @NonNull
  public final StkRelativeLayout deleteLayout;

  @NonNull
  public final StkRelativeLayout bottomLayout;

  @NonNull
  public final StkRecycleView albumList;

  public ActivityPriAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivPriAlbumAdd, ImageView ivPriAlbumBack,
      ImageView ivPriAlbumDelete, ImageView ivPriAlbumMore, StkLinearLayout llPriAlbumNoData,
      StkRelativeLayout rlPriAlbumDelete, StkRelativeLayout rlSelVideoBottom,
      StkRecycleView rvPriAlbumList) {
    // The superclass stores the root and the local field count; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriAlbumAdd = ivPriAlbumAdd;
    this.ivPriAlbumBack = ivPriAlbumBack;
    this.ivPriAlbumDelete = ivPriAlbumDelete;
    this.ivPriAlbumMore = ivPriAlbumMore;
    // The no-data layout becomes noDataLayout, and rlPriAlbumDelete becomes deleteLayout.
    this.noDataLayout = llPriAlbumNoData;
    this.deleteLayout = rlPriAlbumDelete;
    // The bottom bar comes from the rlSelVideoBottom parameter, and the list from rvPriAlbumList
    // as albumList.
    this.bottomLayout = rlSelVideoBottom;
    this.albumList = rvPriAlbumList;
  }
}
