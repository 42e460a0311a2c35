/*
 * Binds the video shoot screen, including a CameraView from the otaliastudios cameraview library,
 * to ActivityVideoShootBinding. mapBindings collects nine ids plus the root into a 10-slot array.
 * The private constructor casts and forwards the views, then calls invalidateAll. mDirtyFlags then
 * alternates between 0x1 and 0 through invalidateAll and executeBindings, and nothing else is
 * bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityVideoShootBindingImpl extends ActivityVideoShootBinding {

    /**
     * The camera preview is slot 1 and the delay label slot 2, followed by the container and the
     * back, delay, Chu, light and start buttons, with the time label in slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.tvDelay, 2);
        sViewsWithIds.put(R.id.llContainer, 3);
        sViewsWithIds.put(R.id.ivVideoShootBack, 4);
        sViewsWithIds.put(R.id.ivVideoShootDelay, 5);
        sViewsWithIds.put(R.id.ivVideoShootChu, 6);
        sViewsWithIds.put(R.id.ivVideoShootLight, 7);
        sViewsWithIds.put(R.id.ivVideoShootStart, 8);
        sViewsWithIds.put(R.id.tvVideoShootTime, 9);
    }

    /**
     * -1L marks every bit dirty until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoShootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: ids up to 9 plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoShootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CameraView comes first, then the five ImageViews in id-name order (Back, Chu, Delay,
        // Light, Start), the container and the two TextViews. The root in slot 0 is cast to
        // StkRelativeLayout before its tag is cleared.
        super(bindingComponent, root, 0
                , (com.otaliastudios.cameraview.CameraView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
        );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
