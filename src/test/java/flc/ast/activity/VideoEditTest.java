/*
 * Runs the Edit tab's background, cut, rotate and reverse screens on real clips that ffmpeg
 * generates in a temporary folder. Each screen is reached as a user would reach it: Home, the Edit
 * row, the video selector fed by a one-row fake MediaStore provider, then import. ProbedRetriever
 * hands the app each file's real duration, so seek bars count whole seconds. Each screen publishes
 * its result in a static path, which the tests poll until it changes from the source. Results are
 * checked with ffprobe and by comparing first frames with ffmpeg-filtered copies of the source.
 * The last two tests check failure toasts and that screens survive a full lifecycle without a
 * path.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.duration;
import static flc.ast.TestSupport.ffmpeg;
import static flc.ast.TestSupport.probe;
import static flc.ast.TestSupport.size;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityVideoRotateBinding;

import genius.android.yingyu.R;

/**
 * The Edit tab's background colour, cut, rotate and reverse screens on real clips made with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoEditTest.ProbedRetriever.class)
public class VideoEditTest {
    /**
     * A fresh folder per test holds the generated clips and the bad file, and is removed
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Feeds Robolectric each real file's duration, read with ffprobe when the app opens it. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbedRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            // Any failure to probe, whether an exception or a failed assertion, becomes an empty
            // string, so unreadable files just get no duration.
            String s;
            try {
                s = probe(path, "-show_entries", "format=duration");
            } catch (Exception | AssertionError e) {
                s = "";
            }
            // Only a plain decimal is accepted; "2.000000" becomes 2000 ms, and the cast truncates
            // rather than rounds.
            if (s.matches("[0-9.]+")) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf((long) (Double.parseDouble(s) * 1000)));
            }
            // The base method then makes this path the current source, so later lookups find the
            // duration added above.
            super.setDataSource(path);
        }
    }

    @Test
    public void backgroundColourPadsOntoTheChosenSwatch() throws Exception {
        String src = video("bg.mp4", 2);
        VideoBgActivity ac = open(R.id.llVideoBg, VideoBgActivity.class, src);
        seek(ac.mDataBinding.seekBar, ac.mDataBinding.videoView, 2);
        ColorAdapter colors = (ColorAdapter) ac.mDataBinding.bgColorList.getAdapter();
        // Fourteen swatches with the first preselected; clicking item 9 moves the selection, and
        // clicking it again keeps it selected instead of clearing it.
        assertEquals(14, colors.getData().size());
        assertTrue(colors.getItem(0).selected);
        click(ac.mDataBinding.bgColorList, 9);
        assertFalse(colors.getItem(0).selected);
        assertTrue(colors.getItem(9).selected);
        click(ac.mDataBinding.bgColorList, 9);
        assertTrue(colors.getItem(9).selected);

        ac.mDataBinding.generateImage.performClick();
        // Success is detected when outPath no longer names the source; on failure it is left at
        // the input, as the bad-input test shows.
        waitFor(100, () -> !src.equals(VideoBgActivity.outPath));
        String out = VideoBgActivity.outPath;
        // size reports "width,height"; the 320x240 clip comes out 800 wide and 1080 high.
        assertEquals("800,1080", size(out));
        // 320x240 fits as 800x600, so the top rows are the padding: #3C49DD
        byte[] frame = frame(out, "null");
        // Byte offset of the pixel at row 10, column 400 in an 800-wide rgb24 frame: (10 * 800 +
        // 400) * 3 = 25200, followed by its R, G and B bytes, each allowed 12 levels of encoding
        // drift.
        int at = (10 * 800 + 400) * 3;
        assertEquals(0x3C, frame[at] & 0xFF, 12);
        assertEquals(0x49, frame[at + 1] & 0xFF, 12);
        assertEquals(0xDD, frame[at + 2] & 0xFF, 12);
        assertEquals(out, shadowOf(ac.mDataBinding.videoView).getVideoPath());
        // The progress dialog's last message shows the run reached completion.
        assertEquals("Adding background 100.0%", dialog());
        assertEquals(ac.getString(R.string.save_to_album), toast());
        export(ac, ac.mDataBinding.deriveText, out);
    }

    @Test
    public void cutKeepsTheDraggedRange() throws Exception {
        String src = video("cut.mp4", 4);
        VideoCutActivity ac = open(R.id.llVideoCut, VideoCutActivity.class, src);
        seek(ac.mDataBinding.seekBar, ac.mDataBinding.videoView, 4);
        assertTrue(ac.mDataBinding.videoView.isPlaying());
        ac.mDataBinding.playImage.performClick();
        assertFalse(ac.mDataBinding.videoView.isPlaying());
        ScrollClipVideoTrackView track = ac.mDataBinding.trackView;
        // The handles are placed by pixel, so the track must have been laid out with a real width.
        float w = track.getWidth();
        assertTrue(w > 0);
        // Moves the left handle from the edge to just past a quarter and the right from the end to
        // just past three quarters; on a 4-second clip that is 1 s to 3 s.
        drag(track, 0, w / 4 + 1);
        drag(track, w, w * 3 / 4 + 1);
        assertEquals("00:01", ac.mDataBinding.leftTimeText.getText().toString());
        assertEquals("00:03", ac.mDataBinding.rightTimeText.getText().toString());

        ac.mDataBinding.generateImage.performClick();
        waitFor(100, () -> !src.equals(VideoCutActivity.cutPath));
        String cut = VideoCutActivity.cutPath;
        // The cut keeps the two seconds between the handles, within 0.15 s.
        assertEquals(2.0, duration(cut), 0.15);
        assertEquals(cut, shadowOf(ac.mDataBinding.videoView).getVideoPath());
        assertEquals(ac.getString(R.string.add_filter_suc), toast());

        // A range under one second is kept but not played
        drag(track, w * 3 / 4, w / 4 + w / 10);
        ac.mDataBinding.generateImage.performClick();
        // Waits on the path changing from the previous cut; the player then keeps showing that
        // previous cut.
        waitFor(100, () -> !cut.equals(VideoCutActivity.cutPath));
        assertEquals(ac.getString(R.string.play_def), toast());
        assertEquals(cut, shadowOf(ac.mDataBinding.videoView).getVideoPath());
        // The export uses the latest cutPath, which is the short clip.
        export(ac, ac.mDataBinding.deriveText, VideoCutActivity.cutPath);
    }

    @Test
    public void rotateRightWithMirrorTurnsClockwise() throws Exception {
        String src = video("rotate.mp4", 2);
        VideoRotateActivity ac = open(R.id.llVideoRotate, VideoRotateActivity.class, src);
        ActivityVideoRotateBinding b = ac.mDataBinding;
        seek(b.sbVideo, b.videoView, 2);
        b.ivTurnRight.performClick();
        // Choosing an option gives its row a background and clears the other direction's row.
        assertNotNull(b.llTurnRight.getBackground());
        assertNull(b.llTurnLeft.getBackground());
        b.ivTurnJx.performClick();
        assertNotNull(b.llTurnJx.getBackground());

        b.ivGenerate.performClick();
        waitFor(100, () -> !src.equals(VideoRotateActivity.videoPath));
        String out = VideoRotateActivity.videoPath;
        // A quarter turn of 320x240 gives 240 wide by 320 high.
        assertEquals("240,320", size(out));
        byte[] got = frame(out, "null");
        // Right: a quarter turn clockwise, then the mirror
        double right = diff(got, frame(src, "transpose=1,hflip"));
        assertTrue(right < diff(got, frame(src, "transpose=2,hflip")) && right < diff(got, frame(src, "transpose=1")));
        assertEquals(out, shadowOf(b.videoView).getVideoPath());
        assertEquals("Rotating 100%", dialog());
        export(ac, b.tvDeriveVideo, out);
    }

    @Test
    public void reverseStartsWhereTheSourceEnds() throws Exception {
        String src = video("upend.mp4", 2);
        VideoUpendActivity ac = open(R.id.llVideoUpend, VideoUpendActivity.class, src);
        seek(ac.mDataBinding.seekBar, ac.mDataBinding.videoView, 2);

        ac.mDataBinding.ivGenerate.performClick();
        waitFor(100, () -> !src.equals(VideoUpendActivity.videoPath));
        String out = VideoUpendActivity.videoPath;
        assertEquals(2.0, duration(out), 0.15);
        byte[] first = frame(out, "null");
        // The output's first frame must be nearer to the reversed source's first frame than to the
        // source's own first frame.
        assertTrue(diff(first, frame(src, "reverse")) < diff(first, frame(src, "null")));
        assertEquals(out, shadowOf(ac.mDataBinding.videoView).getVideoPath());
        export(ac, ac.mDataBinding.tvDeriveVideo, out);
    }

    @Test
    public void badInputToastsEachScreensFailureAndKeepsItsPath() throws Exception {
        File bad = tmp.newFile("bad.mp4");
        // Plain text bytes, so every screen's processing of this file fails.
        Files.write(bad.toPath(), "not a video".getBytes());
        String path = bad.getPath();

        // Each screen is opened directly with its static videoPath set, skipping the selector.
        VideoBgActivity.videoPath = path;
        VideoBgActivity bg = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        bg.mDataBinding.generateImage.performClick();
        waitForToast(100, bg.getString(R.string.add_bg_def));
        // On failure the screen's result path keeps pointing at the input.
        assertEquals(path, VideoBgActivity.outPath);

        VideoCutActivity.videoPath = path;
        VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        cut.mDataBinding.generateImage.performClick();
        waitForToast(100, cut.getString(R.string.cut_def));
        assertEquals(path, VideoCutActivity.cutPath);

        VideoRotateActivity.videoPath = path;
        VideoRotateActivity rotate = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        rotate.mDataBinding.ivGenerate.performClick();
        waitForToast(100, rotate.getString(R.string.rotate_video_def));
        assertEquals(path, VideoRotateActivity.videoPath);

        VideoUpendActivity.videoPath = path;
        VideoUpendActivity upend = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();
        upend.mDataBinding.ivGenerate.performClick();
        waitForToast(100, upend.getString(R.string.upend_def));
        assertEquals(path, VideoUpendActivity.videoPath);
    }

    @Test
    public void screensOpenedWithoutAPathStayUp() throws Exception {
        for (Class<? extends Activity> screen : List.of(VideoBgActivity.class, VideoCutActivity.class,
                VideoRotateActivity.class, VideoUpendActivity.class, ViewTextActivity.class,
                VideoSpliceActivity.class, VideoTailorActivity.class, TakeCompActivity.class)) {
            // Reflection sets each screen's public static videoPath to null, then runs the full
            // lifecycle; the test passes if no step throws.
            screen.getField("videoPath").set(null, null);
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        }
    }

    /** The seek bar counts the clip's seconds; the player seeks in milliseconds. */
    private static void seek(SeekBar bar, VideoView player, int seconds) {
        // The bar's max must equal the clip's length in whole seconds, and progress 1 must put the
        // player at 1000 ms.
        assertEquals(seconds, bar.getMax());
        bar.setProgress(1);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(1000, player.getCurrentPosition());
    }

    /** The device's videos: one row, path. */
    private static class Videos extends TestSupport.RowsProvider {
        private final String path;

        Videos(String path) {
            this.path = path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION});
            cursor.addRow(new Object[]{1L, path, 2000L});
            return cursor;
        }
    }

    /** Edit tab row → the video selector listing path → the screen. */
    private <T extends Activity> T open(int row, Class<T> screen, String path) {
        // Read permissions and the fake provider are set before Home is built, so the selector's
        // query reaches Videos instead of the real media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Videos(path));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvHomeEdit.performClick();
        home.findViewById(row).performClick();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The selector must list exactly the one fake video before it is picked and imported; the
        // import's intent then builds the target screen.
        waitFor(100, () -> sel.mDataBinding.rvSelVideoList.getAdapter().getItemCount() == 1);
        click(sel.mDataBinding.rvSelVideoList, 0);
        sel.mDataBinding.tvSelVideoImport.performClick();
        return Robolectric.buildActivity(screen, shadowOf(sel).getNextStartedActivity()).setup().get();
    }

    private static void click(RecyclerView list, int position) {
        // Measuring and laying out at 480x800 makes the RecyclerView bind its rows; otherwise
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void drag(View view, float from, float to) {
        // Down, move and up at y 5 with times 0, 10 and 20 ms form one gesture that ends at the
        // target x.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 5, 0));
    }

    /** Export: the file lands in the public Movies folder and the screen closes. */
    private static void export(Activity ac, View derive, String path) {
        derive.performClick();
        // Export closes the screen, so finishing marks completion before the toast and file are
        // checked.
        waitFor(100, ac::isFinishing);
        assertEquals(ac.getString(R.string.save_suc), toast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getName()).exists());
    }

    private static String dialog() {
        // The latest dialog is taken to be the screen's ProgressDialog and its message is returned
        // as text.
        return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private String video(String name, int seconds) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        // A 320x240, 25 fps test pattern with a sine tone, cut to the given seconds, in yuv420p.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", path);
        return path;
    }

    /** The first picture after filter, as rgb24. */
    private static byte[] frame(String path, String filter) throws Exception {
        // "-" sends the raw frame to standard output; the filter "null" passes the first frame
        // through unchanged.
        return ffmpeg("-i", path, "-vf", filter, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static double diff(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            // Mean absolute difference per byte, from 0 for identical frames up to 255; it
            // iterates over a's length, so b must be at least as long.
            sum += Math.abs((a[i] & 0xFF) - (b[i] & 0xFF));
        }
        return (double) sum / a.length;
    }
}
