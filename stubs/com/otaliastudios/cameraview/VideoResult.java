/*
 * Stand-in for com.otaliastudios.cameraview's VideoResult: the file a recording was written to.
 */
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

import java.io.File;

public class VideoResult {
    private final File file;

    VideoResult(File file) {
        this.file = file;
    }

    @NonNull
    public File getFile() {
        return file;
    }
}
