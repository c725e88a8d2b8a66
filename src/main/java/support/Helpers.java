/*
 * checkNotNull lets a null check sit inside an expression, and xor combines buffers byte by byte.
 */
package support;

import java.nio.ByteBuffer;

/** Small checks and byte helpers. */
public final class Helpers {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Puts length bytes of input XOR key into output, advancing all three. */
    public static void xor(ByteBuffer output, ByteBuffer input, ByteBuffer key, int length) {
        // Each buffer must have length bytes remaining, or get or put throws; a length of 0 or
        // less changes nothing.
        for (int i = 0; i < length; i++) {
            output.put((byte) (input.get() ^ key.get()));
        }
    }
}
