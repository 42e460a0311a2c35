/*
 * Stand-in for the VideoHandle (EpMedia) editing library, running Debian's ffmpeg via ProcessBuilder.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * A video to edit and the pictures to draw over it.
 */
public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
