package convert;

/**
 * Result and progress of one ConvertService job, delivered on the main thread.
 */
public interface ConvertListener {
    /**
     * Gets the path of the new file the job wrote.
     */
    void onSuccess(String outputPath);

    /**
     * @param progress percent done, 0..100
     */
    void onProgress(int progress);

    /**
     * Gets a text saying why the job failed.
     */
    void onFailure(String message);
}
