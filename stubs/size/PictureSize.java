/*
 * Stand-in for the camera library's picture size (width and height in pixels).
 */
package size;

public class PictureSize {
    public final int width;
    public final int height;

    public PictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
