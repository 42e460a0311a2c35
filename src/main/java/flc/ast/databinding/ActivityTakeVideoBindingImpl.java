/*
 * Wires the CameraView screen binding from an inflated layout. Five ids map to slots 1 to 5, the
 * root fills slot 0, and each slot is cast to its type for the parent. The binding has no
 * variables, so its rebind cycle only sets and clears a dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityTakeVideoBindingImpl extends ActivityTakeVideoBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTakeVideoBack, 1);
    sViewsWithIds.put(R.id.ivTakeVideoReversal, 2);
    // The CameraView is found by id like the plain widgets and takes slot 3, even though it is the
    // first view argument passed to the parent.
    sViewsWithIds.put(R.id.cameraView, 3);
    sViewsWithIds.put(R.id.ivTakeVideoStart, 4);
    sViewsWithIds.put(R.id.tvTakeVideoTime, 5);
  }

  public ActivityTakeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityTakeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
      ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  /**
   * Setting the flag to 1 is enough to mark the whole binding stale; ViewDataBinding is then asked
   * to schedule executeBindings.
   */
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
