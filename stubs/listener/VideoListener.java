/*
 * Stand-in for the camera library's video listener: CameraView calls it on the main thread.
 */
package listener;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.VideoResult;

public interface VideoListener {

    void onVideoRecordingStart();

    void onVideoRecordingEnd();

    /** The recording has been written to the file given to CameraView.takeVideo. */
    void onVideoTaken(@NonNull VideoResult result);

    void onVideoResult(@NonNull CameraResult result);
}
