package bean;

/**
 * One choice of a format dialog's list (resolution, bit rate, quality) and its selection mark.
 */
public class FormatItem {
    public String name;
    public boolean selected;

    /**
     * Both values are stored as given; nothing here limits how many items are selected.
     */
    public FormatItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
