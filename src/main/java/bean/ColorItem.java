package bean;

/**
 * One colour swatch ("#RRGGBB") and its selection mark.
 */
public class ColorItem {
    /**
     * Goes to Color.parseColor, which throws on text it cannot read.
     */
    public String color;
    public boolean selected;

    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
