/*
 * Creates the picture picker binding. mapBindings scans the inflated tree into seven slots, slot 0
 * for the root and slots 1 to 6 for the ids listed below, and the constructor casts them for the
 * parent. The layout declares no variables or observable fields, so the rebind cycle only toggles
 * a dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivitySelPicBindingImpl extends ActivitySelPicBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSelPicBack, 1);
    // This id comes from the shared library's resources rather than the app's, and its view fills
    // slot 2.
    sViewsWithIds.put(stark.common.basic.R.id.container, 2);
    sViewsWithIds.put(R.id.rvSelPicList, 3);
    sViewsWithIds.put(R.id.llSelPicNoData, 4);
    sViewsWithIds.put(R.id.llSelPicBottom, 5);
    sViewsWithIds.put(R.id.tvSelPicImport, 6);
  }

  public ActivitySelPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven is the root plus six mapped ids; a smaller count would leave no room in the array
      // for slot 6, the import label.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivitySelPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
      ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
