/*
 * Stand-in for the host's SslManagerService (Kura is the host and no registry serves it):
 * keeps the trust certificates installed on it in a key store held in memory.
 */
package org.eclipse.kura.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

public class HostSslManagerService implements SslManagerService {

    private final KeyStore trustStore;

    public HostSslManagerService() {
        try {
            trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void installTrustCertificate(String alias, X509Certificate x509crt) throws GeneralSecurityException {
        trustStore.setCertificateEntry(alias, x509crt);
    }

    @Override
    public void deleteTrustCertificate(String alias) throws GeneralSecurityException {
        trustStore.deleteEntry(alias);
    }
}
