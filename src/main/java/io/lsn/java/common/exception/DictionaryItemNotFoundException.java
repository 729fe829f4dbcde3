/*
 * Checked exception, so callers must catch or declare it. Each constructor passes its arguments
 * unchanged to the matching Exception constructor, and the class adds no fields or behaviour.
 */
package io.lsn.java.common.exception;

public class DictionaryItemNotFoundException extends Exception {

    public DictionaryItemNotFoundException() {
    }

    public DictionaryItemNotFoundException(String message) {
        super(message);
    }

    public DictionaryItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public DictionaryItemNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected so that only subclasses can turn off suppression or stack-trace writing.
     */
    protected DictionaryItemNotFoundException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
