/*
 * Pins StringHelper's null-tolerant utilities: joining, trimming, defaulting, wildcard comparison,
 * decimal parsing, zero padding, cutting, and the id and debug text helpers.
 */
package io.lsn.java.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StringHelperTest {

    @Test
    void joinsCleansAndDefaults() {
        // Null entries are skipped rather than joined, and a null list gives null.
        assertEquals("a-b", StringHelper.concatWithSeparator(Arrays.asList("a", null, "b"), "-"));
        assertNull(StringHelper.concatWithSeparator(null, "-"));
        assertEquals("x", StringHelper.cleanString("  x "));
        // cleanString trims and turns a blank string into null.
        assertNull(StringHelper.cleanString("  "));
        assertEquals("", StringHelper.notNullString(null));
        assertEquals("default", StringHelper.nvl(null, "default"));
        assertEquals("value", StringHelper.nvl("value", "default"));
        // isNullOrEmpty treats whitespace as empty, while isNotEmpty rejects only the zero-length
        // string.
        assertTrue(StringHelper.isNullOrEmpty(" "));
        assertTrue(StringHelper.isNotEmpty(" "));
        assertFalse(StringHelper.isNotEmpty(""));
    }

    @Test
    void comparesPadsCutsAndParses() {
        // The wildcard stands for any one character in its position; lengths must be equal, and a
        // null pattern gives false.
        assertTrue(StringHelper.equalsWithWildcard("12?4", "1234", '?'));
        assertFalse(StringHelper.equalsWithWildcard("1254", "1234", '?'));
        assertFalse(StringHelper.equalsWithWildcard("123", "1234", '?'));
        assertFalse(StringHelper.equalsWithWildcard(null, "1234", '?'));
        assertEquals(new BigDecimal("1.5"), StringHelper.decimalValue("1,5"));
        // A comma decimal is accepted, but 1.000,5 with both separators gives null.
        assertNull(StringHelper.decimalValue("1.000,5"));
        assertEquals("00042", StringHelper.addLeadZero("42", 5));
        // Padding does not shorten: a value longer than the width comes back unchanged.
        assertEquals("123", StringHelper.addLeadZero("123", 2));
        assertEquals("7", StringHelper.removeLeadZero("007"));
        assertEquals("abc", StringHelper.cut("abcd", 3));
        // cut keeps the first n characters: zero gives an empty string, a string already at the
        // limit is returned whole, and null stays null.
        assertEquals("", StringHelper.cut("abcd", 0));
        assertEquals("abc", StringHelper.cut("abc", 3));
        assertNull(StringHelper.cut(null, 3));
        // Only the length of nine characters is fixed by the test, not the content.
        assertEquals(9, StringHelper.getUniqueIdForObject(new Object()).length());
        // debugInfo adds the calling class's name after the text, so the message points back at
        // the call site.
        assertTrue(StringHelper.debugInfo("here").startsWith("here (" + StringHelperTest.class.getName() + ":"));
    }
}
