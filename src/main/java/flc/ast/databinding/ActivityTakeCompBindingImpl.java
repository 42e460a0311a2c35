/*
 * Builds the binding for a screen that holds a VideoView with a play icon, a SeekBar and five
 * TextViews. One scan of the inflated tree fills ten slots. The constructor casts nine of them for
 * the parent and clears the root's tag. The rebind cycle only flips a dirty flag, because nothing
 * is bound by expression.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityTakeCompBindingImpl extends ActivityTakeCompBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTakeCompoBack, 1);
    sViewsWithIds.put(R.id.tvDownloadVideo, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.ivVideoPlay, 4);
    sViewsWithIds.put(R.id.tvVideoSbLeft, 5);
    sViewsWithIds.put(R.id.sbVideo, 6);
    sViewsWithIds.put(R.id.tvVideoSbRight, 7);
    sViewsWithIds.put(R.id.tvSavePub, 8);
    sViewsWithIds.put(R.id.tvSavePri, 9);
  }

  public ActivityTakeCompBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityTakeCompBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not slot order: slot 6, the
      // SeekBar, is passed third, while slot 3, the VideoView, comes last.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.VideoView) bindings[3]
            );
      ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
      setRootTag(root);
      // Marks the binding dirty and requests a rebind once the tags are in place; until
      // executeBindings runs, hasPendingBindings reports true.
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

  /**
   * No observable fields are tracked, because the constructor passed 0 as the local field count,
   * so a field change never triggers a rebind.
   */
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
