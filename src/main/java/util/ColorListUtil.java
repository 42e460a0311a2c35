package util;

import java.util.List;

import bean.ColorItem;

/**
 * Builds the swatch lists of the colour pickers.
 */
public class ColorListUtil {

    /**
     * Appends in call order, with no duplicate check, so the same colour can appear twice.
     */
    public static void addColor(String color, boolean selected, List<ColorItem> list) {
        list.add(new ColorItem(color, selected));
    }
}
