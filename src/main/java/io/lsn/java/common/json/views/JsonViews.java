/*
 * Jackson view markers. Because Internal extends Public, properties tagged Public are also written
 * under the Internal view.
 */
package io.lsn.java.common.json.views;

public class JsonViews {
    public static class Public {
    }

    public static class Internal extends Public {
    }
}
