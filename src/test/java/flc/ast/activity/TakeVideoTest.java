/*
 * Drives the recording screens through Robolectric and checks camera mode, facing, flash,
 * recording state and the seconds counter after each click on the bound views. The main looper is
 * advanced to move that counter. Two tests follow a saved clip into TakeCompActivity through the
 * static TakeCompActivity.videoPath, which setUp clears before each test. They then check copies
 * in the public Movies folder and the two album folders. Camera and audio permissions exist only
 * after grantCamera, so the denied test sees each screen's fallback.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import controls.CameraFacing;
import controls.CaptureMode;
import controls.FlashMode;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoShootBinding;
import flc.ast.fragment.EditFragment;

/**
 * Recording a video from the Edit tab and from the home screen's shoot entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeVideoTest {

    /** utilcodex keeps the first test's Application: give it this test's (its own files folder). */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Cleared so the second test's wait for a non-null path can only be satisfied by its own
        // recording.
        TakeCompActivity.videoPath = null;
    }

    /**
     * Follows the Edit tab's take-video entry end to end: record for two looper seconds, stop,
     * check the clip, then open the result screen with a faked duration and save three ways.
     */
    @Test
    public void takeVideoFromEditTabAndSaveThreeWays() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvHomeEdit.performClick();
        // The Edit tab's fragment is found by type among all attached fragments; only the
        // EditFragment receives the click.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditFragment) {
                ((EditFragment) f).mDataBinding.ivTakeVideo.performClick();
            }
        }
        // getNextStartedActivity removes the intent from the queue, so it is read once and reused
        // to build the recording screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TakeVideoActivity.class.getName(), intent.getComponent().getClassName());
        // Granted before setup; without it the screen stays in picture mode, as the denied test
        // shows.
        grantCamera();
        TakeVideoActivity take = Robolectric.buildActivity(TakeVideoActivity.class, intent).setup().get();
        CameraView camera = take.mDataBinding.cameraView;
        assertEquals(CaptureMode.VIDEO, camera.getMode());
        // The capture size's width is expected to match the display width in pixels.
        assertEquals(take.getResources().getDisplayMetrics().widthPixels, camera.getPictureSize().width);

        take.mDataBinding.startImage.performClick();
        assertTrue(camera.isTakingVideo());
        assertEquals("0s", take.mDataBinding.timeText.getText().toString());
        // idleFor moves the paused main looper's clock forward two seconds and runs what was
        // posted in that span, so the counter reads "2s" without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2s", take.mDataBinding.timeText.getText().toString());
        take.mDataBinding.startImage.performClick();
        assertFalse(camera.isTakingVideo());
        // The result screen starts only once the save is done, so the test waits for it; peek
        // leaves the intent queued for getNextStartedActivity below.
        waitFor(50, () -> shadowOf(take).peekNextStartedActivity() != null);
        assertEquals("Video saved", toast());
        // After stopping, the counter is emptied rather than reset to "0s".
        assertEquals("", take.mDataBinding.timeText.getText().toString());
        Intent comp = shadowOf(take).getNextStartedActivity();
        assertEquals(TakeCompActivity.class.getName(), comp.getComponent().getClassName());

        // The path of the saved clip is read from TakeCompActivity's static field.
        String path = TakeCompActivity.videoPath;
        File video = new File(path);
        // The path is the failure message so a wrong location is shown; the clip must be non-empty
        // and in the app's work/video folder.
        assertTrue(path, path.startsWith(take.getFilesDir() + "/work/video/") && video.length() > 0);
        // as the player would report a clip over a minute: the bar counts all its seconds
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "70000");
        // Both the retriever and the player get the same duration: 70000 ms is 70 s, so the total
        // reads "01:10" and the bar's max is 70.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(70000, 0));
        TakeCompActivity show = Robolectric.buildActivity(TakeCompActivity.class, comp).setup().get();
        assertEquals("01:10", show.mDataBinding.totalTimeText.getText().toString());
        SeekBar bar = show.mDataBinding.progressSeekBar;
        assertEquals(70, bar.getMax());
        bar.setProgress(65);
        // Setting progress alone does not seek; the stop-tracking callback does, turning 65 s into
        // 65000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(65000, show.mDataBinding.videoView.getCurrentPosition());
        bar.setProgress(0);
        // With the bar forced to 0, 600 ms of looper time lets the screen's own updates move it
        // back to the player's 65 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(65, bar.getProgress());
        assertTrue(show.mDataBinding.videoView.isPlaying());
        // playImage toggles playback; here it pauses the running clip.
        show.mDataBinding.playImage.performClick();
        assertFalse(show.mDataBinding.videoView.isPlaying());

        show.mDataBinding.downloadVideoText.performClick();
        waitForToast(50, "Saved to the album");
        // The album copy keeps the clip's file name and must match its length.
        File movie = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), video.getName());
        assertEquals(video.length(), movie.length());

        show.mDataBinding.savePubText.performClick();
        waitForToast(50, "Saved to the public album");
        // Only one .mp4 may exist in the folder, so the saved copy may be renamed but must not be
        // duplicated.
        assertOneCopy(new File(show.getFilesDir(), "AlbumPublic"), video);

        show.mDataBinding.savePriText.performClick();
        waitForToast(50, "Saved to the private album");
        assertOneCopy(new File(show.getFilesDir(), "AlbumPrivacy"), video);
    }

    /**
     * Same recording flow from Home's shoot entry, which opens VideoShootActivity directly.
     */
    @Test
    public void shootFromHomeEntryStoresAndCopiesVideo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvHomeVideoShoot.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoShootActivity.class.getName(), intent.getComponent().getClassName());
        grantCamera();
        VideoShootActivity shoot = Robolectric.buildActivity(VideoShootActivity.class, intent).setup().get();
        ActivityVideoShootBinding b = shoot.mDataBinding;
        assertEquals(CaptureMode.VIDEO, b.cameraView.getMode());

        b.ivVideoShootStart.performClick();
        assertTrue(b.cameraView.isTakingVideo());
        assertEquals("0s", b.tvVideoShootTime.getText().toString());
        b.ivVideoShootStart.performClick();
        // Completion is detected by the static path becoming non-null, which setUp guaranteed was
        // null.
        waitFor(50, () -> TakeCompActivity.videoPath != null);
        assertEquals("Video saved", toast());
        assertEquals("", b.tvVideoShootTime.getText().toString());
        File video = new File(TakeCompActivity.videoPath);
        assertTrue(video.getPath().startsWith(shoot.getFilesDir() + "/work/video/") && video.length() > 0);
        // Shooting from this screen also leaves a same-named, same-length copy in public Movies.
        File movie = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), video.getName());
        assertEquals(video.length(), movie.length());
    }

    @Test
    public void deniedPermissionToastsAndFlipSwitchesFacing() {
        // No permissions yet: both screens toast and leave the camera in picture mode.
        TakeVideoActivity take = Robolectric.buildActivity(TakeVideoActivity.class).setup().get();
        assertEquals("Permission denied", toast());
        assertEquals(CaptureMode.PICTURE, take.mDataBinding.cameraView.getMode());
        // Reset so the check below cannot pass on the first screen's toast.
        ShadowToast.reset();
        VideoShootActivity shoot = Robolectric.buildActivity(VideoShootActivity.class).setup().get();
        assertEquals("Permission denied", toast());
        assertEquals(CaptureMode.PICTURE, shoot.mDataBinding.cameraView.getMode());

        grantCamera();
        // A new activity is built after granting so its setup runs with camera access.
        take = Robolectric.buildActivity(TakeVideoActivity.class).setup().get();
        CameraView camera = take.mDataBinding.cameraView;
        assertEquals(CameraFacing.BACK, camera.getFacing());
        // Each click on reversalImage swaps facing: BACK, then FRONT, then BACK.
        take.mDataBinding.reversalImage.performClick();
        assertEquals(CameraFacing.FRONT, camera.getFacing());
        take.mDataBinding.reversalImage.performClick();
        assertEquals(CameraFacing.BACK, camera.getFacing());
    }

    @Test
    public void shootLightTapToRecordAndDelayCountdown() throws InterruptedException {
        grantCamera();
        VideoShootActivity shoot = Robolectric.buildActivity(VideoShootActivity.class).setup().get();
        ActivityVideoShootBinding b = shoot.mDataBinding;

        // The light button toggles between TORCH and OFF.
        b.ivVideoShootLight.performClick();
        assertEquals(FlashMode.TORCH, b.cameraView.getFlash());
        b.ivVideoShootLight.performClick();
        assertEquals(FlashMode.OFF, b.cameraView.getFlash());

        // tap-to-record is ignored until the hand button turns it on
        b.llContainer.performClick();
        assertFalse(b.cameraView.isTakingVideo());
        // The hand button enables tap-to-record; afterwards each tap on llContainer toggles
        // recording.
        b.ivVideoShootChu.performClick();
        b.llContainer.performClick();
        assertTrue(b.cameraView.isTakingVideo());
        b.llContainer.performClick();
        assertFalse(b.cameraView.isTakingVideo());
        // The stop's toast is awaited before moving on to the delay checks.
        waitFor(50, () -> toast() != null);

        // the delay shows 3, 2, 1 and starts recording after three seconds of the main looper,
        // from the record button and from a tap; the number is hidden once recording starts
        b.ivVideoShootDelay.performClick();
        // Turning the delay on leaves tvDelay empty until a countdown begins.
        assertEquals("", b.tvDelay.getText().toString());
        // The same countdown is checked from the record button and from a tap.
        for (View button : new View[]{b.ivVideoShootStart, b.llContainer}) {
            // SystemClock.uptimeMillis is the looper's fake clock under Robolectric, so the
            // three-second start is measured in looper time.
            long start = SystemClock.uptimeMillis();
            button.performClick();
            // the countdown's worker thread sleeps a real second between numbers
            boolean three = false;
            // A real-time cap of ten seconds makes a stalled countdown fail instead of hanging.
            long end = System.currentTimeMillis() + 10000;
            // Ends only once "3" has been seen and the text now reads "1", so the whole sequence
            // is observed; each pass sleeps real time for the worker and runs what it has posted.
            while (!(three && "1".equals(b.tvDelay.getText().toString())) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                if ("3".equals(b.tvDelay.getText().toString())) {
                    assertEquals(View.VISIBLE, b.tvDelay.getVisibility());
                    three = true;
                }
            }
            assertEquals("1", b.tvDelay.getText().toString());
            assertFalse(b.cameraView.isTakingVideo());
            // idle() does not move the fake clock, so this lands 1 ms before start + 3000: with
            // start 1000 and now 1000, idling 2999 ms reaches 3999 and recording is still off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
            assertFalse(b.cameraView.isTakingVideo());
            // One more millisecond reaches 4000, exactly three seconds after the click, and
            // recording begins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertTrue(b.cameraView.isTakingVideo());
            assertEquals(View.GONE, b.tvDelay.getVisibility());
            // Clicking the same control again stops recording before the next button is tried.
            button.performClick();
            assertFalse(b.cameraView.isTakingVideo());
        }
    }

    /**
     * Granted on the application's shadow so activities built afterwards see both the camera and
     * audio permissions that video needs.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Requires exactly one file in the folder, with an .mp4 name and the source clip's length.
     */
    private static void assertOneCopy(File dir, File video) {
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".mp4"));
        assertEquals(video.length(), files[0].length());
    }
}
