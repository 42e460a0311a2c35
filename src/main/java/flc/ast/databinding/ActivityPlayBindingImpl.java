/*
 * Finds the player layout's views and tracks whether a rebind is pending. The layout declares no
 * variables, so mDirtyFlags is the only state: invalidateAll sets it to 1, executeBindings clears
 * it and hasPendingBindings reads it, each under the binding's own lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets a slot in the array mapBindings fills; slot 0 is the root, so vvPlay lands in 1
    // and ivPlayBack in 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vvPlay, 1);
    sViewsWithIds.put(R.id.ivPlayBack, 2);
  }

  public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 3 is the slot count: the root plus the two ids above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (flc.ast.utils.MyVideoView) bindings[1]
            );
      ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // mDirtyFlags starts with every bit set; the constructor's call here narrows it to 1.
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

  /**
   * No variables exist, so nothing is stored; the result is true for any id.
   */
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
