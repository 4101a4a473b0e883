/*
 * Stand-in for Kura's KuraRequestPayload (Kura is the host and no registry serves it): a control request.
 */
package org.eclipse.kura.message;

public class KuraRequestPayload extends KuraPayload {
}
