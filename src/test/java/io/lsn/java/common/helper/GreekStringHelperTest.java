/*
 * Checks GreekStringHelper's text and number handling: upper-casing that drops Greek accents,
 * lenient decimal and index parsing, mapping Latin letters to Greek, recognising unnamed streets
 * and joining address parts.
 */
package io.lsn.java.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class GreekStringHelperTest {

    @Test
    void uppercasesAndParsesValues() {
        // The first input carries a separate combining acute after eta and the second a
        // precomposed ή; both must upper-case to the same unaccented word.
        assertEquals("ΑΘΗΝΑ", GreekStringHelper.uppercase("αθη\u0301να"));
        assertEquals("ΑΘΗΝΑ", GreekStringHelper.uppercase("Αθήνα"));
        assertNull(GreekStringHelper.uppercase(null));
        assertEquals(new BigDecimal("12.5"), GreekStringHelper.aliceBigDecimal(" 12.5 "));
        // aliceBigDecimal trims spaces but returns null for a comma decimal.
        assertNull(GreekStringHelper.aliceBigDecimal("1,5"));
        // aliceBigDecimalWtf reads a trailing minus as the sign, accepts plain numbers, and
        // returns null for a lone minus.
        assertEquals(new BigDecimal("-12.5"), GreekStringHelper.aliceBigDecimalWtf("12.5-"));
        assertEquals(new BigDecimal("12.5"), GreekStringHelper.aliceBigDecimalWtf("12.5"));
        assertNull(GreekStringHelper.aliceBigDecimalWtf("-"));
        // S12 gives the long 12.
        assertEquals(12L, GreekStringHelper.aliceVariantIndex("S12"));
        assertEquals("{abc}", GreekStringHelper.getFormattedPBSessionId("abc"));
    }

    @Test
    void mapsLatinLettersToGreek() {
        // toGreekLetters maps P to Greek Rho and leaves G Latin, whereas toGreekLettersExtended
        // maps P to Pi, R to Rho and G to Gamma.
        assertEquals("ΡΑΗG", GreekStringHelper.toGreekLetters("PAHG"));
        assertEquals("ΠΡΑΓ", GreekStringHelper.toGreekLettersExtended("PRAG"));
        assertNull(GreekStringHelper.toGreekLetters(null));
    }

    @Test
    void recognisesUnnamedStreetsAndFormatsAddresses() {
        assertTrue(GreekStringHelper.isStreetWithoutName("αλλη οδος"));
        assertFalse(GreekStringHelper.isStreetWithoutName("ΕΡΜΟΥ"));
        // Street and number come first, then postcode, then city, joined by commas; a missing
        // street or postcode drops its segment along with its comma.
        assertEquals("ΕΡΜΟΥ 5, 10563, ΑΘΗΝΑ", GreekStringHelper.formatAddress("10563", "ΑΘΗΝΑ", "ΕΡΜΟΥ", "5"));
        assertEquals("10563, ΑΘΗΝΑ", GreekStringHelper.formatAddress("10563", "ΑΘΗΝΑ", null, null));
        assertEquals("ΑΘΗΝΑ", GreekStringHelper.formatAddress(null, "ΑΘΗΝΑ", null, null));
    }
}
