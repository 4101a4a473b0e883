/*
 * Stand-in for the host's CryptoService (Kura is the host and no registry serves it): it only holds the
 * key store passwords set on it, by key store name. Its other members are not served here.
 */
package org.eclipse.kura.crypto;

import java.util.HashMap;
import java.util.Map;

public class HostCryptoService implements CryptoService {

    private final Map<String, char[]> passwords = new HashMap<String, char[]>();

    @Override
    public char[] getKeyStorePassword(String keyStorePath) {
        char[] password = passwords.get(keyStorePath);
        return password == null ? null : password.clone();
    }

    @Override
    public void setKeyStorePassword(String keyStorePath, char[] password) {
        passwords.put(keyStorePath, password.clone());
    }

    @Override
    public void setKeyStorePassword(String keyStorePath, String password) {
        setKeyStorePassword(keyStorePath, password.toCharArray());
    }

    /**
     * From here on each member throws UnsupportedOperationException, where Kura's own
     * CryptoService implementation encrypts, hashes, encodes or reports whether the framework is
     * secure.
     */
    @Override
    public char[] encryptAes(char[] value) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public char[] decryptAes(char[] encryptedValue) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public String encryptAes(String value) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public String decryptAes(String encryptedValue) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public String sha1Hash(String s) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public String encodeBase64(String stringValue) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public String decodeBase64(String encodedValue) {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }

    @Override
    public boolean isFrameworkSecure() {
        throw new UnsupportedOperationException("not served by the host stand-in");
    }
}
