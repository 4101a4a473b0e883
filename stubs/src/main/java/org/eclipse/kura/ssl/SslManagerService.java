/*
 * Stand-in for Kura's SslManagerService interface (Kura is the host and no registry serves it):
 * the members that this project's classes call.
 */
package org.eclipse.kura.ssl;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import org.eclipse.kura.KuraException;

public interface SslManagerService {

    void installTrustCertificate(String alias, X509Certificate x509crt) throws KuraException, GeneralSecurityException;

    void deleteTrustCertificate(String alias) throws KuraException, GeneralSecurityException;
}
