/*
 * Exercises the audio-conversion screen with real ffmpeg output. A 2 s sine tone is generated into
 * a temporary folder, declared to Robolectric's media player and metadata shadows, and listed by a
 * content provider registered under the MediaStore authority. The first test walks from the
 * convert tab through the song selector to the format screen, checks that playback follows the
 * activity lifecycle, and converts to WAV. The second checks the order of start's validations,
 * that runs append to the record list read back through SPUtil, and what a failed conversion does.
 * The tests share the static AudioFormatActivity.audioPath and AudioProvider.path, so each sets
 * them before building a screen.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.ffmpeg;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import bean.AudioRecord;
import com.google.gson.reflect.TypeToken;
import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.fragment.ConvertFragment;
import genius.android.yingyu.R;
import stark.common.basic.utils.SPUtil;

/**
 * Audio conversion from the Convert tab: pick a song, choose a format and a name, convert with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFormatTest {
    /**
     * Each test gets a new folder, removed afterwards, for the generated audio.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsPickedSongToWavFromConvertTab() throws Exception {
        File song = sine("night.rain.mp3");
        // The provider reads this static field on every query, so it must be set before the
        // selector loads its list.
        AudioProvider.path = song.getPath();
        // Robolectric instantiates AudioProvider under the MediaStore authority, so the app's
        // MediaStore queries get its one song whatever they ask.
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // From here the shadow application reports READ_MEDIA_AUDIO as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Finds the convert fragment among the home screen's fragments and clicks its audio-format
        // icon.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConvertFragment) {
                ((ConvertFragment) f).mDataBinding.ivAudioFormat.performClick();
            }
        }
        // Robolectric records started activities without launching them, so each next screen is
        // built by hand from the captured intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelAudioActivity.class.getName(), intent.getComponent().getClassName());
        SelAudioActivity sel = Robolectric.buildActivity(SelAudioActivity.class, intent).setup().get();
        RecyclerView list = sel.mDataBinding.audioList;
        // waitFor sleeps and idles the main looper until the adapter holds the provider's single
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        sel.mDataBinding.importText.performClick();
        // Import with nothing picked is expected to toast this prompt.
        assertEquals(app.getString(R.string.please_select_audio), toast());
        // Measuring at 1080 by 1500 and laying the list out binds a view holder for position 0;
        // without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the file name, which AudioProvider takes from the last segment of the
        // path.
        assertEquals("night.rain.mp3", ((TextView) row.findViewById(R.id.tvAudioItemName)).getText().toString());
        row.performClick();
        sel.mDataBinding.importText.performClick();
        intent = shadowOf(sel).getNextStartedActivity();
        assertEquals(AudioFormatActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<AudioFormatActivity> screen = Robolectric.buildActivity(AudioFormatActivity.class, intent).setup();
        AudioFormatActivity ac = screen.get();
        // The chosen path reaches the format screen through the static audioPath field.
        assertEquals(song.getPath(), AudioFormatActivity.audioPath);
        // leaving the screen pauses the song; coming back plays it again
        assertTrue(player(ac).isPlaying());
        screen.pause().stop();
        assertFalse(player(ac).isPlaying());
        screen.restart().resume();
        assertTrue(player(ac).isPlaying());
        // The total time comes from the 2000 ms fed to the shadows: 2000 ms is 2 s, shown as
        // 00:02.
        assertEquals("00:02", ac.mDataBinding.tvAudioTotalTime.getText().toString());
        // the source format is what follows the last dot
        assertEquals("Format: mp3", ac.mDataBinding.tvPlayFormat.getText().toString());
        rename(ac, "first");
        // This rename dialog shows the source extension without a leading dot.
        assertEquals("mp3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogFormat)).getText().toString());
        ac.mDataBinding.tvFormatWav.performClick();
        ac.mDataBinding.tvAudioFormatStart.performClick();
        // Conversion finishes later, so the test waits until a record is saved and start is
        // enabled again, which together mark the end of a run.
        waitFor(() -> records().size() == 1 && ac.mDataBinding.tvAudioFormatStart.isEnabled());

        // On completion the progress dialog's title switches to the completion text and its
        // progress reads 100.0%.
        assertEquals(app.getString(R.string.format_comp_title), ac.dialogFormatTurnTitle.getText().toString());
        assertEquals("100.0%", ac.dialogFormatPro.getText().toString());
        AudioRecord record = records().get(0);
        // The record's name joins the typed name and the chosen format: first plus wav gives
        // first.wav.
        assertEquals("first.wav", record.name);
        assertEquals("wav", record.format);
        // More than 1000 bytes shows that ffmpeg wrote real audio; a copy must also exist in the
        // public Music directory.
        assertTrue(new File(record.path).length() > 1000);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "first.wav").exists());
        assertEquals(View.VISIBLE, ac.dialogFormatTurnComp.getVisibility());
        // The completion button starts HomeActivity and finishes the format screen.
        ac.dialogFormatTurnComp.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ac.isFinishing());
    }

    @Test
    public void checksFormatThenNameKeepsRecordsAndReportsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The screen is built without an intent, so the static path alone tells it which file to
        // load.
        AudioFormatActivity.audioPath = sine("song.mp3").getPath();
        AudioFormatActivity ac = Robolectric.buildActivity(AudioFormatActivity.class).setup().get();
        ac.mDataBinding.tvAudioFormatStart.performClick();
        // With no format chosen, start stops at the format check.
        assertEquals(app.getString(R.string.please_sel_format), toast());
        // mp3, aac and m4a are blank in the first commit: nothing chosen
        for (View v : new View[]{ac.mDataBinding.tvFormatMp3, ac.mDataBinding.tvFormatAac, ac.mDataBinding.tvFormatM4a}) {
            v.performClick();
            ac.mDataBinding.tvAudioFormatStart.performClick();
            assertEquals(app.getString(R.string.please_sel_format), toast());
        }
        // FLAC passes the format check, so start stops at the name check next, and nothing has
        // been recorded yet.
        ac.mDataBinding.tvFormatFlac.performClick();
        ac.mDataBinding.tvAudioFormatStart.performClick();
        assertEquals(app.getString(R.string.please_input_name), toast());
        assertTrue(records().isEmpty());

        rename(ac, "one");
        ac.mDataBinding.tvAudioFormatStart.performClick();
        // Each run is awaited until the record count rises and start is enabled again, so the next
        // run cannot overlap it.
        waitFor(() -> records().size() == 1 && ac.mDataBinding.tvAudioFormatStart.isEnabled());
        ac.mDataBinding.tvFormatWav.performClick();
        rename(ac, "two");
        ac.mDataBinding.tvAudioFormatStart.performClick();
        waitFor(() -> records().size() == 2 && ac.mDataBinding.tvAudioFormatStart.isEnabled());
        // Records keep the order of the runs, each named from its own name and format: one.flac
        // first, two.wav second.
        assertEquals("one.flac", records().get(0).name);
        assertEquals("flac", records().get(0).format);
        assertEquals("two.wav", records().get(1).name);

        // a file ffmpeg cannot read: the dialog closes, start is enabled again, nothing is recorded
        File bad = tmp.newFile("bad.mp3");
        // The empty file is declared to the shadows like the tone, so the screen opens normally
        // and only ffmpeg fails on it.
        feed(bad);
        AudioFormatActivity.audioPath = bad.getPath();
        AudioFormatActivity failing = Robolectric.buildActivity(AudioFormatActivity.class).setup().get();
        failing.mDataBinding.tvFormatWav.performClick();
        rename(failing, "three");
        failing.mDataBinding.tvAudioFormatStart.performClick();
        // A failed run ends with the progress dialog closed.
        waitFor(() -> !failing.myFormatTurnDialog.isShowing());
        assertTrue(failing.mDataBinding.tvAudioFormatStart.isEnabled());
        // The failure is reported with the conv_def toast, and the list still holds only the two
        // earlier records.
        assertEquals(app.getString(R.string.conv_def), toast());
        assertEquals(2, records().size());
    }

    /**
     * Reads the private mediaPlayer field by reflection to check its playing state.
     */
    private static MediaPlayer player(AudioFormatActivity ac) throws Exception {
        Field field = AudioFormatActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(ac);
    }

    /** Names the output through the name row's dialog. */
    private static void rename(AudioFormatActivity ac, String name) {
        // Clicking the name row opens the rename dialog, which is then the latest dialog shown.
        ac.mDataBinding.llFileName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogFormatRename)).setText(name);
        dialog.findViewById(R.id.ivDialogFormatRenameConfirm).performClick();
        // Confirming must close the dialog and copy the typed name into the name row.
        assertFalse(dialog.isShowing());
        assertEquals(name, ac.mDataBinding.tvFileName.getText().toString());
    }

    /** A 2 s sine tone made with ffmpeg, known to the media shadows. */
    private File sine(String name) throws Exception {
        // ffmpeg picks the output container from the extension in name, so night.rain.mp3 yields
        // an MP3.
        File file = new File(tmp.getRoot(), name);
        // lavfi's sine source makes a 440 Hz tone 2 s long; the -y that TestSupport.ffmpeg adds
        // overwrites any file of the same name.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", file.getPath());
        // The media shadows do not decode files, so the duration is declared for this path.
        feed(file);
        return file;
    }

    private static void feed(File file) {
        // Both shadows key media by DataSource, so the same path-based key serves each.
        DataSource source = DataSource.toDataSource(file.getPath());
        // MediaInfo(2000, 0) declares a 2000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The retriever answers "2000" for the duration key, matching the player's 2000 ms.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    /**
     * Reads the saved records through SPUtil, with Gson's TypeToken supplying the generic list
     * type; when nothing is saved yet it returns an empty list, so callers can use size() and
     * isEmpty() directly.
     */
    static List<AudioRecord> records() {
        List<AudioRecord> list = SPUtil.getObject(RuntimeEnvironment.getApplication(),
                new TypeToken<List<AudioRecord>>() {
                }.getType());
        return list == null ? List.of() : list;
    }

    /** The device's audio as the MediaStore lists it: one song. */
    public static class AudioProvider extends TestSupport.RowsProvider {
        /**
         * Static because Robolectric creates the provider instance itself; tests set it before any
         * query.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, and the row fills them in order with an id,
            // the file name, the path and the byte size; a projection of another length would make
            // addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, new File(path).getName(), path, new File(path).length()});
            return cursor;
        }
    }
}
