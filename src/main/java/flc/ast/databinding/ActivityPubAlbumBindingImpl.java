/*
 * Wires the album screen binding in one walk of the inflated tree, which fills an array of views
 * by slot; the constructor then casts each slot to its widget type for the parent. With no layout
 * variables or observed fields, rebinding only sets a dirty flag in invalidateAll and clears it in
 * executeBindings, both under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPubAlbumBindingImpl extends ActivityPubAlbumBinding {

  /**
   * The key is a view id and the value is its slot in the bindings array; for example
   * ivPubAlbumBack maps to 1, so that ImageView reaches the parent as backImage.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPubAlbumBack, 1);
    sViewsWithIds.put(R.id.ivPubAlbumMore, 2);
    sViewsWithIds.put(stark.common.basic.R.id.container, 3);
    sViewsWithIds.put(R.id.rvPubAlbumList, 4);
    sViewsWithIds.put(R.id.llPubAlbumNoData, 5);
    sViewsWithIds.put(R.id.rlSelVideoBottom, 6);
    sViewsWithIds.put(R.id.ivPubAlbumAdd, 7);
    sViewsWithIds.put(R.id.rlPubAlbumDelete, 8);
    sViewsWithIds.put(R.id.ivPubAlbumDelete, 9);
  }

  public ActivityPubAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Ten slots hold the root at 0 and the nine ids at 1 to 9; the null argument means no
      // included layouts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityPubAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[8]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            );
      ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
      // Once the root's layout tag is cleared, setRootTag links this binding to the root view so
      // it can be found from that view later.
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
