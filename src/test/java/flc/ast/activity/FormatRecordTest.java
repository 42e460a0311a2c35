/*
 * Drives the format-records screen the way a user reaches it: a fresh HomeActivity, a click on the
 * Convert tab's records button, and the captured intent replayed into FormatRecordActivity. The
 * test opens it once with nothing stored, then stores two AudioRecord entries through SPUtil and
 * opens it again, so the screen is expected to read that stored list when it is built. The clear
 * button's dialog is checked both ways: cancel keeps the records and the list, while confirm
 * empties storage and swaps the list for the empty view.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import bean.AudioRecord;
import com.google.gson.reflect.TypeToken;
import flc.ast.HomeActivity;
import flc.ast.fragment.ConvertFragment;
import genius.android.yingyu.R;
import stark.common.basic.utils.SPUtil;

/**
 * The format records from the Convert tab: the saved list or the empty view, and clearing it.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatRecordTest {

    @Test
    public void listsSavedRecordsAndClearsThem() {
        Application app = RuntimeEnvironment.getApplication();
        // With nothing stored yet the empty view must show; each open() builds a new home screen
        // and records screen, so what carries between opens is the SPUtil storage.
        assertEquals(View.VISIBLE, open().mDataBinding.formatRecordEmpty.getVisibility());

        // The anonymous TypeToken passes the full generic type List<AudioRecord> rather than a raw
        // List; open() is called again afterwards because the screen reads storage only when it is
        // created.
        SPUtil.putObject(app, Arrays.asList(
                new AudioRecord("/a/one.wav", "one.wav", "wav", 100, true, false, R.drawable.yinpin1),
                new AudioRecord("/a/two.flac", "two.flac", "flac", 100, true, false, R.drawable.yinpin1)),
                new TypeToken<List<AudioRecord>>() {
                }.getType());
        FormatRecordActivity ac = open();
        assertEquals(View.VISIBLE, ac.mDataBinding.rvFormatRecord.getVisibility());
        assertEquals(View.GONE, ac.mDataBinding.formatRecordEmpty.getVisibility());
        // Two records stored give two adapter rows.
        assertEquals(2, ac.mDataBinding.rvFormatRecord.getAdapter().getItemCount());

        ac.mDataBinding.ivFormatRecordDelete.performClick();
        // The latest dialog is the clear confirmation; the reference is kept and its confirm
        // button is clicked again after the second delete tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivDialogClearCancel).performClick();
        // Cancel must leave both stored records in place.
        assertEquals(2, AudioFormatTest.records().size());
        assertEquals(View.VISIBLE, ac.mDataBinding.rvFormatRecord.getVisibility());

        ac.mDataBinding.ivFormatRecordDelete.performClick();
        dialog.findViewById(R.id.ivDialogClearConfirm).performClick();
        // Confirm dismisses the dialog, empties the stored list and hides the list in favour of
        // the empty view.
        assertFalse(dialog.isShowing());
        assertTrue(AudioFormatTest.records().isEmpty());
        assertEquals(View.GONE, ac.mDataBinding.rvFormatRecord.getVisibility());
        assertEquals(View.VISIBLE, ac.mDataBinding.formatRecordEmpty.getVisibility());
    }

    /** Convert tab → records button → the records screen. */
    private static FormatRecordActivity open() {
        // setup() runs create, start and resume, so the tab fragments are attached before they are
        // searched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The records button belongs to ConvertFragment, so it is found through the fragment's
        // binding rather than by an id on the activity.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConvertFragment) {
                ((ConvertFragment) f).mDataBinding.ivFormatRecord.performClick();
            }
        }
        // Robolectric records the started intent instead of launching it; after checking its
        // target, the same intent builds the records screen so it gets the same extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FormatRecordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FormatRecordActivity.class, intent).setup().get();
    }
}
