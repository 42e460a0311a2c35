/*
 * Builds the video splice binding. mapBindings collects ten ids plus the root into an 11-slot
 * array. The private constructor casts and forwards the views to ActivityVideoSpliceBinding,
 * clears the root tag and invalidates. After that, mDirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the object's lock. No variables or
 * observable fields are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityVideoSpliceBindingImpl extends ActivityVideoSpliceBinding {

    /**
     * The add button is slot 8 and the splice list slot 9; the shared player controls take slots 1
     * to 7, and ivGenerate takes 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoSpliceBack, 1);
        sViewsWithIds.put(R.id.tvDeriveVideo, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.tvVideoSbLeft, 5);
        sViewsWithIds.put(R.id.sbVideo, 6);
        sViewsWithIds.put(R.id.tvVideoSbRight, 7);
        sViewsWithIds.put(R.id.ivVideoSpliceAdd, 8);
        sViewsWithIds.put(R.id.rvVideoSpliceList, 9);
        sViewsWithIds.put(R.id.ivGenerate, 10);
    }

    /**
     * Every bit starts set, so work is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoSpliceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the largest index, 10, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityVideoSpliceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters: generate (10), play (4), add (8),
        // back (1), list (9), seek bar (6), derive (2), left time (5), right time (7) and player
        // (3). The root is then cast to StkLinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (stark.common.basic.view.container.StkRecycleView) bindings[9]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (flc.ast.utils.MyVideoView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as the reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and any id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, only the flags are reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
