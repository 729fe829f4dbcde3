/*
 * Reads the classpath file sample.txt through both methods, with and without a leading slash, and
 * expects null rather than an exception for a name that does not exist.
 */
package io.lsn.java.common.helper;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;

import org.junit.jupiter.api.Test;

class ResourceProviderTest {

    @Test
    void readsClasspathResourcesAsStringOrStream() throws Exception {
        assertEquals("first\nsecond\n", ResourceProvider.getResourceAsString("/sample.txt"));
        // The caller owns the returned stream, hence try-with-resources.
        try (InputStream stream = ResourceProvider.getResourceAsStream("sample.txt")) {
            assertEquals("first\nsecond\n", new String(stream.readAllBytes(), UTF_8));
        }
        assertNull(ResourceProvider.getResourceAsString("missing.txt"));
        assertNull(ResourceProvider.getResourceAsStream("/missing.txt"));
    }
}
