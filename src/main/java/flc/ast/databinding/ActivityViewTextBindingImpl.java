/*
 * Binds a text-on-video screen layout by finding its twelve id-tagged views once and handing them
 * to the parent class as typed fields; it declares no variables or expressions. The public
 * constructor maps the view tree into a 13-slot array, and the private one casts each slot, tags
 * the root with this binding and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under a lock on this. The flag starts as all ones,
 * invalidateAll sets it to one, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyVideoView;

import genius.android.yingyu.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityViewTextBindingImpl extends ActivityViewTextBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
     * R.id.etVideoText lands in slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoTextBack, 1);
        sViewsWithIds.put(R.id.tvDeriveVideo, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.tvVideoSbLeft, 5);
        sViewsWithIds.put(R.id.sbVideo, 6);
        sViewsWithIds.put(R.id.tvVideoSbRight, 7);
        sViewsWithIds.put(R.id.tvStickerViewText, 8);
        sViewsWithIds.put(R.id.etVideoText, 9);
        sViewsWithIds.put(R.id.ivVideoTextComp, 10);
        sViewsWithIds.put(R.id.rvTextColorList, 11);
        sViewsWithIds.put(R.id.ivGenerate, 12);
    }

    public ActivityViewTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, the root plus the twelve ids above; the null argument means no
        // include layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityViewTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 9
        // becomes the EditText and slot 12 the first ImageView; swapping two same-typed slots
        // wires the wrong view without any error.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (StkRecycleView) bindings[11]
            , (SeekBar) bindings[6]
            , (TextView) bindings[2]
            , (TextStickerView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (MyVideoView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
