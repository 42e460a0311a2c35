package k4;

/**
 * One song in the audio selector: name, path, uri, size and date as shown, and the selection mark.
 */
public class AudioItem {
    /**
     * size and date hold display strings, so ordering by them is textual.
     */
    public String name;
    public String path;
    public String uri;
    public String size;
    public String date;
    public boolean selected;

    public AudioItem(String name, String path, String uri, String size, String date, boolean selected) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.date = date;
        this.selected = selected;
    }
}
