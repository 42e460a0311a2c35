/*
 * Maps the video format screen's views, including a custom video view, into the parent's fields
 * and handles the dirty-flag cycle. mapBindings fills a 23-slot array using the static id table,
 * the private constructor casts each slot to its widget type in the parent's parameter order, and
 * then a bind is requested. There are no variables or observed fields, so the only state the
 * methods share is mDirtyFlags, guarded by the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding {

    /**
     * The largest table here, with 22 ids in slots 1 to 22. Slot numbers follow no grouping the
     * constructor relies on.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivPlayFormatBack, 1);
        viewIdIndex.put(R.id.videoView, 2);
        viewIdIndex.put(R.id.ivVideoPlay, 3);
        viewIdIndex.put(R.id.tvVideoSbLeft, 4);
        viewIdIndex.put(R.id.sbVideo, 5);
        viewIdIndex.put(R.id.tvVideoSbRight, 6);
        viewIdIndex.put(R.id.tvStartFormat, 7);
        viewIdIndex.put(R.id.tvFormatMp4, 8);
        viewIdIndex.put(R.id.tvFormatAvi, 9);
        viewIdIndex.put(R.id.tvFormatMkv, 10);
        viewIdIndex.put(R.id.tvFormat3gp, 11);
        viewIdIndex.put(R.id.tvFormatMov, 12);
        viewIdIndex.put(R.id.llFileName, 13);
        viewIdIndex.put(R.id.tvFileName, 14);
        viewIdIndex.put(R.id.llFbl, 15);
        viewIdIndex.put(R.id.tvFbl, 16);
        viewIdIndex.put(R.id.llMl, 17);
        viewIdIndex.put(R.id.tvMl, 18);
        viewIdIndex.put(R.id.llZl, 19);
        viewIdIndex.put(R.id.tvZl, 20);
        viewIdIndex.put(R.id.llPlayFormatBottom, 21);
        viewIdIndex.put(R.id.tvPlayFormatStart, 22);
    }

    public ActivityPlayFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 covers slot 22, the highest, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
            null, viewIdIndex));
    }

    private ActivityPlayFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its arguments in a different order from the slots. For example, slot 2
        // (R.id.videoView) is cast to the app's MyVideoView and passed last, while slot 15 (llFbl)
        // is the first StkLinearLayout. Many arguments are TextViews, so a misordered pair would
        // compile and bind the wrong text fields.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[3], (stark.common.basic.view.container.StkLinearLayout) bindings[15],
            (stark.common.basic.view.container.StkLinearLayout) bindings[13], (stark.common.basic.view.container.StkLinearLayout) bindings[17],
            (stark.common.basic.view.container.StkLinearLayout) bindings[21], (stark.common.basic.view.container.StkLinearLayout) bindings[19],
            (android.widget.SeekBar) bindings[5], (android.widget.TextView) bindings[16],
            (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[22],
            (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[20],
            (flc.ast.utils.MyVideoView) bindings[2]);
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // The binding can be looked up from the root only after this call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind defers the work, so several invalidations before the next frame
            // produce one bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock keeps the check consistent with a concurrent invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Callers get true for any id even though nothing is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change notification ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings is false until something calls invalidateAll again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
