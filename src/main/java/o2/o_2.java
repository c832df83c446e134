/*
 * Static forwarding methods: each passes its arguments unchanged to a static method of p_2 or q_2
 * and returns that result, adding no logic of its own. a, f and i declare FileNotFoundException,
 * and h and l declare IOException, so those exceptions from the callee pass through to the caller
 * unchanged.
 */
package o2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class o_2 {

    public static final y_2 a(final File file) throws FileNotFoundException {
        return p_2.b(file);
    }

    public static final y_2 b() {
        return q_2.a();
    }

    public static final f c(final y_2 sink) {
        return q_2.b(sink);
    }

    public static final g_2 d(final A_2 source) {
        return q_2.c(source);
    }

    public static final boolean e(final AssertionError assertionError) {
        return p_2.c(assertionError);
    }

    public static final y_2 f(final File file, final boolean mustExist) throws FileNotFoundException {
        return p_2.d(file, mustExist);
    }

    public static final y_2 g(final OutputStream outputStream) {
        return p_2.e(outputStream);
    }

    public static final y_2 h(final Socket socket) throws IOException {
        return p_2.f(socket);
    }

    /**
     * All four arguments go straight to p_2.g; nothing here reads them.
     */
    public static y_2 i(final File file, final boolean mustExist, final int mask, final Object ignored) throws FileNotFoundException {
        return p_2.g(file, mustExist, mask, ignored);
    }

    public static final A_2 j(final File file) {
        return p_2.h(file);
    }

    public static final A_2 k(final InputStream inputStream) {
        return p_2.i(inputStream);
    }

    public static final A_2 l(final Socket socket) throws IOException {
        return p_2.j(socket);
    }
}
