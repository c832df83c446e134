/*
 * Returns the first index of searchChar at or after start, or -1. String, StringBuilder and
 * StringBuffer use their own indexOf; any other CharSequence is first copied with toString.
 */
package text;

public class IndexFinder {
  static int indexOf2(final CharSequence cs, final CharSequence searchChar, final int start) {
    if (cs instanceof String) {
      return ((String) cs).indexOf(searchChar.toString(), start);
    }
    if (cs instanceof StringBuilder) {
      return ((StringBuilder) cs).indexOf(searchChar.toString(), start);
    }
    if (cs instanceof StringBuffer) {
      return ((StringBuffer) cs).indexOf(searchChar.toString(), start);
    }

    return cs.toString().indexOf(searchChar.toString(), start);
  }
}
