/*
 * Binds a layout with twelve id-tagged views under a FrameLayout root and passes them to
 * FragmentEditBinding as typed fields, with no variables or expressions. The public constructor
 * fills a 13-slot array through sViewsWithIds, and the private one casts each slot in parameter
 * order, tags the root with this binding and calls invalidateAll. dirtyFlags, read and written
 * under synchronized(this), stays nonzero until executeBindings clears it.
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
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentEditBindingImpl extends FragmentEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so ids start at 1; for example, R.id.llVideoBg takes slot
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.llVideoFilter, 2);
        sViewsWithIds.put(R.id.llVideoCut, 3);
        sViewsWithIds.put(R.id.llVideoRotate, 4);
        sViewsWithIds.put(R.id.ivTakeVideo, 5);
        sViewsWithIds.put(R.id.event5Container, 6);
        sViewsWithIds.put(R.id.llVideoUpend, 7);
        sViewsWithIds.put(R.id.llVideoSplice, 8);
        sViewsWithIds.put(R.id.llVideoText, 9);
        sViewsWithIds.put(R.id.llVideoBg, 10);
        sViewsWithIds.put(R.id.llVideoTailor, 11);
        sViewsWithIds.put(R.id.llVideoSpeed, 12);
    }

    public FragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root plus the twelve ids above; null means no include layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: slot 10 is passed fourth as llVideoBg, and
        // slot 7 is passed last as llVideoUpend. Mismatched StkLinearLayout slots would not fail a
        // cast.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[6]
            , (ImageView) bindings[5]
            , (StkLinearLayout) bindings[10]
            , (StkLinearLayout) bindings[3]
            , (StkLinearLayout) bindings[2]
            , (StkLinearLayout) bindings[4]
            , (StkLinearLayout) bindings[12]
            , (StkLinearLayout) bindings[8]
            , (StkLinearLayout) bindings[11]
            , (StkLinearLayout) bindings[9]
            , (StkLinearLayout) bindings[7]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit marks the only binding state there is; requestRebind then
                // schedules executeBindings.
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
        // Returns false for every change because no observable fields are registered, since the
        // local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; there is nothing to evaluate or write to views.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
