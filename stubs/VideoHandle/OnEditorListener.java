/*
 * Stand-in for the VideoHandle (EpMedia) editing library, running Debian's ffmpeg via ProcessBuilder.
 */
package VideoHandle;

/**
 * Result and progress of one EpEditor run, delivered on the main thread.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * @param progress fraction done, 0..1
     */
    void onProgress(float progress);
}
