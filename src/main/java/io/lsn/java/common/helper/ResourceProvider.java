/*
 * Loads classpath resources through ResourceProvider's class loader, either as one string or as an
 * open stream. Both paths strip a leading slash first. Missing resources and read errors are
 * logged and produce null, never an exception.
 */
package io.lsn.java.common.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.log4j.Logger;

public class ResourceProvider {

    private static final Logger logger = Logger.getLogger(ResourceProvider.class);

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private ResourceProvider() {
        throw new IllegalStateException("Utility class");
    }

    private static String getResourcePath(final String resource) {
        // class loader resource names have no leading slash
        if (resource.startsWith("/")) {
            return resource.substring(1);
        } else {
            return resource;
        }
    }

    public static String getResourceAsString(final String resource) {
        try {
            final String resourceFile = getResourcePath(resource);
            final URL path = ResourceProvider.class.getClassLoader().getResource(resourceFile);
            if (path == null) {
                throw new IOException("Unable to find file " + resourceFile);
            }
            final StringBuilder content = new StringBuilder();
            try (
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(path.openStream()));
            ) {
                String line = reader.readLine();
                while (line != null) {
                    // readLine strips line terminators, so each line is ended with "\n" again.
                    content.append(line).append('\n');
                    line = reader.readLine();
                }
            }
            return content.toString();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    public static InputStream getResourceAsStream(final String resource) {
        final String resourceFile = getResourcePath(resource);
        final URL path = ResourceProvider.class.getClassLoader().getResource(resourceFile);
        try {
            if (path == null) {
                throw new IOException("Unable to find file " + resourceFile);
            }
            // The caller owns the returned stream and must close it.
            return path.openStream();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return null;
    }


}
