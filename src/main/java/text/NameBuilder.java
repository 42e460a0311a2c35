package text;

/**
 * Joins the parts of a file name (name and suffix).
 */
public class NameBuilder {

    public static String concat(String first, String second) {
        return first + second;
    }
}
