package com.ralvarix.framework.security.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.KeyStore;

/**
 * Utility class responsible for all interaction to the filesystem especially in relation read and
 * write KeyStore file.

 */
final class KeyStoreFiles
{

	private static final String keyStorePath = System.getProperty(CryptoServiceImpl$a.䖊(""));
	
	/**
	 * Reads keyStore from file.
	 * 
	 * @param ksPassword
	 *            password used to access keyStore
	 * @return keyStore
	 * @throws Exception
	 */
	static KeyStore load(char[] ksPassword) throws Exception
	{
		return load(keyStorePath, new String(ksPassword).toCharArray());
	}

	/**
	 * Save Key Store on file system.
	 * 
	 * @param keystore
	 *            keyStore to be saved
	 * @param ksPassword
	 *            password used to access keyStore
	 * @throws Exception
	 */
	static void save(KeyStore keystore, char[] ksPassword) throws Exception
	{
		save(keystore, keyStorePath, new String(ksPassword).toCharArray());
	}

	/**
	 * Load keystore from file.
	 * 
	 * @param filepath
	 * @param ksPassword
	 * @return the loaded keyStore
	 * @throws Exception
	 */
	private static KeyStore load(String filepath, char[] ksPassword) throws Exception
	{
		KeyStore ks = null;
		FileInputStream is = null;

		try
		{
			is = new FileInputStream(filepath);
			ks = KeyStore.getInstance(KeyStore.getDefaultType());

			ks.load(is, ksPassword);
			is.close();
		}
		finally
		{
			if (is != null)
			{
				is.close();
			}
		}

		return ks;
	}

	/**
	 * Save Key Store on file system.
	 * 
	 * @param filepath
	 * @param ksPassword
	 * @throws Exception
	 */
	private static void save(KeyStore ks, String filepath, char[] ksPassword) throws Exception
	{
		FileOutputStream os = null;
		try
		{
			os = new FileOutputStream(filepath);
			ks.store(os, ksPassword);
			os.flush();
			os.getFD().sync();
		}
		finally
		{
			if (os != null)
			{
				os.close();
			}
		}
	}

	/**
	 * Write string on file.
	 * 
	 * @param filePath
	 * @param value
	 * @throws IOException 
	 */
	static void write(String filePath, String value) throws IOException
	{
		// create the directory of the file
		File path = new File(filePath);
		if (!path.exists())
		{
			path.getParentFile().mkdirs();
		}

		FileOutputStream oStream = null;
		try
		{
			// create file stream
			oStream = new FileOutputStream(path, false);
			// create writer
			PrintWriter writer = new PrintWriter(oStream);
			// write
			writer.print(value);
			writer.print(CryptoServiceImpl$a.䖊(""));
			writer.flush();
			writer.close();
		}
		finally
		{
			if (oStream != null)
			{
				oStream.close();
			}
		}
	}
}
