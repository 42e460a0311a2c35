/*
 * Stand-in for the camera library's size selectors: chooses among the sizes the stand-in camera
 * offers.
 */
package size;

public class PictureSizeUtil {

    /** The sizes the stand-in camera offers, smallest first. */
    public static final PictureSize[] SIZES = {
            new PictureSize(320, 240), new PictureSize(640, 480),
            new PictureSize(1280, 720), new PictureSize(1920, 1080)};

    public interface Filter {
        boolean accepts(PictureSize size);
    }

    /** The largest size whose area is at most maxArea, or null when none fits. */
    public static PictureSize findByArea(int maxArea) {
        PictureSize found = null;
        for (PictureSize size : SIZES) {
            if (size.width * size.height <= maxArea) {
                found = size;
            }
        }
        return found;
    }

    /** The first size the filter accepts, or null. */
    public static PictureSize findByFilter(Filter filter) {
        for (PictureSize size : SIZES) {
            if (filter.accepts(size)) {
                return size;
            }
        }
        return null;
    }

    /** The filtered size when there is one, else the area one. */
    public static PictureSize pickBest(PictureSize byArea, PictureSize byFilter) {
        return byFilter != null ? byFilter : byArea;
    }
}
