/*
 * Checks Hash.md5 and Hash.sha256 against fixed lowercase hex digests and expects null, not an
 * exception, for null input.
 */
package io.lsn.java.common.hash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class HashTest {

    @Test
    void digestsMatchKnownValues() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Hash.md5("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Hash.sha256("abc"));
        // This digest begins with a zero, so the expected 32-character string checks that leading
        // zeros are kept.
        assertEquals("02e74f10e0327ad868d138f2b4fdd6f0", Hash.md5("27"));
        assertNull(Hash.md5(null));
    }
}
