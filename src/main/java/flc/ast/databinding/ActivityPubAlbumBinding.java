/*
 * Gives an album screen typed access to its views: four icons, an empty-state layout, delete and
 * bottom bars, and the album list. A subclass finds these views in the inflated tree and passes
 * them to the constructor, which keeps them in final fields so callers never look them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPubAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final StkLinearLayout noDataLayout;

  @NonNull
  public final StkRelativeLayout deleteLayout;

  @NonNull
  public final StkRelativeLayout bottomLayout;

  @NonNull
  public final StkRecycleView albumList;

  /**
   * The super call must come first so that ViewDataBinding records the component, the root and the
   * observed-field count before the views are stored.
   */
  public ActivityPubAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView addImage, ImageView backImage, ImageView deleteImage,
      ImageView moreImage, StkLinearLayout noDataLayout, StkRelativeLayout deleteLayout,
      StkRelativeLayout bottomLayout, StkRecycleView albumList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.backImage = backImage;
    this.deleteImage = deleteImage;
    this.moreImage = moreImage;
    this.noDataLayout = noDataLayout;
    this.deleteLayout = deleteLayout;
    this.bottomLayout = bottomLayout;
    this.albumList = albumList;
  }
}
