/*
 * Gives the audio format screen typed references to its views and the minimum rebinding
 * bookkeeping, since nothing in it evaluates bound expressions. A static table assigns each view
 * id a slot, the public constructor fills an array of those slots from the inflated tree, and the
 * private constructor casts the slots into the parent's fields before scheduling a first bind.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * invalidation sets it, a bind clears it, and the pending check reads it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import genius.android.yingyu.R;

public class ActivityAudioFormatBindingImpl extends ActivityAudioFormatBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.ivAudioFormatBack, 1);
        viewIdIndex.put(R.id.event1Container, 2);
        viewIdIndex.put(R.id.ivAudioPlay, 3);
        viewIdIndex.put(R.id.tvAudioSbLeft, 4);
        viewIdIndex.put(R.id.sbAudio, 5);
        viewIdIndex.put(R.id.tvAudioSbRight, 6);
        viewIdIndex.put(R.id.tvStartFormat, 7);
        viewIdIndex.put(R.id.tvFormatMp3, 8);
        viewIdIndex.put(R.id.tvFormatWav, 9);
        viewIdIndex.put(R.id.tvFormatAac, 10);
        viewIdIndex.put(R.id.tvFormatFlac, 11);
        viewIdIndex.put(R.id.tvFormatM4a, 12);
        viewIdIndex.put(R.id.llFileName, 13);
        viewIdIndex.put(R.id.tvFileName, 14);
        viewIdIndex.put(R.id.event5Container, 15);
        viewIdIndex.put(R.id.llAudioFormatBottom, 16);
        viewIdIndex.put(R.id.tvAudioFormatStart, 17);
    }

    public ActivityAudioFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 is the highest slot, 17, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
            null, viewIdIndex));
    }

    private ActivityAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot the table gave its id: R.id.sbAudio is slot 5, so bindings[5]
        // becomes the SeekBar argument. The order must follow the parent constructor's parameters.
        // A wrong view type fails with ClassCastException at inflation, but two TextViews swapped
        // would compile and quietly trade fields.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[2],
            (stark.common.basic.view.container.StkEvent5Container) bindings[15], (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[3], (stark.common.basic.view.container.StkLinearLayout) bindings[16],
            (stark.common.basic.view.container.StkLinearLayout) bindings[13], (android.widget.SeekBar) bindings[5],
            (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7]
        );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // The root tag is cleared first so this call can attach the binding to the root, letting
        // it be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used. requestRebind posts executeBindings for a later frame
            // rather than running it inside this call.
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
        // Accepts any variable id without storing anything, so a caller setting a variable is
        // always told it succeeded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a bind only clears the flags, so hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
