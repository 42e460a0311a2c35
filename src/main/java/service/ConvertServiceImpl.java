/*
 * Each public method turns one edit into ffmpeg arguments for run, which chooses an output path
 * for the suffix, starts EpEditor and relays its callbacks to the ConvertListener: the path on
 * success, a message naming it on failure, progress as a whole percentage. Only merge inspects its
 * inputs first, asking ffprobe through streams for the first file's frame size and whether every
 * file has audio. No fields exist, so calls share no state.
 */
package service;

import convert.ConvertListener;
import convert.ConvertService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileUtil;

/**
 * The video editor on ffmpeg (through EpEditor): every job writes a new mp4 (convert: the container
 * asked for) under the app's files folder, /myTemp.
 */
public class ConvertServiceImpl implements ConvertService {

    @Override
    public void convert(String path, int width, int height, int bitRate, String suffix, ConvertListener listener) {
        // scale sets the exact frame size and -b:v the video bit rate in bits per second; 1280,
        // 720 and 2000000 give scale=1280:720 and -b:v 2000000.
        run(Arrays.asList("-i", path, "-vf", "scale=" + width + ":" + height, "-b:v", String.valueOf(bitRate)), 0, suffix, listener);
    }

    @Override
    public void cut(String path, long startMs, long endMs, ConvertListener listener) {
        // -ss before -i seeks the input, and both times are in seconds; startMs 1500 and endMs
        // 4000 give -ss 1.5 and -t 2.5, with 2500 passed to run.
        run(Arrays.asList("-ss", String.valueOf(startMs / 1000.0), "-i", path, "-t", String.valueOf((endMs - startMs) / 1000.0)),
                endMs - startMs, listener);
    }

    @Override
    public void rotate(String path, int degree, boolean mirror, ConvertListener listener) {
        // A degree of 270 selects transpose=1 and every other value transpose=2; mirror appends
        // hflip, so 90 with mirror yields transpose=2,hflip.
        String filter = (degree == 270 ? "transpose=1" : "transpose=2") + (mirror ? ",hflip" : "");
        run(Arrays.asList("-i", path, "-vf", filter), 0, listener);
    }

    @Override
    public void merge(List<String> paths, ConvertListener listener) {
        // size keeps "0:0" unless the first file reports a video stream, turning "video,1280,720"
        // into "1280:720"; audio stays true only if each file lists an exact "audio" line.
        String size = "0:0";
        boolean audio = true;
        for (int i = 0; i < paths.size(); i++) {
            List<String> streams = streams(paths.get(i));
            for (String stream : streams) {
                if (i == 0 && stream.startsWith("video,")) {
                    size = stream.substring("video,".length()).replace(',', ':');
                }
            }
            audio &= streams.contains("audio");
        }
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            args.add("-i");
            args.add(paths.get(i));
            // Each input is scaled to fit that size, padded to centre it, given square pixels and
            // 30 fps so concat gets matching parts; for two inputs at 1280:720 with audio the
            // graph ends in [v0][0:a][v1][1:a]concat=n=2:v=1:a=1.
            filter.append("[").append(i).append(":v]scale=").append(size)
                    .append(":force_original_aspect_ratio=decrease:force_divisible_by=2,pad=").append(size)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30[v").append(i).append("];");
            concat.append("[v").append(i).append("]").append(audio ? "[" + i + ":a]" : "");
        }
        filter.append(concat).append("concat=n=").append(paths.size()).append(":v=1:a=").append(audio ? 1 : 0);
        args.addAll(Arrays.asList("-filter_complex", filter.toString()));
        run(args, 0, listener);
    }

    @Override
    public void cropVideo(String path, int width, int height, int x, int y, ConvertListener listener) {
        run(Arrays.asList("-i", path, "-vf", "crop=" + width + ":" + height + ":" + x + ":" + y), 0, listener);
    }

    @Override
    public void reverseVideo(String path, ConvertListener listener) {
        run(Arrays.asList("-i", path, "-vf", "reverse", "-af", "areverse"), 0, listener);
    }

    /**
     * Encodes args into a new mp4; durationMs is the output's length for progress (0: the inputs').
     */
    private static void run(List<String> args, long durationMs, ConvertListener listener) {
        run(args, durationMs, ".mp4", listener);
    }

    /**
     * As run, into a new file of suffix, whose container ffmpeg takes from it.
     */
    private static void run(List<String> args, long durationMs, String suffix, ConvertListener listener) {
        String outPath = FileUtil.generateFilePath("/myTemp", suffix);
        EpEditor.execCmd(EpEditor.videoArgs(args, outPath), durationMs, new OnEditorListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess(outPath);
            }

            @Override
            public void onFailure() {
                listener.onFailure("ffmpeg could not write " + outPath);
            }

            @Override
            public void onProgress(float progress) {
                // The value is scaled by 100 and truncated, so 0.456 reaches the listener as 45.
                listener.onProgress((int) (progress * 100));
            }
        });
    }

    /**
     * ffprobe's streams of the file as "video,width,height" and "audio" lines.
     */
    private static List<String> streams(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "stream=codec_type,width,height", "-of", "csv=p=0", path).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                return reader.lines().map(String::trim).collect(Collectors.toList());
            }
        } catch (Exception e) {
            // Any failure to start ffprobe or read its output yields an empty list, which merge
            // reads as a file with no audio and, for the first file, no size.
            return Collections.emptyList();
        }
    }
}
