/*
 * Stand-in for Kura's KuraException (Kura is the host and no registry serves it): an error with a code.
 */
package org.eclipse.kura;

public class KuraException extends Exception {

    private static final long serialVersionUID = 1L;

    private final KuraErrorCode code;

    public KuraException(KuraErrorCode code) {
        this(code, null, null);
    }

    public KuraException(KuraErrorCode code, Throwable cause) {
        this(code, cause, null);
    }

    private KuraException(KuraErrorCode code, Throwable cause, String message) {
        super(message == null ? code.name() : code.name() + ": " + message, cause);
        this.code = code;
    }

    public KuraErrorCode getCode() {
        return code;
    }

    public static KuraException internalError(String message) {
        return new KuraException(KuraErrorCode.INTERNAL_ERROR, null, message);
    }
}
