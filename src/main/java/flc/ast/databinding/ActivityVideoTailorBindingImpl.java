/*
 * Builds the video tailor binding. mapBindings collects ten ids and the root into an 11-slot
 * array. The private constructor passes the views, including the CutView, to
 * ActivityVideoTailorBinding and invalidates. The only changing state is mDirtyFlags:
 * invalidateAll sets it to 0x1, executeBindings clears it to 0 and hasPendingBindings reads it,
 * all under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityVideoTailorBindingImpl extends ActivityVideoTailorBinding {

    /**
     * The cut view sits in slot 4, between the player (3) and the play button (5). The list is
     * slot 9 and ivGenerate slot 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoTailorBack, 1);
        sViewsWithIds.put(R.id.tvDeriveVideo, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.cutView, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        sViewsWithIds.put(R.id.tvVideoSbLeft, 6);
        sViewsWithIds.put(R.id.sbVideo, 7);
        sViewsWithIds.put(R.id.tvVideoSbRight, 8);
        sViewsWithIds.put(R.id.rvVideoTailorList, 9);
        sViewsWithIds.put(R.id.ivGenerate, 10);
    }

    /**
     * -1L keeps every bit dirty until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the highest slot, 10, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityVideoTailorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters: cut view (4), generate (10), play (5), back
        // (1), list (9), seek bar (7), derive (2), left time (6), right time (8) and player (3).
        // The root is then cast to StkLinearLayout and its tag is cleared.
        super(bindingComponent, root, 0
                , (stark.common.basic.view.CutView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (stark.common.basic.view.container.StkRecycleView) bindings[9]
                , (android.widget.SeekBar) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (flc.ast.utils.MyVideoView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the first executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs this write with the reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flags, including the starting -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variable and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Rebinding only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
