/*
 * Throws IllegalArgumentException when the condition is false; the message is built with
 * String.format only on that failure path.
 */
package text;

public class ArgChecks {
    public static void checkArgument(boolean expression, String readablePattern, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(readablePattern, args));
        }
    }
}
