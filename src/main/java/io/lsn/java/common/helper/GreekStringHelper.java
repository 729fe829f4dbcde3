/*
 * String helpers for Greek data: Greek-locale uppercasing without accents, lenient decimal and
 * index parsing, Latin-to-Greek letter substitution and address formatting. Decimal parsing relies
 * on StringHelper.cleanString and address formatting on StringHelper.notNullString. The two letter
 * maps are static and shared by all callers.
 */
package io.lsn.java.common.helper;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

@SuppressWarnings("unused")
public class GreekStringHelper {

    public static final String NO_STREET_ADDRESS = "ΚΑΜΙΑ ΕΠΙΛΟΓΗ";
    public static final String ALL_AREAS = "ΟΛΕΣ ΟΙ ΠΕΡΙΟΧΕΣ";

    /**
     * Street names treated as having no real name; isStreetWithoutName compares against them.
     */
    public static final List<String> STREETS_WITH_NO_NAME = Collections.unmodifiableList(
            Arrays.asList(NO_STREET_ADDRESS, "ΑΛΛΗ ΟΔΟΣ")
    );

    /**
     * Maps only the Latin capitals that have a same-shaped Greek capital, such as P to Ρ and H to
     * Η.
     */
    private static HashMap<String, String> latin2GreekMap = new HashMap<String, String>() {{
        put("A", "Α");
        put("B", "Β");
        put("E", "Ε");
        put("Z", "Ζ");
        put("H", "Η");
        put("I", "Ι");
        put("K", "Κ");
        put("M", "Μ");
        put("N", "Ν");
        put("O", "Ο");
        put("P", "Ρ");
        put("T", "Τ");
        put("Y", "Υ");
        put("X", "Χ");
    }};

    /**
     * Covers every Greek capital, so some keys do not follow shape: here P gives Π and R gives Ρ,
     * while the plain map sends P to Ρ.
     */
    static HashMap<String, String> latin2GreekExtendedMap = new HashMap<String, String>() {{
        put("A", "Α");
        put("B", "Β");
        put("G", "Γ");
        put("D", "Δ");
        put("E", "Ε");
        put("Z", "Ζ");
        put("H", "Η");
        put("U", "Θ");
        put("I", "Ι");
        put("K", "Κ");
        put("L", "Λ");
        put("M", "Μ");
        put("N", "Ν");
        put("J", "Ξ");
        put("O", "Ο");
        put("P", "Π");
        put("R", "Ρ");
        put("S", "Σ");
        put("T", "Τ");
        put("Y", "Υ");
        put("F", "Φ");
        put("X", "Χ");
        put("C", "Ψ");
        put("V", "Ω");
    }};

    public static String uppercase(final String value) {
        if (value != null) {
            // Decomposed first, so precomposed accents become combining marks that are removed.
            var result = Normalizer.normalize(value.toUpperCase(new Locale("el", "GR")), Normalizer.Form.NFD);
            final Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

            result = pattern.matcher(result).replaceAll("");
            return result;
        }
        return null;
    }

    public static BigDecimal aliceBigDecimal(final String aliceDecimal) {
        final String stringValue = StringHelper.cleanString(aliceDecimal);
        try {
            // Blank input becomes null and Double.valueOf then throws, which is caught, so blanks
            // and values such as "1,5" both give null.
            return BigDecimal.valueOf(Double.valueOf(stringValue));
        } catch (final Exception e) {
            return null;
        }
    }

    public static BigDecimal aliceBigDecimalWtf(final String aliceDecimal) {
        if (aliceDecimal.contains("-")) {
            // Every minus sign is removed and the value negated, so "12.5-" gives -12.5; an
            // unparsable rest gives null, as aliceBigDecimal does.
            final BigDecimal d = aliceBigDecimal(aliceDecimal.replace("-", ""));
            return d == null ? null : d.multiply(BigDecimal.valueOf(-1L));
        } else {
            return aliceBigDecimal(aliceDecimal);
        }
    }

    public static long aliceVariantIndex(final String aliceVariantString) {
        // Removes every S before parsing, so "S12" gives 12; other letters throw
        // NumberFormatException.
        return Long.valueOf(aliceVariantString.replace("S", ""));
    }

    public static String getFormattedPBSessionId(String sessionId) {
        // Wraps the id in braces: "abc" becomes "{abc}".
        return String.format("{%s}", sessionId);
    }

    public static String toGreekLetters(String message) {
        if (message == null) {
            return null;
        }
        // Keys act as regex patterns but are single letters, and no Greek output matches a Latin
        // key, so HashMap iteration order cannot change the result.
        for (Map.Entry pair : latin2GreekMap.entrySet()) {
            message = message.replaceAll(pair.getKey().toString(), pair.getValue().toString());
        }
        return message;
    }

    public static String toGreekLettersExtended(String message) {
        if (message == null) {
            return null;
        }
        for (Map.Entry pair : latin2GreekExtendedMap.entrySet()) {
            message = message.replaceAll(pair.getKey().toString(), pair.getValue().toString());
        }
        return message;
    }

    public static Boolean isStreetWithoutName(String streetName) {
        // Case-insensitive match against the list; a null name throws NullPointerException when
        // the method reference is created.
        return GreekStringHelper.STREETS_WITH_NO_NAME.stream().anyMatch(streetName::equalsIgnoreCase);
    }

    public static String formatAddress(String postalCode, String city, String street, String houseNumber) {

        String streetAndNumber = StringHelper.notNullString(street).concat(" ")
                .concat(StringHelper.notNullString(houseNumber)).trim();

        String postalAndCity;
        // Spring isEmpty treats only null and "" as empty. With both parts present they are joined
        // by a comma; otherwise the single part is trimmed.
        if (!StringUtils.isEmpty(postalCode) && !StringUtils.isEmpty(city)) {
            postalAndCity = StringHelper.notNullString(postalCode).concat(", ")
                    .concat(StringHelper.notNullString(city)).trim();
        } else {
            postalAndCity = StringHelper.notNullString(postalCode).concat(" ")
                    .concat(StringHelper.notNullString(city)).trim();
        }

        // Street "S", number "N", postal code "P" and city "C" give "S N, P, C"; without a street
        // the result is "P, C"; with a street and only a city it is "S, C".
        if (!StringUtils.isEmpty(postalAndCity) && !StringUtils.isEmpty(streetAndNumber)) {
            postalAndCity = ", ".concat(postalAndCity);
        }

        return streetAndNumber.concat(postalAndCity).trim();
    }

}
