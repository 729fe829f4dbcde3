/*
 * Checked exception, so callers must catch or declare it; message and cause are optional.
 */
package io.lsn.java.common.exception;

public class NotFoundException extends Exception {

    public NotFoundException() {
    }

    public NotFoundException(String message) {
        super(message);
    }

    public NotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
