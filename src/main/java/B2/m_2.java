/*
 * Declares a contract that writes text to an Appendable, either from an instant with chronology,
 * offset, zone and locale, or from a partial.
 */
package B2;

import java.io.IOException;
import java.util.Locale;

import w2.p_2;

interface m_2 {
    int d();

    void c(Appendable appendable, long instant, w2.a_2 chronology, int offset, w2.f zone, Locale locale) throws IOException;

    void g(Appendable appendable, p_2 partial, Locale locale) throws IOException;
}
