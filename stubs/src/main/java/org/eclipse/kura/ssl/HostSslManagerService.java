/*
 * Stand-in for the host's SslManagerService (Kura is the host and no registry serves it): keeps the trust
 * certificates installed on it in the key store file that it is given, opened with the password that the
 * host's CryptoService holds for that file.
 */
package org.eclipse.kura.ssl;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.crypto.CryptoService;

public class HostSslManagerService implements SslManagerService {

    private final String keyStorePath;
    private final CryptoService cryptoService;

    public HostSslManagerService(String keyStorePath, CryptoService cryptoService) {
        this.keyStorePath = keyStorePath;
        this.cryptoService = cryptoService;
    }

    @Override
    public void installTrustCertificate(String alias, X509Certificate x509crt)
            throws KuraException, GeneralSecurityException {
        KeyStore keyStore = load();
        keyStore.setCertificateEntry(alias, x509crt);
        save(keyStore);
    }

    @Override
    public void deleteTrustCertificate(String alias) throws KuraException, GeneralSecurityException {
        KeyStore keyStore = load();
        keyStore.deleteEntry(alias);
        save(keyStore);
    }

    private KeyStore load() throws KuraException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, cryptoService.getKeyStorePassword(keyStorePath));
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.STORE_ERROR, e);
        }
        return keyStore;
    }

    private void save(KeyStore keyStore) throws KuraException, GeneralSecurityException {
        try (FileOutputStream out = new FileOutputStream(keyStorePath)) {
            keyStore.store(out, cryptoService.getKeyStorePassword(keyStorePath));
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.STORE_ERROR, e);
        }
    }
}
