package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers the screen and service tests share: waiting on the main looper, the latest toast's text,
 * ffmpeg and ffprobe, and a MediaStore stand-in that only answers queries.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Sleeps and runs the main looper until done holds; fails after a minute. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(0, done);
    }

    /** As waitFor(done), also moving the looper's clock on by clockMs each round (delayed posts, frames). */
    public static void waitFor(long clockMs, BooleanSupplier done) {
        // The deadline uses the wall clock because idleFor moves the looper's clock, which would
        // otherwise cut the minute short.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeping gives background work such as ffmpeg runs time to post results before
                // the looper drains them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // With 0, only tasks that are already due run; delayed posts need the clock moved
            // forward.
            if (clockMs == 0) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMs));
            }
        }
    }

    /** Waits (moving the clock by clockMs a round) until the latest toast says text. */
    public static void waitForToast(long clockMs, String text) {
        // text is the receiver, so a null toast() compares false instead of throwing.
        waitFor(clockMs, () -> text.equals(toast()));
    }

    /** Text of the latest utilcodex toast (the first TextView in its own view), or null without one. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    /**
     * Depth-first search that returns the first TextView in child order, or null when the tree has
     * none.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The instanceof check in the loop condition ends the search at leaves that are neither a
        // TextView nor a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Runs a command, asserting it exits with 0, and returns what it wrote to stdout (stderr is dropped). */
    public static byte[] run(String... cmd) throws Exception {
        // stderr is discarded so an unread error pipe cannot fill up and block the process.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // stdout is read to the end before waitFor, because waiting first can deadlock on a full
        // pipe.
        byte[] out = p.getInputStream().readAllBytes();
        // The joined command becomes the failure message.
        assertEquals(String.join(" ", cmd), 0, p.waitFor());
        return out;
    }

    /** ffmpeg, quiet and overwriting, with args. */
    public static byte[] ffmpeg(String... args) throws Exception {
        // -nostdin stops ffmpeg reading the test's input, and -y overwrites outputs without
        // asking.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-v", "error", "-y"));
        cmd.addAll(List.of(args));
        return run(cmd.toArray(new String[0]));
    }

    /** ffprobe's answer to args about path, as csv without the section names. */
    public static String probe(String path, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffprobe", "-v", "error"));
        cmd.addAll(List.of(args));
        // The path goes last; csv=p=0 prints bare values, for example 40,30 for a 40×30 stream.
        cmd.addAll(List.of("-of", "csv=p=0", path));
        // trim drops the trailing newline so callers can compare or parse the result directly.
        return new String(run(cmd.toArray(new String[0]))).trim();
    }

    /** The first video stream's "width,height". */
    public static String size(String path) throws Exception {
        return probe(path, "-select_streams", "v:0", "-show_entries", "stream=width,height");
    }

    /** The duration in seconds. */
    public static double duration(String path) throws Exception {
        // Throws NumberFormatException when ffprobe prints something other than a number.
        return Double.parseDouble(probe(path, "-show_entries", "format=duration"));
    }

    /** A MediaStore stand-in: subclasses give query; nothing is typed, inserted, deleted or updated. */
    public abstract static class RowsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Reports a successful start; there is nothing to load.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Every write is a no-op that returns null or 0 rows, so the code under test sees no
         * change.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
