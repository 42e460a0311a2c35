/*
 * Stand-in for the maker's stark.common.basic StkEvent1Container (its library is not served): an ad slot: a plain FrameLayout that shows and fetches nothing.
 */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(Context context) {
        super(context);
    }

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
