/*
 * Drives HomeActivity under Robolectric and checks its two tabs. The activity starts with the
 * convert fragment shown and the edit fragment hidden, and clicking the tab labels swaps which
 * fragment is visible and which label is selected. Both fragments are looked up once, right after
 * setup, and the same instances are checked after every switch. Because the convert fragment is
 * visible again at the end, the tabs must show and hide fragments rather than replace them.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.ConvertFragment;
import flc.ast.fragment.EditFragment;

import genius.android.yingyu.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnConvertTabAndSwitchesToEdit() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // both fragments are attached with their views before they are looked up.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConvertFragment convert = (ConvertFragment) fragment(activity, ConvertFragment.class);
        EditFragment edit = (EditFragment) fragment(activity, EditFragment.class);

        assertTrue(convert.isVisible());
        assertFalse(edit.isVisible());
        assertTrue(activity.mDataBinding.tvHomeConvert.isSelected());
        // Views are reached through the bindings' public fields; the id checks tie each field to
        // the layout view of that id.
        assertEquals(View.VISIBLE, convert.mDataBinding.ivVideoFormat.getVisibility());
        assertEquals(R.id.ivFormatRecord, convert.mDataBinding.ivFormatRecord.getId());

        // The click listener runs synchronously, so the edit fragment, and the selected state of
        // both labels, are checked straight after it.
        activity.mDataBinding.tvHomeEdit.performClick();
        assertTrue(edit.isVisible());
        assertFalse(convert.isVisible());
        assertTrue(activity.mDataBinding.tvHomeEdit.isSelected());
        assertFalse(activity.mDataBinding.tvHomeConvert.isSelected());
        assertEquals(R.id.llVideoSpeed, edit.mDataBinding.llVideoSpeed.getId());
        assertEquals(R.id.ivTakeVideo, edit.mDataBinding.ivTakeVideo.getId());

        activity.mDataBinding.tvHomeConvert.performClick();
        assertTrue(convert.isVisible());
        assertFalse(edit.isVisible());
    }

    /**
     * Returns the first fragment of the given type that the support fragment manager holds, and
     * fails with the class name when there is none.
     */
    private static Fragment fragment(HomeActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getName());
    }
}
