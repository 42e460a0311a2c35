/*
 * Turns the inflated link playback layout into the parent binding's fields and keeps a one-bit
 * dirty flag for the rebinding cycle. The static table gives each id a slot, mapBindings fills the
 * array, and the private constructor casts each slot into the parent's argument order before the
 * first bind is scheduled. All three flag methods synchronize on the instance around mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPlayLinkBindingImpl extends ActivityPlayLinkBinding {

    /**
     * Nine ids go in slots 1 to 9. The container id in slot 5 comes from the library's R class.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivPlayLinkBack, 1);
        viewIdIndex.put(R.id.etVideoLink, 2);
        viewIdIndex.put(R.id.ivSearchLink, 3);
        viewIdIndex.put(R.id.event1Container, 4);
        viewIdIndex.put(stark.common.basic.R.id.container, 5);
        viewIdIndex.put(R.id.rvPlayLinkList, 6);
        viewIdIndex.put(R.id.llPlayLinkNoData, 7);
        viewIdIndex.put(R.id.tvClearRecord, 8);
        viewIdIndex.put(R.id.event5Container, 9);
    }

    public ActivityPlayLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 9 for the views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            null, viewIdIndex));
    }

    private ActivityPlayLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed first as the container, then slot 2 as the EditText; the order follows
        // the parent's parameters, not the slots. Slot 6 is cast to a plain RecyclerView to match
        // the parent's field type.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRelativeLayout) bindings[5],
            (android.widget.EditText) bindings[2], (stark.common.basic.view.container.StkEvent1Container) bindings[4],
            (stark.common.basic.view.container.StkEvent5Container) bindings[9],
            (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3],
            (stark.common.basic.view.container.StkLinearLayout) bindings[7],
            (androidx.recyclerview.widget.RecyclerView) bindings[6],
            (android.widget.TextView) bindings[8]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The root's earlier tag must already be cleared before the binding is attached to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 makes hasPendingBindings true until the scheduled executeBindings
            // runs.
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
        // Nothing is stored, yet every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so this only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
