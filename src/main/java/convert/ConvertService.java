package convert;

import java.util.List;

/**
 * The video editor: each job writes a new mp4 (convert: the container asked for) and reports it to
 * its listener.
 */
public interface ConvertService {
    /**
     * Scales to width x height at bitRate (bits per second), into the container of suffix (".avi").
     */
    void convert(String path, int width, int height, int bitRate, String suffix, ConvertListener listener);

    /**
     * Both times are milliseconds into the clip; 2000 and 5000 keep the three seconds between.
     */
    void cut(String path, long startMs, long endMs, ConvertListener listener);

    /**
     * Turns a quarter to the left for 90 and to the right for 270, then mirrors left-right when mirror is set.
     */
    void rotate(String path, int degree, boolean mirror, ConvertListener listener);

    /**
     * Joins the clips in list order at the first clip's size and 30 frames a second.
     */
    void merge(List<String> paths, ConvertListener listener);

    /**
     * width x height is the kept area's size; x, y place its corner in the source frame.
     */
    void cropVideo(String path, int width, int height, int x, int y, ConvertListener listener);

    void reverseVideo(String path, ConvertListener listener);
}
