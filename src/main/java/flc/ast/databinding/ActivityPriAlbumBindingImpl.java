/*
 * Casts the private album layout's views into the parent binding's fields and manages a single
 * dirty flag. The static table sets each view's slot, mapBindings fills the array at inflation,
 * and the private constructor passes the slots in the parent's order before scheduling the first
 * bind. invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags under
 * the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPriAlbumBindingImpl extends ActivityPriAlbumBinding {

    /**
     * Nine ids in slots 1 to 9, with the library container in slot 3.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivPriAlbumBack, 1);
        viewIdIndex.put(R.id.ivPriAlbumMore, 2);
        viewIdIndex.put(stark.common.basic.R.id.container, 3);
        viewIdIndex.put(R.id.rvPriAlbumList, 4);
        viewIdIndex.put(R.id.llPriAlbumNoData, 5);
        viewIdIndex.put(R.id.rlSelVideoBottom, 6);
        viewIdIndex.put(R.id.ivPriAlbumAdd, 7);
        viewIdIndex.put(R.id.rlPriAlbumDelete, 8);
        viewIdIndex.put(R.id.ivPriAlbumDelete, 9);
    }

    public ActivityPriAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the highest index, 9, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            null, viewIdIndex));
    }

    private ActivityPriAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four ImageViews are passed in slot order 7, 1, 9, 2 to match the parent's add, back,
        // delete and more parameters. Because all four are ImageViews, a wrong order would compile
        // and wire the wrong icon.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRelativeLayout) bindings[3],
            (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[2],
            (stark.common.basic.view.container.StkLinearLayout) bindings[5],
            (stark.common.basic.view.container.StkRelativeLayout) bindings[8],
            (stark.common.basic.view.container.StkRelativeLayout) bindings[6],
            (stark.common.basic.view.container.StkRecycleView) bindings[4]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after its mapping tag has been removed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty flag; requestRebind schedules the bind that clears it.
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
        // Reports success for any id, though the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag under the lock ends the pending state that invalidateAll started.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
