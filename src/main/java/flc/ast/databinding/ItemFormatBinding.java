/*
 * Base binding for a layout with one TextView; its constructor forwards the component, root and
 * local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFormatBinding extends ViewDataBinding {

    public ItemFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
