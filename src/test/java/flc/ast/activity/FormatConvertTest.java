/*
 * Covers the picture and video conversion screens reached from HomeActivity, with a content
 * provider under the MediaStore authority that answers with one PNG and one five-second MP4. setUp
 * writes a real 40 by 30 PNG, creates an empty video file whose 5000 ms duration is declared to
 * the player and metadata shadows, and grants read permissions. Each test clicks a home entry,
 * picks an item in a selector and builds the next screen from the captured intent. The assertions
 * follow each screen up to start's checks, plus the rename dialog and the three choice dialogs
 * that write their pick back into a row.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.fragment.ConvertFragment;

import genius.android.yingyu.R;

/**
 * Picture and video format conversion from the Convert tab and the home entry: the selectors, the
 * format screens' choices, rename and selection dialogs, and start's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatConvertTest {

    /**
     * The folder is new for each test, so setUp re-creates both files every time.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * MediaRows reads these fields on every query, so the provider always lists the current test's
     * files.
     */
    private String picPath;
    private String videoPath;

    @Before
    public void setUp() throws Exception {
        // The name has two dots; the screen is expected to take only what follows the last one,
        // png.
        picPath = tmp.newFile("photo.day.png").getPath();
        try (FileOutputStream out = new FileOutputStream(picPath)) {
            // The picture is a real 40 by 30 PNG; the video file stays empty, and its duration
            // comes only from the shadows below.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        videoPath = tmp.newFile("city.night.mp4").getPath();
        // Registering an instance rather than a class lets the non-static MediaRows read this
        // test's path fields.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows());
        // Declaring 5000 ms to both shadows gives the 00:05 labels and the five steps on the seek
        // bars.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoPath), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(videoPath),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void convertPictureFromConvertTab() {
        // The picture-format icon starts SelPicActivity.
        Intent intent = clickHome(R.id.ivPicFormat);
        assertEquals(SelPicActivity.class.getName(), intent.getComponent().getClassName());
        SelPicActivity sel = Robolectric.buildActivity(SelPicActivity.class, intent).setup().get();
        RecyclerView list = sel.mDataBinding.picList;
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        sel.mDataBinding.importText.performClick();
        // Import with no picture chosen toasts this prompt.
        assertEquals("Please select a picture to import", toast());
        clickItem(list, 0);
        sel.mDataBinding.importText.performClick();
        Intent next = shadowOf(sel).getNextStartedActivity();
        assertEquals(PicFormatActivity.class.getName(), next.getComponent().getClassName());
        // The chosen path is handed over in PicFormatActivity's static imgPath field.
        assertEquals(picPath, PicFormatActivity.imgPath);

        PicFormatActivity pic = Robolectric.buildActivity(PicFormatActivity.class, next).setup().get();
        assertEquals("Format: png", pic.mDataBinding.tvSourceFormat.getText().toString());
        rename(pic.mDataBinding.llFileName, "sunset");
        // Unlike the audio screen's dialog, this rename dialog shows the extension with a leading
        // dot.
        assertEquals(".png", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogFormat)).getText().toString());
        assertEquals("sunset", pic.mDataBinding.tvFileName.getText().toString());
        pic.mDataBinding.tvFormatJpg.performClick();
        pic.mDataBinding.tvPicFormatStart.performClick();
        // the format literals are blank: start answers as if nothing was chosen
        assertEquals("Please select a format", toast());
        // The screen stays open after start refuses.
        assertFalse(pic.isFinishing());
    }

    @Test
    public void convertVideoFromConvertTab() {
        // The video-format icon leads through the video selector to VideoFormatActivity.
        VideoFormatActivity screen = pickVideo(R.id.ivVideoFormat, VideoFormatActivity.class);
        assertEquals(videoPath, VideoFormatActivity.videoPath);
        assertEquals("Format: mp4", screen.mDataBinding.tvStartFormat.getText().toString());
        // The right-hand time shows the 5000 ms duration as 00:05.
        assertEquals("00:05", screen.mDataBinding.tvVideoSbRight.getText().toString());
        seek(screen.mDataBinding.sbVideo, screen.mDataBinding.videoView);
        // seek leaves the video playing, and the play button then pauses it.
        assertTrue(screen.mDataBinding.videoView.isPlaying());
        screen.mDataBinding.ivVideoPlay.performClick();
        assertFalse(screen.mDataBinding.videoView.isPlaying());

        screen.mDataBinding.tvFormatAvi.performClick();
        rename(screen.mDataBinding.llFileName, "holiday");
        assertEquals(".avi", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogFormat)).getText().toString());
        assertEquals("holiday", screen.mDataBinding.tvFileName.getText().toString());
        screen.mDataBinding.tvVideoFormatStart.performClick();
        // the resolution items are blank: start stops at its resolution check
        assertEquals("Please select a resolution", toast());
        // Start stays enabled after a refused check, so it can be pressed again.
        assertTrue(screen.mDataBinding.tvVideoFormatStart.isEnabled());
    }

    @Test
    public void videoStartChecksInOrderAndDialogsWriteTheirChoice() {
        VideoFormatActivity screen = pickVideo(R.id.ivVideoFormat, VideoFormatActivity.class);
        // Start checks the format first and the name second; the resolution check comes only after
        // both pass, as in convertVideoFromConvertTab.
        screen.mDataBinding.tvVideoFormatStart.performClick();
        assertEquals("Please select a format", toast());
        screen.mDataBinding.tvFormatMkv.performClick();
        screen.mDataBinding.tvVideoFormatStart.performClick();
        assertEquals("Please enter a name", toast());

        // Index k pairs a row's label, the row that opens its dialog and that dialog's confirm
        // button.
        TextView[] rows = {screen.mDataBinding.tvFbl, screen.mDataBinding.tvMl, screen.mDataBinding.tvZl};
        View[] opens = {screen.mDataBinding.llFbl, screen.mDataBinding.llMl, screen.mDataBinding.llZl};
        int[] confirms = {R.id.ivDialogFblConfirm, R.id.ivDialogMlConfirm, R.id.ivDialogZlConfirm};
        assertEquals("Please select a resolution", rows[0].getText().toString());
        for (int k = 0; k < 3; k++) {
            opens[k].performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            RecyclerView list = dialog.findViewById(R.id.rvDialogFormatList);
            // Clicking position 2 must select it and leave position 0 unselected; both items are
            // read back from the FormatAdapter.
            clickItem(list, 2);
            bean.FormatItem[] items = {item(list, 0), item(list, 2)};
            assertFalse(items[0].selected);
            assertTrue(items[1].selected);
            // Confirm closes the dialog and writes the selected item's name into the row's label.
            dialog.findViewById(confirms[k]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(items[1].name, rows[k].getText().toString());
        }
    }

    @Test
    public void playFormatFromHomeEntry() {
        // The tvHomePlayFormat entry opens the same video selector, which then starts
        // PlayFormatActivity.
        PlayFormatActivity screen = pickVideo(R.id.tvHomePlayFormat, PlayFormatActivity.class);
        assertEquals(videoPath, PlayFormatActivity.videoPath);
        assertEquals("Format: mp4", screen.mDataBinding.tvPlayFormatText.getText().toString());
        assertEquals("00:05", screen.mDataBinding.tvTime2.getText().toString());
        seek(screen.mDataBinding.sb, screen.mDataBinding.videoView);
        rename(screen.mDataBinding.llFileName, "trip");
        // This screen's rename dialog shows the extension without a dot.
        assertEquals("mp4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogFormat)).getText().toString());
        screen.mDataBinding.tvFormatMkv.performClick();
        // Choosing a format after renaming leaves the name in place.
        assertEquals("trip", screen.mDataBinding.tvFileNameVal.getText().toString());
        screen.mDataBinding.tvPlayFormatStart.performClick();
        assertEquals("Please select a resolution", toast());
    }

    @Test
    public void videoSelectorReturnsPathWhenOpenedAgain() {
        // With the Again extra, the selector returns its pick as a result instead of starting a
        // screen.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), SelVideoActivity.class).putExtra("Again", true);
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, again).setup().get();
        RecyclerView list = sel.mDataBinding.rvSelVideoList;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        sel.mDataBinding.tvSelVideoImport.performClick();
        assertEquals("Please select a video to import", toast());
        clickItem(list, 0);
        sel.mDataBinding.tvSelVideoImport.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        // The path comes back as the serializable VideoPath extra with RESULT_OK, and the selector
        // finishes.
        assertEquals(videoPath, shadowOf(sel).getResultIntent().getSerializableExtra("VideoPath"));
        assertTrue(sel.isFinishing());
    }

    /** Home (Convert tab or home entry) → the selector → pick the video → the screen it opens. */
    private <T extends Activity> T pickVideo(int entry, Class<T> screen) {
        // Builds the selector from the intent HomeActivity started for the entry, so one flow
        // serves both the convert-tab icon and the home entry.
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, clickHome(entry)).setup().get();
        RecyclerView list = sel.mDataBinding.rvSelVideoList;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickItem(list, 0);
        sel.mDataBinding.tvSelVideoImport.performClick();
        Intent next = shadowOf(sel).getNextStartedActivity();
        // Fails if the selector started a screen other than the expected one.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Builds a new HomeActivity for each call; findViewById searches the whole activity, so ids
     * inside the convert fragment are found as well.
     */
    private static Intent clickHome(int id) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(id).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Null here would mean the click started no activity.
        assertNotNull(intent);
        return intent;
    }

    /** Opens the rename dialog from its row, types the name and confirms. */
    private static void rename(View row, String name) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogFormatRename)).setText(name);
        dialog.findViewById(R.id.ivDialogFormatRenameConfirm).performClick();
        // Confirm must close the dialog; callers check the row's text themselves because each
        // screen names its label field differently.
        assertFalse(dialog.isShowing());
    }

    /** The bar counts the five seconds; the player seeks in milliseconds. */
    private static void seek(SeekBar bar, VideoView player) {
        // The bar counts seconds: 5000 ms divided by 1000 gives a max of 5.
        assertEquals(5, bar.getMax());
        bar.setProgress(3);
        // The stop-tracking callback is invoked as a finished drag would invoke it; the listener
        // seeks to the progress in milliseconds, so 3 gives 3000.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(3000, player.getCurrentPosition());
    }

    private static bean.FormatItem item(RecyclerView list, int position) {
        // The cast to FormatAdapter means only lists from the choice dialogs can be passed.
        return ((flc.ast.adapter.FormatAdapter) list.getAdapter()).getItem(position);
    }

    private static void clickItem(RecyclerView list, int position) {
        // Laying the list out at 480 by 800 binds a view holder for the position; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs any work the click posted before the caller reads the items.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's MediaStore: one picture and one five-second video. */
    private class MediaRows extends TestSupport.RowsProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images URI gets the picture; every other URI, including the video
            // URI, gets the video row.
            boolean image = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Rows fit the projection: two values (id, path) for images and three (id, path, 5000
            // ms duration) for videos; a projection of another length would make addRow throw.
            cursor.addRow(image ? new Object[]{1, picPath} : new Object[]{2, videoPath, 5000L});
            return cursor;
        }
    }
}
