/*
 * Binds a layout whose StkLinearLayout root holds one id-tagged TextView and has no variables or
 * expressions. The public constructor maps the tree into two slots, and the private one hands slot
 * 1 to ItemFormatBinding, tags the root with this binding and calls invalidateAll. After that,
 * dirtyFlags stays nonzero until executeBindings clears it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ItemFormatBindingImpl extends ItemFormatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // R.id.tvDialogFormatItem takes slot 1 because slot 0 is the root, which gives the slot
        // count of 2 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDialogFormatItem, 1);
    }

    public ItemFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; there is nothing to evaluate or write to views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
