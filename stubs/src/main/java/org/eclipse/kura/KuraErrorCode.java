/*
 * Stand-in for Kura's KuraErrorCode (Kura is the host and no registry serves it): the codes this project uses.
 */
package org.eclipse.kura;

public enum KuraErrorCode {
    OPERATION_NOT_SUPPORTED,
    ENCODE_ERROR,
    DECODER_ERROR,
    INTERNAL_ERROR,
    STORE_ERROR
}
