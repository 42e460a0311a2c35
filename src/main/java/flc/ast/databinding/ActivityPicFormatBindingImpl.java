/*
 * Binds the picture format screen's views into the parent's fields and tracks whether a rebind is
 * pending. The static table fixes where each view lands in the array that mapBindings fills, and
 * the private constructor hands those slots to the parent in its parameter order. A first bind is
 * requested at construction; after that, invalidateAll sets the flag, executeBindings clears it,
 * and hasPendingBindings reads it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPicFormatBindingImpl extends ActivityPicFormatBinding {

    /**
     * Twelve ids, slots 1 to 12; a new view id needs its own slot, a larger array size and a
     * matching constructor argument.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivPicFormatBack, 1);
        viewIdIndex.put(R.id.event1Container, 2);
        viewIdIndex.put(R.id.ivPicFormatImg, 3);
        viewIdIndex.put(R.id.tvStartFormat, 4);
        viewIdIndex.put(R.id.tvFormatPng, 5);
        viewIdIndex.put(R.id.tvFormatJpg, 6);
        viewIdIndex.put(R.id.tvFormatWebp, 7);
        viewIdIndex.put(R.id.llFileName, 8);
        viewIdIndex.put(R.id.tvFileName, 9);
        viewIdIndex.put(R.id.event5Container, 10);
        viewIdIndex.put(R.id.llPicFormatBottom, 11);
        viewIdIndex.put(R.id.tvPicFormatStart, 12);
    }

    public ActivityPicFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is slot 12, the highest, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
            null, viewIdIndex));
    }

    private ActivityPicFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.ivPicFormatImg maps to slot 3, so bindings[3] is passed as the second
        // ImageView, right after the back button in slot 1. The three format TextViews go in the
        // order 6, 5, 7, not by slot.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[2],
            (stark.common.basic.view.container.StkEvent5Container) bindings[10], (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[3], (stark.common.basic.view.container.StkLinearLayout) bindings[8],
            (stark.common.basic.view.container.StkLinearLayout) bindings[11], (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[12],
            (android.widget.TextView) bindings[4]
        );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // Done after the root's mapping tag is cleared, so the root now carries this binding
        // instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable or field can be dirty on its own here.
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
        // Always returns true without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bind has no view updates to make and only resets the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
