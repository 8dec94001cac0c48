/*
 * Hashes two big integers as unsigned byte arrays of equal width and returns the digest as a
 * non-negative BigInteger.
 */
package auth.srp;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

import app.ui.util.ContextUtils;

public final class SrpHash implements Serializable {
    // Hashes both values, each left-padded with zeros to the byte length of N.
    public static BigInteger hashPadded(MessageDigest digest, BigInteger N, BigInteger bArg0, BigInteger bArg1) {
        // Rounds the bit length up to whole bytes; for example, a 2048-bit N gives (2048+7)>>3 =
        // 256.
        int pad_len = (N.bitLength() + 7) >> 3;
        byte[] a2_bytes = ContextUtils.toUnsignedByteArray(bArg0);
        if (a2_bytes.length < pad_len) {
            byte[] tmp = new byte[pad_len];
            // Copying into the tail of the zeroed buffer gives the left padding. A value already
            // pad_len bytes long, or longer, is hashed unchanged.
            System.arraycopy(a2_bytes, 0, tmp, pad_len - a2_bytes.length, a2_bytes.length);
            a2_bytes = tmp;
        }

        byte[] b_bytes = ContextUtils.toUnsignedByteArray(bArg1);
        if (b_bytes.length < pad_len) {
            byte[] tmp = new byte[pad_len];
            System.arraycopy(b_bytes, 0, tmp, pad_len - b_bytes.length, b_bytes.length);
            b_bytes = tmp;
        }

        // bArg0's bytes are fed before bArg1's. Any bytes already in the digest are hashed too,
        // and digest() resets it afterwards.
        digest.update(a2_bytes);
        digest.update(b_bytes);
        return ContextUtils.toPositiveBigInteger(digest.digest());
    }

}
