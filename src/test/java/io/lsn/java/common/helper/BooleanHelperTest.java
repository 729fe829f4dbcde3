/*
 * Pins down BooleanHelper.mapLogicString: the exact token yes gives true, the same word with
 * different case gives false, and whitespace-only input gives null.
 */
package io.lsn.java.common.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BooleanHelperTest {

    @Test
    void mapsExactTokensToTrueOtherWordsToFalseAndBlankToNull() {
        assertTrue(BooleanHelper.mapLogicString("yes"));
        assertFalse(BooleanHelper.mapLogicString("Yes"));
        assertNull(BooleanHelper.mapLogicString(" "));
    }
}
