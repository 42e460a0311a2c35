/*
 * Binds a layout with six id-tagged views inside a FrameLayout root and passes them to
 * FragmentConvertBinding as typed fields, with no bound variables. The public constructor walks
 * the view tree into a 7-slot array through sViewsWithIds, and the private one casts the slots,
 * tags the root and marks everything dirty. dirtyFlags is guarded by synchronized(this). It is
 * nonzero while a rebind is pending and is cleared by executeBindings, which has no expressions to
 * evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentConvertBindingImpl extends FragmentConvertBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0; for example,
        // R.id.ivPicFormat is slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivVideoFormat, 2);
        sViewsWithIds.put(R.id.ivAudioFormat, 3);
        sViewsWithIds.put(R.id.ivPicFormat, 4);
        sViewsWithIds.put(R.id.ivFormatRecord, 5);
        sViewsWithIds.put(R.id.event5Container, 6);
    }

    public FragmentConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in parameter order, so slot 3 becomes ivAudioFormat and slot 2 becomes
        // ivVideoFormat; keep this list and sViewsWithIds in step.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or expression needs its own flag;
                // requestRebind then schedules executeBindings.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
