/*
 * Computes a Poly1305 tag with BigInteger arithmetic. Each data block, read little-endian with a
 * high bit added, is added to an accumulator, and the sum is multiplied by r modulo 2^130-5. s is
 * then added, and the low 16 bytes come out little-endian.
 */
package crypto;

import java.math.BigInteger;

/** Crypto primitives. */
public final class CryptoUtil {
    /**
     * P is 2^130 - 5, the modulus of the accumulator.
     */
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));

    /**
     * The Poly1305 tag (RFC 8439) of data under a one-time 32-byte key: r (clamped) from the first
     * 16 bytes, s from the last 16.
     */
    public static byte[] poly1305(byte[] key, byte[] data) {
        // The mask clears the bits of r that the standard's clamping removes. A key shorter than
        // 32 bytes throws ArrayIndexOutOfBoundsException here or on the next line.
        BigInteger r = littleEndian(key, 0, 16).and(new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16));
        BigInteger s = littleEndian(key, 16, 16);
        BigInteger acc = BigInteger.ZERO;
        for (int i = 0; i < data.length; i += 16) {
            int n = Math.min(16, data.length - i);
            // The added bit sits just above the block's bytes: bit 128 for a full 16-byte block,
            // bit 24 for a 3-byte tail. Empty data skips the loop, so the tag is the low 16 bytes
            // of s.
            BigInteger block = littleEndian(data, i, n).setBit(8 * n);
            acc = acc.add(block).multiply(r).mod(P);
        }
        // toByteArray is big-endian, so the tag is filled from its last byte backwards. Keeping 16
        // bytes drops everything above 2^128, and a shorter array leaves the remaining tag bytes
        // zero.
        byte[] sum = acc.add(s).toByteArray();
        byte[] tag = new byte[16];
        for (int i = 0; i < 16 && i < sum.length; i++) {
            tag[i] = sum[sum.length - 1 - i];
        }
        return tag;
    }

    private static BigInteger littleEndian(byte[] bytes, int offset, int length) {
        // The extra leading zero byte keeps BigInteger from reading a set top bit as a sign.
        // Example: {0x01, 0x02} becomes {0, 0x02, 0x01}, which is 513.
        byte[] bigEndian = new byte[length + 1];
        for (int i = 0; i < length; i++) {
            bigEndian[length - i] = bytes[offset + i];
        }
        return new BigInteger(bigEndian);
    }
}
