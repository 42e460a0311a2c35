/*
 * Stand-in for the VideoHandle (EpMedia) editing library, running Debian's ffmpeg via ProcessBuilder.
 */
package VideoHandle;

/**
 * A picture drawn over the whole video at x,y, scaled to width x height and turned by the rotation
 * in degrees (isAnimation is accepted and not used).
 */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    float rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
