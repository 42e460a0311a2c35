package bean;

/**
 * One crop ratio choice: its name, icon, width-to-height ratio (-1 for the original) and selection.
 */
public class CropRatioItem {
    public String name;
    public int imageRes;
    /**
     * Width over height, e.g. 16:9 gives 1.78 and a square gives 1.
     */
    public float ratio;
    public boolean selected;

    public CropRatioItem(String name, int imageRes, float ratio, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.ratio = ratio;
        this.selected = selected;
    }

    /**
     * Changes only this item; other items keep their marks.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
