/*
 * Counts non-overlapping occurrences of one character sequence in another, treating null and empty
 * input as no match.
 */
package text;

import java.util.regex.Pattern;

public class TextHelper {
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    public static int countOccurrences(final CharSequence text, final CharSequence str) {
        // An empty search string would match at the same index forever, because index would
        // advance by zero.
        if (isEmpty(text) || isEmpty(str)) {
            return 0;
        }
        int counter = 0;
        int index = 0;
        while ((index = IndexFinder.indexOf2(text, str, index)) != -1) {
            counter++;
            // Jumping past the whole match keeps counts non-overlapping: "aaaa" searched for "aa"
            // matches at 0 and 2, giving 2, not 3.
            index += str.length();
        }
        return counter;
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
