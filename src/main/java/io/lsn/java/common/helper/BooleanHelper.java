/*
 * Maps a text flag to Boolean: null when blank, otherwise true only for a few exact tokens.
 */
package io.lsn.java.common.helper;

import java.util.Arrays;

public class BooleanHelper {

    public static Boolean mapLogicString(String in) {
        if (in == null || in.trim().isEmpty()) {
            return null;
        }
        // Case-sensitive and untrimmed, so "Yes" or " 1" yield false.
        return Arrays.asList("x", "1", "ok", "yes", "y").contains(in);
    }

}
