/*
 * Appends a new FormatItem from name and selected to the caller's list, which must accept add.
 */
package helper;

import java.util.List;

import bean.FormatItem;

/**
 * Fills the format dialogs' lists.
 */
public class FormatItemFactory {

    public static void addItem(String name, boolean selected, List<FormatItem> list) {
        list.add(new FormatItem(name, selected));
    }
}
