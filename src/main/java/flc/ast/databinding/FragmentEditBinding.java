/*
 * Holds twelve views of one layout as non-null final fields assigned once in the constructor: two
 * event containers, one ImageView and nine StkLinearLayout entries. A subclass locates the views
 * and passes them in, and the local field count is handed unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentEditBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    @NonNull
    public final ImageView ivTakeVideo;

    /**
     * The StkLinearLayout fields are declared and passed in alphabetical order, which differs from
     * their slot numbers in sViewsWithIds.
     */
    @NonNull
    public final StkLinearLayout llVideoBg;

    @NonNull
    public final StkLinearLayout llVideoCut;

    @NonNull
    public final StkLinearLayout llVideoFilter;

    @NonNull
    public final StkLinearLayout llVideoRotate;

    @NonNull
    public final StkLinearLayout llVideoSpeed;

    @NonNull
    public final StkLinearLayout llVideoSplice;

    @NonNull
    public final StkLinearLayout llVideoTailor;

    @NonNull
    public final StkLinearLayout llVideoText;

    @NonNull
    public final StkLinearLayout llVideoUpend;

    /**
     * Nine parameters share the StkLinearLayout type, so swapping two of them compiles and runs
     * but exposes the wrong view under each name; FragmentEditBindingImpl must list its casts in
     * exactly this order.
     */
    public FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivTakeVideo, StkLinearLayout llVideoBg, StkLinearLayout llVideoCut, StkLinearLayout llVideoFilter, StkLinearLayout llVideoRotate, StkLinearLayout llVideoSpeed, StkLinearLayout llVideoSplice, StkLinearLayout llVideoTailor, StkLinearLayout llVideoText, StkLinearLayout llVideoUpend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivTakeVideo = ivTakeVideo;
        this.llVideoBg = llVideoBg;
        this.llVideoCut = llVideoCut;
        this.llVideoFilter = llVideoFilter;
        this.llVideoRotate = llVideoRotate;
        this.llVideoSpeed = llVideoSpeed;
        this.llVideoSplice = llVideoSplice;
        this.llVideoTailor = llVideoTailor;
        this.llVideoText = llVideoText;
        this.llVideoUpend = llVideoUpend;
    }

}
