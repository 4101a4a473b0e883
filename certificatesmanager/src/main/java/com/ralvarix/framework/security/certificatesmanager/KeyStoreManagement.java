package com.ralvarix.framework.security.certificatesmanager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;

/**
 * Reads and writes the certificates manager's key store: the file that the
 * org.osgi.framework.trust.repositories property names.
 */
final class KeyStoreManagement
{

	private static final String keyStorePath = System.getProperty("org.osgi.framework.trust.repositories");

	/**
	 * Reads the key store from its file.
	 * 
	 * @param ksPassword
	 *            password used to access the key store
	 * @return the loaded key store
	 * @throws Exception
	 */
	static KeyStore loadKeyStore(char[] ksPassword) throws Exception
	{
		KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		FileInputStream is = new FileInputStream(keyStorePath);
		try
		{
			ks.load(is, ksPassword);
		}
		finally
		{
			is.close();
		}
		return ks;
	}

	/**
	 * Saves the key store to its file.
	 * 
	 * @param ks
	 *            key store to be saved
	 * @param ksPassword
	 *            password used to protect the key store
	 * @throws Exception
	 */
	static void saveKeyStore(KeyStore ks, char[] ksPassword) throws Exception
	{
		FileOutputStream os = new FileOutputStream(keyStorePath);
		try
		{
			ks.store(os, ksPassword);
			os.flush();
			os.getFD().sync();
		}
		finally
		{
			os.close();
		}
	}
}
