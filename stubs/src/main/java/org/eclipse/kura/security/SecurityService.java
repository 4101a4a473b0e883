/*
 * Stand-in for Kura's SecurityService interface (Kura is the host and no registry serves it):
 * the members that this project's classes implement.
 */
package org.eclipse.kura.security;

import org.eclipse.kura.KuraException;

public interface SecurityService {

    void reloadSecurityPolicyFingerprint() throws KuraException;

    void reloadCommandLineFingerprint() throws KuraException;

    boolean isDebugEnabled();
}
