/*
 * Fills the local playback binding's fields from the inflated layout and tracks only whether a
 * bind is pending. mapBindings uses the static table to put each view in its slot, and the private
 * constructor casts the slots into the parent's parameters and then schedules a bind. mDirtyFlags
 * is the only state the invalidate, check and bind methods share, and each access holds the
 * instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPlayLocalBindingImpl extends ActivityPlayLocalBinding {

    /**
     * Seven ids in slots 1 to 7; the library's container id takes slot 3.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivPlayLocalBack, 1);
        viewIdIndex.put(R.id.ivPlayLocalDelete, 2);
        viewIdIndex.put(stark.common.basic.R.id.container, 3);
        viewIdIndex.put(R.id.rvPlayLocalList, 4);
        viewIdIndex.put(R.id.llPlayLocalNoData, 5);
        viewIdIndex.put(R.id.llPlayLocalBottom, 6);
        viewIdIndex.put(R.id.tvPlayLocalImport, 7);
    }

    public ActivityPlayLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is slot 7, the highest, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
            null, viewIdIndex));
    }

    private ActivityPlayLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (llPlayLocalBottom) comes before slot 5 (llPlayLocalNoData) because the parent
        // takes the bottom bar first. Swapping them would compile, since both are linear layouts.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRelativeLayout) bindings[3],
            (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
            (stark.common.basic.view.container.StkLinearLayout) bindings[6],
            (stark.common.basic.view.container.StkLinearLayout) bindings[5],
            (stark.common.basic.view.container.StkRecycleView) bindings[4],
            (android.widget.TextView) bindings[7]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The binding becomes reachable from the root view once this is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single pending bit is set, and the bind itself is deferred by requestRebind.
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
        // Always true, with no variable kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
