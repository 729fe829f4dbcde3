/*
 * Checked exception that adds nothing to Exception; each constructor forwards its message, cause
 * or flags unchanged to the matching superclass constructor.
 */
package io.lsn.java.common.exception;

public class SystemMappingException extends Exception {

    public SystemMappingException() {
    }

    public SystemMappingException(String message) {
        super(message);
    }

    public SystemMappingException(String message, Throwable cause) {
        super(message, cause);
    }

    public SystemMappingException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected, so only subclasses can switch off suppression or writable stack traces.
     */
    protected SystemMappingException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
