/*
 * Drives the converter from ConverterProvider and a few EpEditor calls end to end on real media
 * files. Each test first writes short clips into a fresh temporary folder with ffmpeg. It then
 * starts an asynchronous job and blocks in waitFor until a listener callback arrives. Finally it
 * checks size, duration, container or codec with the TestSupport probe helpers.
 */
package service;

import static flc.ast.TestSupport.duration;
import static flc.ast.TestSupport.ffmpeg;
import static flc.ast.TestSupport.probe;
import static flc.ast.TestSupport.size;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import convert.ConvertListener;
import convert.ConvertService;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import convertprovider.ConverterProvider;

/**
 * Runs the video editor and the EpEditor stand-in on short clips made with ffmpeg and checks the
 * outputs with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertServiceImplTest {

    /**
     * Every clip and output path is built from this root, so each test gets its own files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Read from a static field of ConverterProvider when each test instance is created.
     */
    private final ConvertService service = ConverterProvider.converter;

    @Test
    public void convertCutAndRotate() throws Exception {
        // A 2-second, 25 fps clip with a sine audio track, as made by clip().
        String clip = clip("a.mp4", "320x240");

        Job convert = new Job();
        // The expected "160,120" shows that the two ints are the target width and height, whatever
        // the source size.
        service.convert(clip, 160, 120, 256000, ".mkv", convert);
        assertEquals("160,120", size(convert.await()));
        // The extension argument decides the container: ".mkv" must come out as Matroska.
        assertTrue(probe(convert.path, "-show_entries", "format=format_name").contains("matroska"));
        // Job keeps only the latest onProgress value, so this checks that the last report before
        // success is 100.
        assertEquals(100, convert.progress);

        Job cut = new Job();
        // The 1.0 s expectation treats 1500 as an end time in ms: 1500 - 500 = 1000 ms, within 0.1
        // s.
        service.cut(clip, 500, 1500, cut);
        assertEquals(1.0, duration(cut.await()), 0.1);

        Job rotate = new Job();
        service.rotate(clip, 270, true, rotate);
        // A 270-degree turn swaps the sides, so 320x240 must become 240x320.
        assertEquals("240,320", size(rotate.await()));
    }

    @Test
    public void mergeCropAndReverse() throws Exception {
        Job merge = new Job();
        // The clips differ in size; the expected 320x240 and 2 + 2 = 4 s mean the result takes the
        // first clip's size and joins both in full.
        service.merge(Arrays.asList(clip("a.mp4", "320x240"), clip("b.mp4", "160x120")), merge);
        String merged = merge.await();
        assertEquals("320,240", size(merged));
        assertEquals(4.0, duration(merged), 0.2);

        Job crop = new Job();
        // Only the 100x80 result size is checked, not the 10,10 offset.
        service.cropVideo(merged, 100, 80, 10, 10, crop);
        assertEquals("100,80", size(crop.await()));

        Job reverse = new Job();
        service.reverseVideo(merged, reverse);
        assertEquals(4.0, duration(reverse.await()), 0.2);
    }

    @Test
    public void badInputFails() throws Exception {
        Job job = new Job();
        // The file is never created in the fresh folder. waitDone is used instead of await because
        // await would fail on the expected error.
        service.convert(tmp.getRoot() + "/missing.mp4", 160, 120, 256000, ".mp4", job);
        job.waitDone();
        assertNull(job.path);
        assertNotNull(job.error);
    }

    @Test
    public void epEditorBgColorDrawAndAudio() throws Exception {
        String clip = clip("a.mp4", "320x240");

        String bg = tmp.getRoot() + "/bg.mp4";
        // The result must be exactly the requested 800x1080, whatever the 320x240 source's aspect.
        assertTrue(edit(l -> EpEditor.insertBgColor(clip, 800, 1080, "#FF8F8F", bg, l)));
        assertEquals("800,1080", size(bg));

        String pic = tmp.getRoot() + "/pic.png";
        // A single 64x64 red frame, which the draw below scales to cover the whole 320x240 clip
        // from 0,0.
        ffmpeg("-f", "lavfi", "-i", "color=red:size=64x64", "-frames:v", "1", pic);
        EpDraw draw = new EpDraw(pic, 0, 0, 320, 240, false);
        draw.setRotate(0f);
        EpVideo video = new EpVideo(clip);
        video.addDraw(draw);
        String drawn = tmp.getRoot() + "/drawn.mp4";
        assertTrue(edit(l -> EpEditor.exec(video, new EpEditor.OutputOption(drawn), l)));
        assertEquals("320,240", size(drawn));

        String wav = tmp.getRoot() + "/a.wav";
        // One second of sine tone as the WAV input.
        ffmpeg("-f", "lavfi", "-i", "sine", "-t", "1", wav);
        String flac = tmp.getRoot() + "/a.flac";
        assertTrue(edit(l -> EpEditor.audioFormatConvert(wav, flac, l)));
        // An exact match works because the FLAC file has one stream, so probe prints a single
        // codec name.
        assertEquals("flac", probe(flac, "-show_entries", "stream=codec_name"));
    }

    /** Collects one job's result; callbacks come on the main looper, which await idles. */
    private static class Job implements ConvertListener {
        /**
         * These fields are set by the callbacks and read only after waitFor has seen path or error
         * set.
         */
        String path;
        String error;
        int progress;

        @Override
        public void onSuccess(String outputPath) {
            path = outputPath;
        }

        @Override
        public void onProgress(int progress) {
            this.progress = progress;
        }

        @Override
        public void onFailure(String message) {
            error = message;
        }

        void waitDone() {
            waitFor(() -> path != null || error != null);
        }

        /**
         * Returns the output path for chaining into size or duration, and fails the test on any
         * reported error.
         */
        String await() {
            waitDone();
            assertNull(error);
            assertNotNull(path);
            return path;
        }
    }

    /** Runs one EpEditor call and answers whether it succeeded. */
    private static boolean edit(java.util.function.Consumer<OnEditorListener> call) {
        // Stays null until a callback fires; progress reports are ignored.
        AtomicReference<Boolean> result = new AtomicReference<>();
        call.accept(new OnEditorListener() {
            @Override
            public void onSuccess() {
                result.set(true);
            }

            @Override
            public void onFailure() {
                result.set(false);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
        waitFor(() -> result.get() != null);
        // True only when onSuccess came; onFailure gives false.
        return Boolean.TRUE.equals(result.get());
    }

    private String clip(String name, String size) throws Exception {
        String path = tmp.getRoot() + "/" + name;
        // Two lavfi inputs, a test pattern at the given size and a sine tone, cut to 2 seconds in
        // yuv420p.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25", "-f", "lavfi", "-i", "sine",
                "-t", "2", "-pix_fmt", "yuv420p", path);
        return path;
    }
}
