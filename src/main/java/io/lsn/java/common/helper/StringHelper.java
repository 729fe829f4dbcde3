/*
 * Null-tolerant string helpers for joining, trimming, defaulting, wildcard comparison, zero
 * padding, truncation and decimal parsing. Each method works on its own; only getUniqueIdForObject
 * reuses addLeadZero.
 */
package io.lsn.java.common.helper;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings("unused")
public class StringHelper {

    /**
     * concatenates the non-null strings with given delimiter
     */
    public static String concatWithSeparator(final List<String> list, final String separator) {
        if (list != null) {
            // Null entries are skipped and only the joined result is trimmed; an empty list gives
            // "".
            return list.stream().filter(value -> value != null).collect(Collectors.joining(separator)).trim();
        }

        return null;
    }

    public static String cleanString(final String value) {
        if (value != null) {
            // Blank strings become null, so callers get either trimmed text or null.
            if (value.trim().equals("")) {
                return null;
            }
            return value.trim();
        }
        return value;
    }


    public static String notNullString(final String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Check two strings using wildcard masks
     *
     * @param element1 String to check
     * @param element2 String reference
     * @param wildcard mask wildcard character
     * @return are strings are equal
     */
    public static Boolean equalsWithWildcard(final String element1, final String element2, final char wildcard) {
        if (element1 != null && element2 != null) {
            if (element1.length() != element2.length()) {
                return false;
            }
            for (int i = 0; i < element1.length(); i++) {
                // The wildcard in either string matches any character: "12?4" equals "1234" with
                // '?'.
                if (element1.charAt(i) != wildcard && element2.charAt(i) != wildcard
                        && element1.charAt(i) != element2.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static BigDecimal decimalValue(final String dec) {
        try {
            // Only commas are changed, so "1,5" gives 1.5 but "1.000,5" becomes "1.000.5" and
            // returns null.
            return BigDecimal.valueOf(Double.valueOf(dec.replace(",", ".")));
        } catch (final Exception e) {
            return null;
        }

    }

    public static String removeLeadZero(String inString) {
        // Removes all leading zeros, so "007" gives "7" and "000" gives "".
        return inString.replaceFirst("^0*", "");
    }

    public static String addLeadZero(String in, int length) {
        if (in.length() >= length) {
            return in; // no need to add anything or return an error
        } else {
            // The zero count goes into the pattern: "42" with length 5 uses %03d and gives
            // "00042".
            return String.format("%0" + (length - in.length()) + "d%s", 0, in);
        }
    }

    public static String nvl(String value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static String getUniqueIdForObject(Object instance) {
        // Keeps the first 9 digits or pads to 9: 1234567890 gives "123456789" and 4711 gives
        // "000004711".
        String id = String.valueOf(System.identityHashCode(instance));
        if (id.length() > 9) {
            return id.substring(0, 9);
        }
        return StringHelper.addLeadZero(id, 9);
    }

    /**
     * Appends the calling class name and line number to the message,
     * meant for debug output
     *
     * @param message text to annotate
     * @return a concatenated string with info
     */
    public static String debugInfo(String message) {
        // Frame 0 is debugInfo itself, so frame 1 is its caller.
        StackTraceElement element = new Throwable().getStackTrace()[1];
        return String.format("%s (%s:%s)", message, element.getClassName(), element.getLineNumber());
    }

    public static Boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String cut(String s, int length) {
        if (s == null) return null;
        // Returns at most length characters: "abcd" with 3 gives "abc".
        if (length > s.length() - 1) return s;
        return s.substring(0, length);
    }

    public static Boolean isNotEmpty(String value) {
        // Does not trim, unlike isNullOrEmpty, so "  " counts as not empty.
        return value != null && !value.isEmpty();
    }
}
