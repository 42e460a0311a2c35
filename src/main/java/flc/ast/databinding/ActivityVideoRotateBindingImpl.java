/*
 * Connects the video rotate screen's inflated views to ActivityVideoRotateBinding. mapBindings
 * fills a 15-slot array from the ids in sViewsWithIds. The private constructor then casts each
 * slot to its view class, forwards the views to the superclass and invalidates. The dirty flag is
 * the only moving state: invalidateAll sets 0x1, executeBindings clears it to 0 under the object's
 * lock, and hasPendingBindings reads it. Nothing else is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding {

    /**
     * The turn-left, turn-right and Jx controls each have a row and an icon, in slots 8 to 13. The
     * generate button takes slot 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoRotateBack, 1);
        sViewsWithIds.put(R.id.tvDeriveVideo, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.tvVideoSbLeft, 5);
        sViewsWithIds.put(R.id.sbVideo, 6);
        sViewsWithIds.put(R.id.tvVideoSbRight, 7);
        sViewsWithIds.put(R.id.llTurnLeft, 8);
        sViewsWithIds.put(R.id.ivTurnLeft, 9);
        sViewsWithIds.put(R.id.llTurnRight, 10);
        sViewsWithIds.put(R.id.ivTurnRight, 11);
        sViewsWithIds.put(R.id.llTurnJx, 12);
        sViewsWithIds.put(R.id.ivTurnJx, 13);
        sViewsWithIds.put(R.id.ivGenerate, 14);
    }

    /**
     * All bits set until the first executeBindings, so a freshly built binding reports pending
     * work.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the largest slot, 14, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by view class, then by id name. For example, ivGenerate (slot 14) comes
        // first among the six ImageViews and ivVideoRotateBack (slot 1) last. After the call, slot
        // 0 is cast to StkLinearLayout and its tag is cleared.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[10]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (flc.ast.utils.MyVideoView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and posts a rebind through the superclass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means pending, so both -1L and 0x1 report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and returns true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the superclass received a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind does nothing but reset the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
