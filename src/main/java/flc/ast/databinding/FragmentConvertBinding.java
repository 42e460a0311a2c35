/*
 * Holds six views of one layout as non-null final fields, set once by the constructor from a
 * subclass that locates them; the local field count goes straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentConvertBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    @NonNull
    public final ImageView ivAudioFormat;

    @NonNull
    public final ImageView ivFormatRecord;

    @NonNull
    public final ImageView ivPicFormat;

    @NonNull
    public final ImageView ivVideoFormat;

    /**
     * Parameter order must match the casts in FragmentConvertBindingImpl, because its four
     * ImageView parameters can be swapped without a type error.
     */
    public FragmentConvertBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivAudioFormat, ImageView ivFormatRecord, ImageView ivPicFormat, ImageView ivVideoFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAudioFormat = ivAudioFormat;
        this.ivFormatRecord = ivFormatRecord;
        this.ivPicFormat = ivPicFormat;
        this.ivVideoFormat = ivVideoFormat;
    }

}
