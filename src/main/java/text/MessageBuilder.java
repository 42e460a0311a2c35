package text;

/**
 * Starts a text that the caller appends to.
 */
public class MessageBuilder {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
