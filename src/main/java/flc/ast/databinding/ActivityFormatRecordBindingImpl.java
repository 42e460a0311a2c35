/*
 * Fills the format record binding's view fields from the inflated layout and keeps only the dirty
 * flag needed to report and clear pending binds. Inflation walks the tree once through the static
 * id table, the private constructor casts the found views by slot, and the first bind is then
 * scheduled. The invalidate, check and bind methods share mDirtyFlags under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityFormatRecordBindingImpl extends ActivityFormatRecordBinding {

    /**
     * The container id comes from the library's R class rather than the app's and takes slot 2.
     * The other five ids take slots 1 and 3 to 6.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivFormatRecordBack, 1);
        viewIdIndex.put(stark.common.basic.R.id.container, 2);
        viewIdIndex.put(R.id.rvFormatRecordList, 3);
        viewIdIndex.put(R.id.llFormatRecordNoData, 4);
        viewIdIndex.put(R.id.rlFormatRecordDelete, 5);
        viewIdIndex.put(R.id.ivFormatRecordDelete, 6);
    }

    public ActivityFormatRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the highest index, 6, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
            null, viewIdIndex));
    }

    private ActivityFormatRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order to match the parent's parameters. For example,
        // slot 3 (rvFormatRecordList) is passed last, as the recycler view.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRelativeLayout) bindings[2],
            (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[6],
            (stark.common.basic.view.container.StkLinearLayout) bindings[4],
            (stark.common.basic.view.container.StkRelativeLayout) bindings[5],
            (stark.common.basic.view.container.StkRecycleView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag set here is what hasPendingBindings reports until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from being
        // lost midway through a write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
