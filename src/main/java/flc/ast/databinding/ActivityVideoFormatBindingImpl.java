/*
 * Binds the video format screen's views, held in a 23-slot array, to ActivityVideoFormatBinding.
 * The views are the player and its seek bar and time labels, five format labels (Mp4, Avi, Mkv,
 * 3gp, Mov) and four rows with their text views. The public constructor gathers the views through
 * mapBindings and the private one forwards them and invalidates. After that, only mDirtyFlags
 * changes, moving between 0x1 on invalidateAll and 0 on executeBindings. No variables or
 * observable fields are involved.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {

    /**
     * Slots 1 to 22 are assigned in layout order, from the back button down to tvVideoFormatStart;
     * slot 0 is not listed because it holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoFormatBack, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
        sViewsWithIds.put(R.id.tvVideoSbLeft, 4);
        sViewsWithIds.put(R.id.sbVideo, 5);
        sViewsWithIds.put(R.id.tvVideoSbRight, 6);
        sViewsWithIds.put(R.id.tvStartFormat, 7);
        sViewsWithIds.put(R.id.tvFormatMp4, 8);
        sViewsWithIds.put(R.id.tvFormatAvi, 9);
        sViewsWithIds.put(R.id.tvFormatMkv, 10);
        sViewsWithIds.put(R.id.tvFormat3gp, 11);
        sViewsWithIds.put(R.id.tvFormatMov, 12);
        sViewsWithIds.put(R.id.llFileName, 13);
        sViewsWithIds.put(R.id.tvFileName, 14);
        sViewsWithIds.put(R.id.llFbl, 15);
        sViewsWithIds.put(R.id.tvFbl, 16);
        sViewsWithIds.put(R.id.llMl, 17);
        sViewsWithIds.put(R.id.tvMl, 18);
        sViewsWithIds.put(R.id.llZl, 19);
        sViewsWithIds.put(R.id.tvZl, 20);
        sViewsWithIds.put(R.id.llPlayFormatBottom, 21);
        sViewsWithIds.put(R.id.tvVideoFormatStart, 22);
    }

    /**
     * Begins as all ones, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 22 mapped ids plus the root at 0. The size has to stay one above the largest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 views go in class groups (ImageView, StkLinearLayout, SeekBar, TextView,
        // MyVideoView), sorted by id name within each group. Each cast must match the class
        // declared in the layout, or a ClassCastException is thrown. The root in slot 0 is then
        // cast to StkRelativeLayout and its tag is cleared.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[15]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[13]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[17]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[21]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[19]
                , (android.widget.SeekBar) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (flc.ast.utils.MyVideoView) bindings[2]
        );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind, so the first executeBindings happens after construction
        // rather than inside it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from racing with executeBindings clearing the same field.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is answered with true, but no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, this is never asked to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so rebinding consists only of clearing the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
