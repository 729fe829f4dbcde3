/*
 * Computes hex digests of strings with MessageDigest; md5 and sha256 only choose the algorithm for
 * the shared hash method. Null input returns null.
 */
package io.lsn.java.common.hash;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

public class Hash {
    private static final Logger logger = Logger.getLogger(Hash.class);

    public static String md5(String input) {
        return hash(input, "MD5");
    }

    public static String sha256(String input) {
        return hash(input, "SHA-256");
    }

    private static String hash(String input, String algorithm) {
        MessageDigest digest = null;
        if (null == input) {
            return null;
        }
        try {
            digest = MessageDigest.getInstance(algorithm);
            // Bytes come from the platform default charset, so digests of non-ASCII text depend on
            // it.
            byte[] bytes = input.getBytes();
            digest.update(bytes, 0, bytes.length);
        } catch (NoSuchAlgorithmException e) {
            logger.error(e.getMessage(), e);
        }
        assert digest != null;
        // Zero-padded to the full digest width, since BigInteger drops leading zero nibbles.
        return String.format("%0" + digest.getDigestLength() * 2 + "x", new BigInteger(1, digest.digest()));
    }
}
