/*
 * Stand-in for the maker's stark.common.basic StkEvent5Container (its library is not served): an ad slot: a plain FrameLayout that shows and fetches nothing.
 */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent5Container extends FrameLayout {

    public StkEvent5Container(Context context) {
        super(context);
    }

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
