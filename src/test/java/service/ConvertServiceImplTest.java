package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import convert.ConvertListener;
import convert.ConvertService;

import java.io.File;
import java.nio.charset.StandardCharsets;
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

import tasks.AppRotateTasks;

/**
 * Runs the video editor and the EpEditor stand-in on short clips made with ffmpeg and checks the
 * outputs with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertServiceImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ConvertService service = AppRotateTasks.instance;

    @Test
    public void convertCutAndRotate() throws Exception {
        String clip = clip("a.mp4", "320x240");

        Job convert = new Job();
        service.convert(clip, 160, 120, 256000, convert);
        assertEquals("160,120", size(convert.await()));
        assertEquals(100, convert.progress);

        Job cut = new Job();
        service.cut(clip, 500, 1500, cut);
        assertEquals(1.0, duration(cut.await()), 0.1);

        Job rotate = new Job();
        service.rotate(clip, 270, true, rotate);
        assertEquals("240,320", size(rotate.await()));
    }

    @Test
    public void mergeCropAndReverse() throws Exception {
        Job merge = new Job();
        service.merge(Arrays.asList(clip("a.mp4", "320x240"), clip("b.mp4", "160x120")), merge);
        String merged = merge.await();
        assertEquals("320,240", size(merged));
        assertEquals(4.0, duration(merged), 0.2);

        Job crop = new Job();
        service.cropVideo(merged, 100, 80, 10, 10, crop);
        assertEquals("100,80", size(crop.await()));

        Job reverse = new Job();
        service.reverseVideo(merged, reverse);
        assertEquals(4.0, duration(reverse.await()), 0.2);
    }

    @Test
    public void badInputFails() throws Exception {
        Job job = new Job();
        service.convert(tmp.getRoot() + "/missing.mp4", 160, 120, 256000, job);
        job.waitDone();
        assertNull(job.path);
        assertNotNull(job.error);
    }

    @Test
    public void epEditorBgColorDrawAndAudio() throws Exception {
        String clip = clip("a.mp4", "320x240");

        String bg = tmp.getRoot() + "/bg.mp4";
        assertTrue(edit(l -> EpEditor.insertBgColor(clip, 800, 1080, "#FF8F8F", bg, l)));
        assertEquals("800,1080", size(bg));

        String pic = tmp.getRoot() + "/pic.png";
        ffmpeg("-f", "lavfi", "-i", "color=red:size=64x64", "-frames:v", "1", pic);
        EpDraw draw = new EpDraw(pic, 0, 0, 320, 240, false);
        draw.setRotate(0f);
        EpVideo video = new EpVideo(clip);
        video.addDraw(draw);
        String drawn = tmp.getRoot() + "/drawn.mp4";
        assertTrue(edit(l -> EpEditor.exec(video, new EpEditor.OutputOption(drawn), l)));
        assertEquals("320,240", size(drawn));

        String wav = tmp.getRoot() + "/a.wav";
        ffmpeg("-f", "lavfi", "-i", "sine", "-t", "1", wav);
        String flac = tmp.getRoot() + "/a.flac";
        assertTrue(edit(l -> EpEditor.audioFormatConvert(wav, flac, l)));
        assertEquals("flac", probe(flac, "-show_entries", "stream=codec_name"));
    }

    /** Collects one job's result; callbacks come on the main looper, which await idles. */
    private static class Job implements ConvertListener {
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

        void waitDone() throws InterruptedException {
            long end = System.currentTimeMillis() + 60000;
            while (path == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }

        String await() throws InterruptedException {
            waitDone();
            assertNull(error);
            assertNotNull(path);
            return path;
        }
    }

    /** Runs one EpEditor call and answers whether it succeeded. */
    private static boolean edit(java.util.function.Consumer<OnEditorListener> call) throws InterruptedException {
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
        long end = System.currentTimeMillis() + 60000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return Boolean.TRUE.equals(result.get());
    }

    private String clip(String name, String size) throws Exception {
        String path = tmp.getRoot() + "/" + name;
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25", "-f", "lavfi", "-i", "sine",
                "-t", "2", "-pix_fmt", "yuv420p", path);
        return path;
    }

    private static void ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = "ffmpeg";
        cmd[1] = "-v";
        cmd[2] = "error";
        cmd[3] = "-y";
        System.arraycopy(args, 0, cmd, 4, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectOutput(new File("/dev/null"))
                .redirectErrorStream(true).start().waitFor());
    }

    private static String size(String path) throws Exception {
        return probe(path, "-select_streams", "v:0", "-show_entries", "stream=width,height");
    }

    private static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "-show_entries", "format=duration"));
    }

    private static String probe(String path, String... entries) throws Exception {
        String[] cmd = new String[entries.length + 6];
        cmd[0] = "ffprobe";
        cmd[1] = "-v";
        cmd[2] = "error";
        System.arraycopy(entries, 0, cmd, 3, entries.length);
        cmd[entries.length + 3] = "-of";
        cmd[entries.length + 4] = "csv=p=0";
        cmd[entries.length + 5] = path;
        Process process = new ProcessBuilder(cmd).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        process.waitFor();
        return out;
    }
}
