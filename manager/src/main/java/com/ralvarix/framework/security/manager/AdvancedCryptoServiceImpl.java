/*
 * Provides a CryptoService that encrypts and decrypts text, hashes, Base64-encodes, and keeps
 * key-store passwords in one encrypted file. activate builds a KeyChecker on the key store
 * directory and makes sure a password exists for the configured id, generating and saving one if
 * none is found. It has KeyChecker.verify check that password, then replaces the permission table
 * with a fixed list and commits it. Only if every step succeeds is initialized set, and that flag
 * gates the char[] encrypt and decrypt methods. On any failure the bundle stops itself. The
 * password file holds id and password entries as one text, encrypted with key material from
 * KeyChecker.deriveKey, Base64-encoded and written by KeyStoreFiles.write.
 */
package com.ralvarix.framework.security.manager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.osgi.internal.signedcontent.Base64;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceReference;
import org.osgi.service.component.ComponentContext;
import org.osgi.service.condpermadmin.ConditionalPermissionAdmin;
import org.osgi.service.condpermadmin.ConditionalPermissionInfo;
import org.osgi.service.condpermadmin.ConditionalPermissionUpdate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdvancedCryptoServiceImpl implements CryptoService {

	private final static Logger logger = LoggerFactory
			.getLogger(AdvancedCryptoServiceImpl.class);

	private static final String keyStorePasswordId = System.getProperty(StringDecoderD.decrypt(""));
	private static final String keyStoreDirectory = System.getProperty(StringDecoderD
			.decrypt(""));
	/**
	 * The password file's path is the directory from a system property, the platform separator and
	 * a fixed file name.
	 */
	private static final String keyStoreFile = keyStoreDirectory
			+ File.separator + StringDecoderD.decrypt("");
	/**
	 * Created in activate; every encrypt and decrypt path gets its key through it, so those paths
	 * need activate to have run first.
	 */
	private KeyChecker keyChecker;
	
	/**
	 * Set only at the end of a fully successful activate; it stays false after any failure there.
	 */
	private boolean initialized = false;

	// ----------------------------------------------------------------
	//
	// Service APIs
	//
	// ----------------------------------------------------------------

	public final void activate(ComponentContext componentContext) {
		logger.info(StringDecoderA.decrypt(""));
		
		keyChecker = new KeyChecker(keyStoreDirectory);
		
		// Specifies an ArrayList of strings that compose the permissions to be assigned to our BundleContext.
		final ArrayList<String> permissionsList = new ArrayList<String>();
		// The first permission embeds this bundle's location between two fixed parts.
		permissionsList.add(StringDecoderA.decrypt("") + componentContext.getBundleContext().getBundle().getLocation() + StringDecoderA.decrypt(""));
		permissionsList.add(StringDecoderA.decrypt(""));
		permissionsList.add(StringDecoderA.decrypt(""));
		permissionsList.add(StringDecoderA.decrypt(""));
		permissionsList.add(StringDecoderA.decrypt(""));
		permissionsList.add(StringDecoderA.decrypt(""));

		try {
			// Returns null when the file is missing, cannot be decrypted, or holds no entry for
			// the id, because getKeyStorePassword swallows every exception.
			char[] keyStorePassword = getKeyStorePassword(keyStorePasswordId);
			boolean previousPasswordNull = false;
			if (keyStorePassword == null) {
				keyStorePassword = keyChecker.generateSecret();
				// The generated secret is saved before verification, and the flag tells verify
				// that the password is new rather than read back.
				setKeyStorePassword(keyStorePasswordId, keyStorePassword);
				previousPasswordNull = true;
			}
			KeyChecker.verify(keyStorePassword, previousPasswordNull);
			
			// Retrieving the permission admin service.
			BundleContext ctx = componentContext.getBundleContext();
			ServiceReference sref = ctx
					.getServiceReference(ConditionalPermissionAdmin.class
							.getName());
			// Without a service reference, cpa stays null and the next call throws a
			// NullPointerException, which the catch below handles by stopping the bundle.
			ConditionalPermissionAdmin cpa = null;
			if (sref != null) {
				cpa = (ConditionalPermissionAdmin) ctx.getService(sref);
			}

			// The ConditionalPermissionAdmin instance grants and denies permissions to bundles. 
			// It is reached by retrieving the corresponding service.
			final ConditionalPermissionAdmin ca = cpa;
			// The ConditionalPermissionUpdate in the code below is used to dynamically alter permissions associated to bundles.
			// The retrieved instance is used to generate one ConditionalPermissionInfo for each of the permission
			// strings defined above.
			ConditionalPermissionUpdate cpu = cpa
					.newConditionalPermissionUpdate();
			java.util.List<ConditionalPermissionInfo> infos = cpu
					.getConditionalPermissionInfos();

			// The trick is to always remove all inserted ConditionalPermissionInfo, to ensure that they
			// do not accumulate, and then add the new one as if it were the first.
			infos.clear();
			for (String permission : permissionsList)
				infos.add(ca.newConditionalPermissionInfo(permission));

			// The commit method is finally used to commit the changes.
			if (!cpu.commit())
				throw new ConcurrentModificationException(StringDecoderA.decrypt(""));
			
			initialized = true;
		} catch (Exception e) {
			// Any failure in activation stops this bundle, and a BundleException from stop is
			// ignored; initialized stays false.
			logger.info(StringDecoderA.decrypt(""));
			try {
				componentContext.getBundleContext().getBundle().stop();
			} catch (BundleException e1) {
			}
			return;
		}
	}

	protected final void deactivate(ComponentContext componentContext) {
		logger.info(StringDecoderB.decrypt(""));
	}

	public final char[] encryptAes(char[] clearText) throws KuraException {
		// Returns null instead of throwing when activation did not complete.
		if(initialized)
			return encrypt(clearText);
		else return null;
	}

	public final char[] decryptAes(char[] encryptedText) throws KuraException {
		if(initialized)
			return decrypt(encryptedText);
		else return null;
	}

	/**
	 * Encodes the message in a named charset, digests it with a named algorithm and returns the
	 * digest Base64-encoded.
	 */
	public final String sha1Hash(String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// hash the text and return the Base64-encoded digest
		MessageDigest md;
		md = MessageDigest.getInstance(StringDecoderA.decrypt(""));
		md.reset();
		md.update(message.getBytes(StringDecoderA.decrypt("")));
		byte[] raw = md.digest();
		return new String(Base64.encode(raw), StringDecoderA.decrypt(""));
	}

	public final String encodeBase64(String plainText) throws UnsupportedEncodingException {
		byte[] clear = plainText
				.getBytes(StringDecoderD.decrypt(""));
		byte[] encoded = Base64.encode(clear);
		String base64text = new String(encoded, StringDecoderD
				.decrypt(""));
		return base64text;
	}

	public final String decodeBase64(String base64text) throws UnsupportedEncodingException {
		byte[] original = Base64.decode(base64text
				.getBytes(StringDecoderC.decrypt("")));
		String originalText = new String(original, StringDecoderC
				.decrypt(""));
		return originalText;
	}

	/**
	 * Decrypts the whole file, splits it into entries and splits each entry once into id and
	 * password; the limit of 2 keeps any later separator inside the password. The first matching
	 * id wins. An entry without a separator makes index 1 fail, and that exception, like any
	 * other, gives null.
	 */
	public final char[] getKeyStorePassword(String keyStorePasswordId) {
		char[] decriptedPassword = null;
		try {
			String encryptedPasswordString = KeyChecker
					.readFile(keyStoreFile);
			char[] encryptedPassword = encryptedPasswordString.toCharArray();
			// creates an array of password entries.
			String[] passwords = new String(decrypt(encryptedPassword))
					.split(StringDecoderA.decrypt(""));

			// a cycle to compare our desired password with the array <passwords>:
			// if the passwordEntry ID is equal to the desired one, it returns
			// its password.
			for (int i = 0; i < passwords.length; i++) {
				
				String[] passwordEntry = passwords[i].split(
						StringDecoderA.decrypt(""), 2);
				if (passwordEntry[0].equals(keyStorePasswordId)) {
					decriptedPassword = passwordEntry[1].toCharArray();
					break;
				}
			}
		} catch (Exception e) {}
		return decriptedPassword;

	}

	public final void setKeyStorePassword(String keyStorePasswordId,
			char[] keyStorePassword) throws KuraException {
		try{
			String unencryptedPasswords;
			char[] encryptedNewPasswords;
			// Read first, only to decide below whether the id already has an entry.
			char[] oldPassword = getKeyStorePassword(keyStorePasswordId);

			try {
				String encryptedPasswordString = KeyChecker.readFile(keyStoreFile);
				char[] encryptedPassword = encryptedPasswordString.toCharArray();
				// decrypt the stored password entries
				unencryptedPasswords = new String(decrypt(encryptedPassword));
			} catch (IOException e) {
				unencryptedPasswords = new String();
			}

			StringBuilder finalPassword = null;
			// Empty text starts a new file holding this one entry followed by pieces from system
			// properties.
			if (unencryptedPasswords.equals(new String())) {
				finalPassword = new StringBuilder(keyStorePasswordId
						+ StringDecoderC.decrypt("")
						+ new String(keyStorePassword)
						+ System.getProperty(StringDecoderC.decrypt(""))
						+ StringDecoderC.decrypt("")
						+ System.getProperty(StringDecoderC.decrypt("")));
			} else {
				// When the id exists, the entries are rebuilt one by one, this id's password is
				// replaced and the others are kept unchanged.
				if (oldPassword != null) {
					String[] passwords = unencryptedPasswords.split(StringDecoderC
							.decrypt(""));
					finalPassword = new StringBuilder();
					for (int i = 0; i < passwords.length; i++) {
						String[] passwordEntry = passwords[i].split(StringDecoderC.decrypt(""), 2);
						if (passwordEntry[0].equals(keyStorePasswordId)) {
							finalPassword.append(passwordEntry[0]
							                                   + StringDecoderC.decrypt(
							                                   		"")
													+ new String(keyStorePassword)
													+ System.getProperty(StringDecoderC.decrypt("")));
						} else {
							finalPassword.append(passwords[i]
													+ System.getProperty(StringDecoderC.decrypt("")));
						}
					}
				} else {
					// When the id is new, its entry is appended to the existing text.
					finalPassword = new StringBuilder(unencryptedPasswords + keyStorePasswordId
							+ StringDecoderC.decrypt(
									"")
							+ new String(keyStorePassword)
							+ System.getProperty(StringDecoderC.decrypt("")));
				}
			}

			// The whole text is re-encrypted and written back, so each call rewrites every entry;
			// an IOException from writing becomes STORE_ERROR.
			encryptedNewPasswords = encrypt((finalPassword.toString()).toCharArray());
			
			KeyStoreFiles.write(keyStoreFile, new String(encryptedNewPasswords));
		} catch (IOException e) {
			throw new KuraException(KuraErrorCode.STORE_ERROR);
		}

	}

	@Override
	public final boolean isFrameworkSecure() {
		return KeyChecker.isTrusted();
	}

	// ----------------------------------------------------------------
	//
	// Private Methods
	//
	// ----------------------------------------------------------------

	/**
	 * Builds the secret key from the key material that the key checker
	 * derives.
	 * 
	 * @return k secret key
	 */
	private javax.crypto.SecretKey getSecretKey() throws UnsupportedEncodingException, KuraException {
		// Key bytes come from the key checker each time, so no key is held in a field.
		byte[] key = keyChecker.deriveKey();

		javax.crypto.SecretKey k = new SecretKeySpec(key, StringDecoderD
				.decrypt(""));
		return k;
	}

	/**
	 * Chars are encoded to bytes, enciphered, and Base64-encoded back to chars. Cipher failures
	 * are wrapped with their cause, which encryptAes(String) unwraps. An unsupported encoding
	 * returns null.
	 */
	private char[] encrypt(char[] clearText) throws KuraException {
		try {
			Key key = getSecretKey();

			Cipher cipher = Cipher.getInstance(StringDecoderA
					.decrypt(""));
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] encryptedText = cipher.doFinal(new String(clearText)
					.getBytes(StringDecoderA.decrypt("")));

			return new String(Base64.encode(encryptedText), StringDecoderA
					.decrypt("")).toCharArray();
		} catch (NoSuchAlgorithmException e) {
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED, e);
		} catch (NoSuchPaddingException e) {
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED, e);
		} catch (InvalidKeyException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR, e);
		} catch (IllegalBlockSizeException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR, e);
		} catch (BadPaddingException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR, e);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * Reverses encrypt: Base64-decodes the text, deciphers it and decodes the bytes. These
	 * exceptions carry no cause, and an unsupported encoding yields an empty array.
	 */
	private char[] decrypt(char[] encryptedText) throws KuraException {
		try {
			Key key = getSecretKey();

			Cipher cipher = Cipher.getInstance(StringDecoderC
					.decrypt(""));
			cipher.init(Cipher.DECRYPT_MODE, key);
			String base64text = new String(encryptedText);
			byte[] base = Base64.decode(base64text.getBytes());
			byte[] clearText = cipher.doFinal(base);
			return new String(clearText, StringDecoderC.decrypt(""))
					.toCharArray();
		} catch (UnsupportedEncodingException e) {
			return new char[0];
		} catch (NoSuchAlgorithmException e) {
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED);
		} catch (NoSuchPaddingException e) {
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED);
		} catch (InvalidKeyException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR);
		} catch (IllegalBlockSizeException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR);
		} catch (BadPaddingException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR);
		}

	}

	@Override
	public final String encryptAes(String s) throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		char[] encrypted = new char[0];
		try {
			char[] toEncrypt = s.toCharArray();
			// A null here, when not initialized or on an encoding failure, becomes a null result
			// below.
			encrypted = encryptAes(toEncrypt);
		} catch (KuraException e) {
			// Rethrows the wrapped cause as the declared checked type; a KuraException without one
			// of these causes becomes an InvalidKeyException.
			Throwable t = e.getCause();
			if (t instanceof NoSuchAlgorithmException) {
				throw (NoSuchAlgorithmException) t;
			} else if (t instanceof NoSuchPaddingException) {
				throw (NoSuchPaddingException) t;
			} else if (t instanceof InvalidKeyException) {
				throw (InvalidKeyException) t;
			} else if (t instanceof IllegalBlockSizeException) {
				throw (IllegalBlockSizeException) t;
			} else if (t instanceof BadPaddingException) {
				throw (BadPaddingException) t;
			} else {
				throw new InvalidKeyException(e);
			}
		}
		s = encrypted == null ? null : new String(encrypted);
		return s;
	}

	@Override
	public final String decryptAes(String encryptedBase64) {
		return null;
	}

	@Override
	public final void setKeyStorePassword(String alias, String password) throws IOException {
		try {
			// Adapts the char[] variant to this interface's IOException, without the original
			// exception as its cause.
			setKeyStorePassword(alias, password.toCharArray());
		} catch (KuraException e) {
			throw new IOException(StringDecoderB.decrypt(""));
		}
	}
}
