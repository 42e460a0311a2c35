package bean;

/**
 * One file of an album (its path), a second text field the screens leave blank, and its selection
 * mark.
 */
public class AlbumItem {
    public String path;
    public String name;
    public boolean selected;

    /**
     * Stores the three values as given; path is neither checked nor copied.
     */
    public AlbumItem(String path, String name, boolean selected) {
        this.path = path;
        this.name = name;
        this.selected = selected;
    }
}
