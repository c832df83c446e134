/*
 * Small stream helpers. close turns an IOException from closing into a MockitoException,
 * closeQuietly drops that exception, and readLines decodes a stream as UTF-8 into a list of lines.
 */
package app.io;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.mockito.exceptions.base.MockitoException;

public final class IoUtils {

    /**
     * A null argument does nothing, and the error message names the closeable through its
     * toString.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exception) {
                final String message = "Problems closing stream: " + closeable;
                throw new MockitoException(message, exception);
            }
        }
    }

    /**
     * Only the MockitoException thrown by close is caught, so any other runtime exception from
     * close still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            close(closeable);
        } catch (MockitoException ignored) {
            // Errors on closing are swallowed here.
        }
    }

    /**
     * Lines come without their terminators. The stream is not closed here, so the caller still
     * owns it. A read failure discards the lines read so far.
     */
    public static Collection<String> readLines(InputStream inputStream) {
        final List<String> lines = new LinkedList<>();
        final BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8));

        try {
            String line;

            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException exception) {
            final String message = "Problems reading from: " + inputStream;
            throw new MockitoException(message, exception);
        }

        return lines;
    }
}
