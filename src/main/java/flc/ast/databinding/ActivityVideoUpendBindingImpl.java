/*
 * Builds the video upend binding. mapBindings collects nine ids and the root into a 10-slot array.
 * The private constructor casts and forwards them to ActivityVideoUpendBinding, then calls
 * invalidateAll. mDirtyFlags is then set to 0x1 by invalidateAll and cleared by executeBindings,
 * and hasPendingBindings reads it. Nothing else is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding {

    /**
     * The upend button is slot 8 and ivGenerate slot 9; the back button, derive label and player
     * controls take slots 1 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoUpendBack, 1);
        sViewsWithIds.put(R.id.tvDeriveVideo, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.tvVideoSbLeft, 5);
        sViewsWithIds.put(R.id.sbVideo, 6);
        sViewsWithIds.put(R.id.tvVideoSbRight, 7);
        sViewsWithIds.put(R.id.ivVideoUpend, 8);
        sViewsWithIds.put(R.id.ivGenerate, 9);
    }

    /**
     * Starts fully set, so the binding reports pending work before its first rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the largest index, 9, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: generate (9), play (4), upend (8), back
        // (1), seek bar (6), derive (2), left time (5), right time (7) and player (3). The root is
        // then cast to StkLinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (flc.ast.utils.MyVideoView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares its lock with executeBindings and hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, only the flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
