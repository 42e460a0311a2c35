/*
 * Runs the splice, crop and text screens on real clips that ffmpeg writes into a temporary folder,
 * then checks the results by size and by raw rgb24 frames. Clips reach the picker through Videos,
 * a provider under MediaStore's authority that reads the static videos array; fromEditTab and pick
 * walk HomeActivity, the Edit tab and SelVideoActivity to produce the intent each screen is built
 * from. prepared() hands a screen the video size through its prepared listener. Each screen writes
 * its output into a static path field, which the tests poll until it leaves the input path.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.ffmpeg;
import static flc.ast.TestSupport.size;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.TailorAdapter;
import flc.ast.adapter.VideoSpliceAdapter;

import genius.android.yingyu.R;

/**
 * Splice, crop and text from the Edit tab, on clips made with ffmpeg; the results are looked at
 * with ffprobe and their pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class SpliceCropTextTest {
    /**
     * A fresh folder for each test holds its generated clips and is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void spliceFromEditTab() throws Exception {
        // Red, 320x240, 10 frames a second, 2 s.
        String red = clip(tmp.getRoot(), "red", "red", "320x240");
        // two frame rates: 10 and 25 a second
        String green = clip(tmp.getRoot(), "green", "green", "160x120", "fps=25");
        // Both paths become the picker's rows in order: red at 0, green at 1.
        register(red, green);
        // Picking row 0 starts the splice screen with red as its only clip.
        VideoSpliceActivity splice = Robolectric.buildActivity(VideoSpliceActivity.class,
                pick(fromEditTab(R.id.llVideoSplice), 0)).setup().get();
        assertEquals(Arrays.asList(red), clips(splice));
        assertEquals(red, shadowOf(splice.mDataBinding.videoView).getVideoPath());
        assertTrue(splice.mDataBinding.videoView.isPlaying());
        // the seek bar counts seconds, the player milliseconds
        SeekBar bar = splice.mDataBinding.sbVideoSplice;
        bar.setProgress(1);
        // The screen seeks when the touch ends, so the listener is called by hand after setting
        // progress to 1 second.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(1000, splice.mDataBinding.videoView.getCurrentPosition());

        splice.mDataBinding.addImage.performClick();
        IntentForResult add = shadowOf(splice).getNextStartedActivityForResult();
        // Add opens the picker for a result; row 1, green, comes back and goes in front of red.
        assertEquals(1002, add.requestCode);
        shadowOf(splice).receiveResult(add.intent, Activity.RESULT_OK, pick(add.intent, 1));
        assertEquals(Arrays.asList(green, red), clips(splice));

        splice.mDataBinding.generateImage.performClick();
        // The merge replaces the static videoPath when done, so the wait ends once it no longer
        // names red.
        waitFor(50, () -> !red.equals(VideoSpliceActivity.videoPath));
        String merged = VideoSpliceActivity.videoPath;
        assertEquals(merged, shadowOf(splice.mDataBinding.videoView).getVideoPath());
        // in list order: green at its own size, then red scaled to it
        assertEquals("160,120", size(merged));
        // Pixel (80, 60) is the centre of a 160x120 frame: green at 0.5 s from the first 2 s clip,
        // red at 3.5 s from the second.
        assertTrue(near(frame(merged, 0.5), 160, 80, 60, 0x008000));
        assertTrue(near(frame(merged, 3.5), 160, 80, 60, 0xFF0000));

        splice.mDataBinding.deriveText.performClick();
        // Export copies the result into public Movies under the same file name and closes the
        // screen.
        assertTrue(exported(splice, merged).exists());
        waitForToast(50, splice.getString(R.string.save_suc));
    }

    @Test
    public void spliceNeedsTwoClipsAndSwapsAndReplaces() throws Exception {
        String a = clip(tmp.getRoot(), "a", "red", "160x120");
        // a clip over a minute: the seek bar counts all its seconds
        ShadowMediaMetadataRetriever.addMetadata(a, MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        // Setting the static path before building opens the screen on clip a without the picker.
        VideoSpliceActivity.videoPath = a;
        VideoSpliceActivity splice = Robolectric.buildActivity(VideoSpliceActivity.class).setup().get();
        // 95000 ms gives a seek bar maximum of 95 seconds.
        assertEquals(95, splice.mDataBinding.sbVideoSplice.getMax());
        splice.mDataBinding.generateImage.performClick();
        // With one clip, generating only gives the please-select toast.
        waitForToast(50, splice.getString(R.string.please_select_one));

        splice.mDataBinding.addImage.performClick();
        // The result needs only the VideoPath extra; b is a bare name that nothing here opens as a
        // file.
        shadowOf(splice).receiveResult(shadowOf(splice).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("VideoPath", "b"));
        assertEquals(Arrays.asList("b", a), clips(splice));
        // Every row except the last shows the swap control.
        assertTrue(swapShown(splice, 0));
        assertFalse(swapShown(splice, 1));
        // swap: with the next clip; the last clip has no swap control
        click(splice.mDataBinding.rvVideoSpliceList, 0, R.id.ivVideoSpliceItemSwap);
        assertEquals(Arrays.asList(a, "b"), clips(splice));
        assertFalse(swapShown(splice, 1));
        // tap: replaced by the clip picked
        click(splice.mDataBinding.rvVideoSpliceList, 1, 0);
        IntentForResult replace = shadowOf(splice).getNextStartedActivityForResult();
        assertEquals(1003, replace.requestCode);
        shadowOf(splice).receiveResult(replace.intent, Activity.RESULT_OK, new Intent().putExtra("VideoPath", "c"));
        assertEquals(Arrays.asList(a, "c"), clips(splice));
        // The static path still names a: swapping and replacing leave it.
        assertEquals(a, VideoSpliceActivity.videoPath);

        // more clips than the row shows, scrolled to the end, back and to the end again: still
        // only the last clip lacks the swap control
        for (int i = 0; i < 8; i++) {
            splice.mDataBinding.addImage.performClick();
            shadowOf(splice).receiveResult(shadowOf(splice).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("VideoPath", "d" + i));
        }
        RecyclerView list = splice.mDataBinding.rvVideoSpliceList;
        // Scrolling recycles row views, so swap visibility has to be set on every bind, not left
        // from a view's earlier position.
        for (int position : new int[]{9, 0, 9}) {
            list.scrollToPosition(position);
            idle();
        }
        assertFalse(swapShown(splice, 9));
        assertTrue(swapShown(splice, 8));
    }

    @Test
    public void cropFromEditTab() throws Exception {
        String video = clip(tmp.getRoot(), "v", "blue", "640x480");
        register(video);
        // The controller is kept so the lifecycle can be driven by hand: pause and stop, then
        // restart and resume.
        ActivityController<VideoTailorActivity> screen = Robolectric.buildActivity(VideoTailorActivity.class,
                pick(fromEditTab(R.id.llVideoTailor), 0)).setup();
        VideoTailorActivity tailor = screen.get();
        assertEquals(video, shadowOf(tailor.mDataBinding.videoView).getVideoPath());
        // plays on resume; paused by hand, it stays paused while hidden
        assertTrue(tailor.mDataBinding.videoView.isPlaying());
        tailor.mDataBinding.ivVideoPlay.performClick();
        screen.pause().stop();
        assertFalse(tailor.mDataBinding.videoView.isPlaying());
        // Back in front it plays once more.
        screen.restart().resume();
        assertTrue(tailor.mDataBinding.videoView.isPlaying());
        // The 640x480 size is given before the ratio is chosen, since the box is mapped onto video
        // pixels from it.
        prepared(tailor.mDataBinding.videoView, 640, 480);
        TailorAdapter ratios = (TailorAdapter) tailor.mDataBinding.rvTailor.getAdapter();
        // 1:1 sets the box 100 px inside the 320x220 preview: 240x43 at (200, 218) of the video,
        // which the yuv420p crop evens to 240x42
        click(tailor.mDataBinding.rvTailor, 1, 0);
        // Choosing row 1 moves the selection off row 0.
        assertTrue(ratios.getItem(1).selected);
        assertFalse(ratios.getItem(0).selected);

        tailor.mDataBinding.generateImage.performClick();
        // savePath starts as the input path and changes to the output file once the crop is done.
        waitFor(50, () -> !video.equals(VideoTailorActivity.savePath));
        String cropped = VideoTailorActivity.savePath;
        assertEquals("240,42", size(cropped));
        assertEquals(cropped, shadowOf(tailor.mDataBinding.videoView).getVideoPath());
        tailor.mDataBinding.deriveText.performClick();
        assertTrue(exported(tailor, cropped).exists());
    }

    @Test
    public void cropMapsTheBoxToVideoPixelsAndToastsFailure() throws Exception {
        // a green 960x540 area at (192, 108) of a blue 1920x1080 video
        String video = clip(tmp.getRoot(), "hd", "blue", "1920x1080", "drawbox=x=192:y=108:w=960:h=540:color=0x00FF00:t=fill");
        VideoTailorActivity.videoPath = video;
        VideoTailorActivity tailor = Robolectric.buildActivity(VideoTailorActivity.class).setup().get();
        // before the player knows the video's size the crop has none
        tailor.mDataBinding.generateImage.performClick();
        waitForToast(50, tailor.getString(R.string.tailor_def));
        assertEquals(video, VideoTailorActivity.savePath);

        // getCropValueInfo's own case: a 1000x500 view, cut (100, 50, 600, 300)
        tailor.mDataBinding.cvCutImage.layout(0, 0, 1000, 500);
        tailor.mDataBinding.cvCutImage.setMargin(100, 50, 400, 200);
        prepared(tailor.mDataBinding.videoView, 1920, 1080);
        tailor.mDataBinding.generateImage.performClick();
        waitFor(50, () -> !video.equals(VideoTailorActivity.savePath));
        assertEquals("960,540", size(VideoTailorActivity.savePath));
        byte[] rgb = frame(VideoTailorActivity.savePath, 0.5);
        // Pixels just inside two opposite corners, (2, 2) and (957, 537), must be green, so no
        // blue edge was kept.
        assertTrue(near(rgb, 960, 2, 2, 0x00FF00) && near(rgb, 960, 957, 537, 0x00FF00));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // so the text layer really draws
    public void textFromEditTab() throws Exception {
        String video = clip(tmp.getRoot(), "v", "blue", "320x240");
        register(video);
        ViewTextActivity text = Robolectric.buildActivity(ViewTextActivity.class,
                pick(fromEditTab(R.id.llVideoText), 0)).setup().get();
        assertEquals(video, shadowOf(text.mDataBinding.videoView).getVideoPath());
        // A 2000 ms clip gives a seek bar maximum of 2 seconds.
        assertEquals(2, text.mDataBinding.sbVideo.getMax());
        text.mDataBinding.sbVideo.setProgress(1);
        shadowOf(text.mDataBinding.sbVideo).getOnSeekBarChangeListener().onStopTrackingTouch(text.mDataBinding.sbVideo);
        assertEquals(1000, text.mDataBinding.videoView.getCurrentPosition());
        // The 320x240 size is given before any text is placed.
        prepared(text.mDataBinding.videoView, 320, 240);
        text.mDataBinding.etText.setText("HHHH");
        // Confirm moves the typed text onto the overlay and empties the field; a second confirm
        // with the field empty only toasts and keeps the old text.
        text.mDataBinding.ivVideoTextComp.performClick();
        assertEquals("HHHH", text.mDataBinding.tvText.getText());
        assertEquals("", text.mDataBinding.etText.getText().toString());
        text.mDataBinding.ivVideoTextComp.performClick();
        waitForToast(50, text.getString(R.string.please_input_text2));
        assertEquals("HHHH", text.mDataBinding.tvText.getText());
        // Colour row 5 is chosen; the frame check below expects its yellow.
        click(text.mDataBinding.rvText, 5, 0);
        assertTrue(((ColorAdapter) text.mDataBinding.rvText.getAdapter()).getItem(5).selected);

        text.mDataBinding.ivGenerate.performClick();
        waitFor(50, () -> !video.equals(ViewTextActivity.videoPath));
        String out = ViewTextActivity.videoPath;
        assertEquals(out, shadowOf(text.mDataBinding.videoView).getVideoPath());
        // The progress dialog's last message reads 100%, so the run reached its end.
        assertEquals("Adding text 100.0%", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // the text is in the chosen yellow, around the middle of the blue picture
        byte[] rgb = frame(out, 0.5);
        int count = 0;
        long x = 0;
        long y = 0;
        // Every pixel of the 320x240 frame is tested: those near yellow are counted and their
        // coordinates summed to get their centre.
        for (int i = 0; i < 320 * 240; i++) {
            if (near(rgb, 320, i % 320, i / 320, 0xFFEB47)) {
                count++;
                x += i % 320;
                y += i / 320;
            }
        }
        // Over 200 yellow pixels centred within 30 px of (160, 120), with a blue corner at (5, 5),
        // show the text is mid-frame and did not cover the picture.
        assertTrue(count > 200);
        assertEquals(160, x / count, 30);
        assertEquals(120, y / count, 30);
        assertTrue(near(rgb, 320, 5, 5, 0x0000FF));
        text.mDataBinding.tvDeriveVideo.performClick();
        assertTrue(exported(text, out).exists());
    }

    private static java.util.List<String> clips(VideoSpliceActivity splice) {
        return ((VideoSpliceAdapter) splice.mDataBinding.rvVideoSpliceList.getAdapter()).getData();
    }

    private static boolean swapShown(VideoSpliceActivity splice, int position) {
        // Idles first so pending layout binds the row; the holder must exist, so the position has
        // to be on screen.
        idle();
        return splice.mDataBinding.rvVideoSpliceList.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.ivVideoSpliceItemSwap).getVisibility() == View.VISIBLE;
    }

    /**
     * Static so the provider, which Robolectric creates, reads the paths register() set.
     */
    static String[] videos = {};

    /** The device's video list. */
    public static class Videos extends TestSupport.RowsProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < videos.length; i++) {
                // Ids start at 1, and every row claims 2000 ms, the length clip() makes.
                cursor.addRow(new Object[]{i + 1, videos[i], 2000L});
            }
            return cursor;
        }
    }

    /** A 2 s clip of one colour, with sound. */
    private static String clip(File dir, String name, String colour, String size, String... vf) throws Exception {
        String path = new File(dir, name + ".mp4").getPath();
        // A colour source at 10 frames a second plus a sine tone, cut to 2 s; the first vf entry,
        // if any, replaces the null filter, and output is yuv420p.
        ffmpeg("-f", "lavfi", "-i", "color=c=" + colour + ":s=" + size + ":r=10", "-f", "lavfi",
                "-i", "sine", "-t", "2", "-vf", vf.length > 0 ? vf[0] : "null", "-pix_fmt", "yuv420p", path);
        // The shadow retriever has no data for the new file, so its 2000 ms duration is registered
        // by path.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return path;
    }

    private static void register(String... paths) {
        // The last call wins: its paths replace the picker's rows, and the provider is registered
        // again.
        videos = paths;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    }

    private static Intent fromEditTab(int rowId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switching to the Edit tab and idling lets its fragment lay out before the row is
        // clicked.
        home.mDataBinding.tvHomeEdit.performClick();
        idle();
        home.findViewById(rowId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The started screen's intent, or with "Again" the result. */
    private static Intent pick(Intent picker, int index) {
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, picker).setup().get();
        click(sel.mDataBinding.rvSelVideoList, index, 0);
        sel.mDataBinding.tvSelVideoImport.performClick();
        // A picker opened with the Again extra answers with a result; otherwise it starts the next
        // screen itself.
        return picker.getBooleanExtra("Again", false) ? shadowOf(sel).getResultIntent() : shadowOf(sel).getNextStartedActivity();
    }

    private static void click(RecyclerView list, int position, int id) {
        // Rows may bind only after the main looper runs, so the lookup waits for the holder.
        waitFor(50, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** The video's size, as a device's player reports it. */
    private static void prepared(VideoView view, int width, int height) {
        // An anonymous MediaPlayer that overrides just the two size getters is what the listener
        // gets.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            public int getVideoWidth() { return width; }
            public int getVideoHeight() { return height; }
        });
    }

    private static void idle() {
        // 50 ms of main-looper time runs posted work and pending layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The copy in the public Movies folder, once the screen has closed. */
    private static File exported(Activity activity, String path) {
        // Export closes the screen, so the file is looked for only once it is finishing.
        waitFor(50, activity::isFinishing);
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getName());
    }

    /** The frame at second s as rgb24. */
    private static byte[] frame(String path, double s) throws Exception {
        // Seeks to s, takes one frame and writes it as raw rgb24 to standard output, which
        // ffmpeg() returns as bytes.
        return ffmpeg("-ss", "" + s, "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    /** Whether pixel (x, y) of an rgb24 frame is near colour 0xRRGGBB. */
    private static boolean near(byte[] rgb, int width, int x, int y, int colour) {
        // Three bytes a pixel, row by row: pixel (80, 60) of a 160-wide frame starts at (60 × 160
        // + 80) × 3 = 29040.
        int i = (y * width + x) * 3;
        for (int c = 0; c < 3; c++) {
            // Channel c takes bits 16, 8 and 0 of the colour for red, green and blue; each must
            // differ by under 60, so 0x008000 needs green from 69 to 187 and red and blue under
            // 60.
            if (Math.abs((rgb[i + c] & 255) - (colour >> (16 - 8 * c) & 255)) >= 60) {
                return false;
            }
        }
        return true;
    }
}
