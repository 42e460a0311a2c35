/*
 * Stand-in for the VideoHandle (EpMedia) editing library, running Debian's ffmpeg via ProcessBuilder.
 */
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs ffmpeg on a background thread; progress comes from ffmpeg's "time=" against the input
 * duration, and every listener call is posted to the main thread.
 */
public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Where and how exec writes its result.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void audioFormatConvert(String inPath, String outPath, OnEditorListener listener) {
        execCmd(Arrays.asList("-i", inPath, "-vn", outPath), 0, listener);
    }

    /**
     * Scales the video to fit inside width x height and pads it to exactly that size in the colour
     * ("#RRGGBB").
     */
    public static void insertBgColor(String videoPath, int width, int height, String color, String outPath,
                                     OnEditorListener listener) {
        String filter = "scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease:force_divisible_by=2,"
                + "pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2:color=" + color + ",setsar=1";
        execCmd(videoArgs(Arrays.asList("-i", videoPath, "-vf", filter), outPath), 0, listener);
    }

    /**
     * Draws each picture of the video over its whole length.
     */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder filter = new StringBuilder();
        String last = "0:v";
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            args.add("-i");
            args.add(draw.picPath);
            filter.append("[").append(i + 1).append(":v]scale=").append((int) draw.width).append(":").append((int) draw.height);
            if (draw.rotate != 0) {
                filter.append(",format=rgba,rotate=").append(draw.rotate).append("*PI/180:c=none");
            }
            filter.append("[p").append(i).append("];[").append(last).append("][p").append(i)
                    .append("]overlay=").append(draw.x).append(":").append(draw.y).append("[v").append(i).append("];");
            last = "v" + i;
        }
        filter.append("[").append(last).append("]null[v]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-map", "0:a?"));
        execCmd(videoArgs(args, option.outPath), 0, listener);
    }

    /**
     * Adds the video/audio encoding options (libx264, yuv420p, aac) and the output path to args.
     */
    public static List<String> videoArgs(List<String> args, String outPath) {
        List<String> all = new ArrayList<>(args);
        all.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", outPath));
        return all;
    }

    /**
     * Runs "ffmpeg -nostdin -y" with args, whose last one is the output file. durationMs is the
     * length of the output for progress; 0 takes the sum of the inputs' "Duration:" lines.
     */
    public static void execCmd(List<String> args, long durationMs, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String outPath = args.get(args.size() - 1);
        new Thread(() -> {
            boolean ok = false;
            try {
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y"));
                cmd.addAll(args);
                new File(outPath).delete();
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                double total = durationMs / 1000.0;
                double inputs = 0;
                StringBuilder line = new StringBuilder();
                try (Reader reader = new InputStreamReader(process.getInputStream())) {
                    int c;
                    while ((c = reader.read()) != -1) {
                        if (c != '\r' && c != '\n') {
                            line.append((char) c);
                            continue;
                        }
                        Matcher duration = DURATION.matcher(line);
                        Matcher time = TIME.matcher(line);
                        if (duration.find()) {
                            inputs += seconds(duration);
                        } else if (time.find() && (total > 0 || inputs > 0)) {
                            float progress = (float) Math.min(1, seconds(time) / (total > 0 ? total : inputs));
                            main.post(() -> listener.onProgress(progress));
                        }
                        line.setLength(0);
                    }
                }
                ok = process.waitFor() == 0 && new File(outPath).exists();
            } catch (Exception e) {
                // ok stays false: ffmpeg could not run
            }
            if (ok) {
                main.post(() -> {
                    listener.onProgress(1f);
                    listener.onSuccess();
                });
            } else {
                main.post(listener::onFailure);
            }
        }).start();
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
