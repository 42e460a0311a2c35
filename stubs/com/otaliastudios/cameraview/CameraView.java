/*
 * Stand-in for com.otaliastudios.cameraview's CameraView (the camera is a device): keeps the
 * listeners, mode, facing, flash and size; a recording is ffmpeg's lavfi test source, written on
 * stop into the file given at start.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import controls.CameraFacing;
import controls.CaptureMode;
import controls.FlashMode;
import listener.VideoListener;
import size.PictureSize;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

public class CameraView extends FrameLayout {
    /** The listeners, called on the main thread. */
    private final List<VideoListener> listeners = new CopyOnWriteArrayList<>();
    private CaptureMode mode = CaptureMode.PICTURE;
    private CameraFacing facing = CameraFacing.BACK;
    private FlashMode flash = FlashMode.OFF;
    private PictureSize pictureSize;
    private LifecycleOwner lifecycleOwner;
    private File recordFile;
    private long recordStart;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(CaptureMode mode) {
        this.mode = mode;
    }

    public CaptureMode getMode() {
        return mode;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // This stub only stores the owner; the library's CameraView opens and closes the camera
        // with that owner's lifecycle.
        lifecycleOwner = owner;
    }

    public void setPictureSize(PictureSize size) {
        pictureSize = size;
    }

    public PictureSize getPictureSize() {
        return pictureSize;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public void setFacing(CameraFacing facing) {
        this.facing = facing;
    }

    public FlashMode getFlash() {
        return flash;
    }

    public void setFlash(FlashMode flash) {
        this.flash = flash;
    }

    public void addCameraListener(VideoListener listener) {
        listeners.add(listener);
    }

    /** Whether a recording is running. */
    public boolean isTakingVideo() {
        return recordFile != null;
    }

    /** Starts recording into the file. */
    public void takeVideo(File file) {
        if (recordFile != null) {
            return;
        }
        recordFile = file;
        recordStart = SystemClock.elapsedRealtime();
        for (VideoListener listener : listeners) {
            listener.onVideoRecordingStart();
        }
    }

    /**
     * Stops recording: writes the test source, as long as the recording lasted (at least one
     * second), with the VideoHandle stand-in's ffmpeg run, then calls onVideoRecordingEnd and
     * onVideoTaken on the main thread.
     */
    public void stopVideo() {
        if (recordFile == null) {
            return;
        }
        File file = recordFile;
        recordFile = null;
        double seconds = Math.max(1000, SystemClock.elapsedRealtime() - recordStart) / 1000.0;
        EpEditor.execCmd(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=640x480:rate=25",
                "-t", String.format(Locale.US, "%.3f", seconds), "-pix_fmt", "yuv420p", file.getPath()), 0,
                new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        for (VideoListener listener : listeners) {
                            listener.onVideoRecordingEnd();
                            listener.onVideoTaken(new VideoResult(file));
                        }
                    }

                    @Override
                    public void onFailure() {
                        for (VideoListener listener : listeners) {
                            listener.onVideoRecordingEnd();
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
    }
}
