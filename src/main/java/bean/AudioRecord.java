package bean;

/**
 * One format-conversion record (audio, video or picture); all of them share one saved list.
 */
public class AudioRecord {
    public String path;
    /**
     * name and format are the text RecordAdapter shows on the record's row.
     */
    public String name;
    public String format;
    public int progress;
    public boolean finished;
    public boolean video;
    /**
     * A drawable resource id, drawn as the row's image.
     */
    public int imageRes;

    public AudioRecord(String path, String name, String format, int progress, boolean finished, boolean video, int imageRes) {
        this.path = path;
        this.name = name;
        this.format = format;
        this.progress = progress;
        this.finished = finished;
        this.video = video;
        this.imageRes = imageRes;
    }
}
