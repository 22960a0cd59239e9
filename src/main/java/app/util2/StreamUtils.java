/*
 * Copies character streams in 4096-char chunks and reads a whole InputStream into a String.
 */
package app.util2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StreamUtils {

    public static long copy(Reader source, Writer destination) throws IOException {
        char[] buffer = new char[1024 * 4];
        return copy(source, destination, buffer);
    }

    /**
     * Reads until the source returns -1 and returns the number of chars written; an empty source
     * gives 0. The caller's buffer lets repeated copies avoid allocating a new one.
     */
    public static long copy(Reader source, Writer destination, char[] buffer) throws IOException {
        int n = source.read(buffer);
        long count = 0;
        while (-1 != n) {
            destination.write(buffer, 0, n);
            count += n;
            n = source.read(buffer);
        }
        return count;
    }

    public static String readString(InputStream input, String characterEnc) throws IOException {
        // An unknown charset name throws UnsupportedEncodingException; the try block closes the
        // reader, which also closes the input.
        try (Reader reader = new InputStreamReader(input, characterEnc);
             StringWriter writer = new StringWriter()) {
            copy(reader, writer);
            return writer.toString();
        }
    }
}
