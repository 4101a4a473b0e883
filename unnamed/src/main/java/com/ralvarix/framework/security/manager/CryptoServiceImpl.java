/*
 * Implements the Kura CryptoService contract: encryption and decryption with one class-wide key,
 * message hashing, text encoding to and from String, and per-pid key store passwords kept in a
 * properties file. All state is static. The class initializer derives the key bytes first, then
 * builds keyStorePath from a property read out of a file named by a URI, so every instance method
 * depends on that initializer having run. Most library operations go through private static
 * wrappers. On first use, each wrapper links a call site through a bootstrap method of this class,
 * caches the site or the linkage error in its own Linkage.cells slot, and then calls the site's
 * target with invokeExact. The bootstrap methods themselves cache ConstantCallSite objects in
 * callSites. Password storage is read-modify-write: setKeyStorePassword loads the whole file,
 * replaces one pid entry and rewrites the file.
 */
package com.ralvarix.framework.security.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.crypto.CryptoService;

/**
 * Instances hold no fields; every method works on the static key, the static keyStorePath and the
 * static linkage caches, so all instances behave identically.
 */
public class CryptoServiceImpl implements CryptoService {

	/**
	 * Field initializers and static blocks run in textual order, so these key bytes exist before
	 * the static block below runs, and before secretKey can be called.
	 */
	private static final byte[] key = decodeBytes(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
	/**
	 * Assigned only by the static block, and only when the referenced file opens, loads and
	 * contains the looked-up property; in every other case it stays null.
	 */
	private static String keyStorePath;
	// Call sites bound by the bootstrap methods below
	private static transient volatile Object[] callSites;

	static {
		// The decoded text is parsed as a URI and turned into a File, and new File(URI) accepts
		// only an absolute, hierarchical URI with the file scheme.
		String kapsURL = decodeString(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
		Properties props = new Properties();
		FileInputStream fis = null;

		try {
			URI uri = new URI(kapsURL);
			fis = new FileInputStream(new File(uri));
			// Loading goes through the loadProperties call site; an IOException from it is
			// swallowed by the catch below, leaving keyStorePath unset.
			loadProperties(props, fis);
			Object value;
			// A missing property yields null here, and in that case keyStorePath is not assigned.
			if ((value = getProperty(props, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""))) != null) {
				// The inner objectToString call takes a String, so Java picks the Object overload
				// (cell 13); the outer call receives a StringBuilder and binds to the
				// StringBuilder overload (cell 8). The builder is seeded with the property text,
				// then passed with File.separator and then with a decoded suffix to the two
				// builder call sites.
				keyStorePath = objectToString(
						appendString(
								appendSeparator(new StringBuilder(objectToString((String) value)), File.separator),
								AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
			}

		}catch (FileNotFoundException e) {
			// drop dead trace and keep going...
		}catch (IOException e) {
			// drop dead trace and keep going...
		} catch (URISyntaxException e) {
			// drop dead trace and keep going...
		} finally {
			// fis is null when the URI or the file open failed, so only a stream that was actually
			// opened reaches the close call site.
			if (fis != null) {
				try {
					closeInput(fis);
				} catch (IOException ex) {
					// Noting to do
				}
			}
		}
	}

	@Override
	public char[] encryptAes(char[] decrypted) throws KuraException {
		
		char[] encrypted = null;
		try {
			
			// A fresh key spec is built from the shared static bytes on every call; nothing about
			// the key is cached per instance.
			Key aesKey = secretKey();
			// The transformation name is decoded on each call, and this method and
			// decryptAes(char[]) pass the same decoded call, so encryption and decryption agree on
			// the transformation.
			Cipher cipher = getCipher(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
			initCipher(cipher, Cipher.ENCRYPT_MODE, aesKey);
			// The whole input is processed in one doFinal call on the bytes of the joined string,
			// so the result is one complete ciphertext block sequence with no streaming.
			byte[] byteEncrypted = cipherDoFinal(cipher, getBytes(new String(decrypted)));
			
			// Ciphertext bytes become text through encodeToString, which returns null if its
			// reflective lookup fails.
			String stringEncrypted = encodeToString(byteEncrypted);
			encrypted = toCharArray(stringEncrypted);
			
		} catch (NoSuchAlgorithmException e) {
			// The original exception is attached as the cause here and in the catches below,
			// because encryptAes(String) unwraps that cause and rethrows it.
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED, e);  
		} catch (NoSuchPaddingException e) {
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED, e);
		} catch (InvalidKeyException e) {
			throw new KuraException(KuraErrorCode.ENCODE_ERROR, e);
		} catch (IllegalBlockSizeException e) {
			throw new KuraException(KuraErrorCode.ENCODE_ERROR, e);
		} catch (BadPaddingException e) {
			throw new KuraException(KuraErrorCode.ENCODE_ERROR, e);
		}
		
		return encrypted;
	
	}

	@Override
	public char[] decryptAes(char[] encrypted) throws KuraException {

		char[] decrypted = null;
		try {
			
			Key aesKey = secretKey();
			Cipher cipher = getCipher(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
			initCipher(cipher, Cipher.DECRYPT_MODE, aesKey);
		    // The input text is decoded back to raw bytes before the cipher sees it, the reverse
		    // of the encoding step in encryptAes(char[]).
		    byte[] byteDecrypted = cipherDoFinal(cipher, decodeFromString(new String(encrypted)));
		    
			// new String(byte[]) uses the platform default charset to rebuild the text.
			String stringDecrypted = new String(byteDecrypted);
			decrypted = toCharArray(stringDecrypted);			
		    
		} catch(NoSuchAlgorithmException e) {
			// Unlike encryptAes(char[]), these KuraExceptions carry no cause, so callers such as
			// decryptAes(String) and getKeyStorePassword cannot see the underlying JCA exception.
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED);  
		} catch (NoSuchPaddingException e) {
			throw new KuraException(KuraErrorCode.OPERATION_NOT_SUPPORTED);
		} catch (InvalidKeyException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR);
		} catch (BadPaddingException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR);
		} catch (IllegalBlockSizeException e) {
			throw new KuraException(KuraErrorCode.DECODER_ERROR);
		}
		
		return decrypted;
	}

	@Override
	public String encryptAes(String decrypted) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
		char[] encrypted = null;
		try {
			// Delegates to the char[] overload and converts the result back to a String.
			encrypted = encryptAes(toCharArray(decrypted));
		} catch (KuraException ex) {
			Throwable cause;
			// The cause attached by encryptAes(char[]) is tested against each of the five declared
			// checked types in turn, and the first match is rethrown unchanged, so callers of this
			// overload see the JCA exception itself rather than a KuraException.
			if ((cause = ex.getCause()) instanceof NoSuchAlgorithmException) {
				throw (NoSuchAlgorithmException) cause;
			}
			if (cause instanceof NoSuchPaddingException) {
				throw (NoSuchPaddingException) cause;
			}
			if (cause instanceof InvalidKeyException) {
				throw (InvalidKeyException) cause;
			}
			if (cause instanceof IllegalBlockSizeException) {
				throw (IllegalBlockSizeException) cause;
			}
			if (cause instanceof BadPaddingException) {
				throw (BadPaddingException) cause;
			}
		}
		return new String(encrypted);
	}

	@Override
	public String decryptAes(String encrypted) throws IOException {
		
		char[] decrypted = null;
		try {
			// Any KuraException from the char[] overload becomes a bare IOException with no
			// message or cause.
			decrypted = decryptAes(toCharArray(encrypted));
		} catch (KuraException ex) {
			throw new IOException();
		}
		return new String(decrypted);
	}

	@Override
	public String sha1Hash(String clear) {
		
		String hashed = null;
		// The digest algorithm name comes from a decoded string; getDigest declares nothing, so a
		// lookup failure reaches the caller through Linkage.pass as whatever the linked target
		// threw.
		MessageDigest msgDigest = getDigest(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
		// The digest is reset before use, so no earlier input can be mixed into this hash.
		resetDigest(msgDigest);
		// The text is converted to bytes with a decoded charset name before it is fed to the
		// digest, so the same text always hashes to the same bytes regardless of the platform
		// default charset.
		byte[] bytes = getBytesWithCharset(clear, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
		updateDigest(msgDigest, bytes);
		// The finished digest bytes are turned into text with the same encodeToString helper used
		// for ciphertext.
		byte[] hash = digestBytes(msgDigest);
		hashed = encodeToString(hash);
		
		return hashed;
	}

	@Override
	public String encodeBase64(String textData) {
		// The text is converted to bytes with a named charset and then encoded, so the result does
		// not depend on the platform default charset.
		return encodeToString(getBytesWithCharset(textData, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
	}

	@Override
	public String decodeBase64(String base64Data) throws UnsupportedEncodingException {
		String text = null;
		// decodeFromString returns null when its reflective lookup or call fails.
		byte[] bytes = decodeFromString(base64Data);
		// The String constructor that takes a charset name throws UnsupportedEncodingException for
		// an unknown name, which is why this method declares it.
		text = new String(bytes, AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
		return text;
	}
	
	@Override
	public char[] getKeyStorePassword(String pid)  {
		
		Properties props = new Properties();
		char[] ksPassword = null;
		FileInputStream fis = null;
		// keyStorePath is read at every call, so the file is located anew each time and nothing
		// about it is cached.
		File dataFile = new File(keyStorePath);
		
		// fileExists is evaluated before any stream is opened, so a missing file never reaches the
		// FileInputStream constructor below.
		if (!fileExists(dataFile)) {
			// no password file: return the fixed fallback value
			return toCharArray(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
		}
		try {
			// The file is opened by path again here, and if it disappears between the check and
			// this line, the FileNotFoundException is swallowed and null is returned.
			fis = new FileInputStream(keyStorePath);
			loadProperties(props, fis);
			Object value;
			// An absent pid gives a null value, so ksPassword stays null; a pid entry that fails
			// to decrypt also leaves it null, because the KuraException is swallowed below.
			if ((value = getProperty(props, pid)) != null) {
				ksPassword = decryptAes(toCharArray((String) value));
			}

		} catch (FileNotFoundException e) {
			// drop dead trace and keep going...
		} catch (IOException e) {
			// drop dead trace and keep going...
		} catch (KuraException e) {
			// drop dead trace and keep going...
		} finally {
			if (fis != null) {
				try {
					closeInput(fis);
				} catch (IOException ex) {
					// Noting to do
				}
			}
		}
		// Returns null for an unknown pid or for any read or decryption failure, and the decrypted
		// characters otherwise.
		return ksPassword;
	}

	@Override
	public void setKeyStorePassword(String pid, char[] passwd) throws KuraException {
		
		Properties props = new Properties();
		// Encryption runs before the file is touched, so an encryption failure throws without
		// reading or rewriting the password file.
		char[] encrypted = encryptAes(passwd);
		FileInputStream fis = null;
		try {
			// keep the passwords stored for the other pids
			if (fileExists(new File(keyStorePath))) {
				// The existing entries are loaded first so the rewrite below keeps them; when the
				// file does not exist, props starts empty.
				fis = new FileInputStream(keyStorePath);
				loadProperties(props, fis);
			}
		} catch (IOException e) {
			// A read failure aborts the whole update, so a file that cannot be read is never
			// overwritten.
			throw new KuraException(KuraErrorCode.INTERNAL_ERROR, e);
		} finally {
			if (fis != null) {
				try {
					closeInput(fis);
				} catch (IOException e) {
					// Noting to do
				}
			}
		}
		// The encrypted text replaces any earlier entry for the same pid; all other pids are left
		// as loaded.
		setProperty(props, pid, new String(encrypted));

		FileOutputStream fos = null;
		try {
			// FileOutputStream truncates the file, so the properties written next become the
			// entire new content.
			fos = new FileOutputStream(keyStorePath);
			// A decoded string is passed as the header comment text of the stored file.
			storeProperties(props, fos, AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
		} catch (FileNotFoundException e) {
			throw new KuraException(KuraErrorCode.INTERNAL_ERROR, e);
		} catch (IOException e) {
			throw new KuraException(KuraErrorCode.INTERNAL_ERROR, e);
		} finally {
			if (fos != null) {
				try {
					closeOutput(fos);
				} catch (IOException e) {
					// Noting to do
				}
			}
		}
	}

	@Override
	public void setKeyStorePassword(String pid, String password) throws IOException {
		try {
			// Converts the String to chars and wraps any KuraException in an IOException that
			// keeps it as the cause.
			setKeyStorePassword(pid, toCharArray(password));
		} catch (KuraException ex) {
			throw new IOException(ex);
		}
	}

	public boolean isFrameworkSecure() {
		// Always reports false; no state of this class affects the answer.
		return false;
	}

	private static Key secretKey() {
		// The key algorithm name is decoded on each call and paired with the static key bytes.
		return new SecretKeySpec(key, CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
	}

	/**
	 * Converts text to bytes by calling, through reflection, a static one-String method on a class
	 * whose name is decoded at call time.
	 */
	private static byte[] decodeFromString(String text) {
		Object result = null;

		try {
			// Only a ClassNotFoundException from this lookup or a LinkageError sends control to
			// decodeFallback; a missing method or a failed invocation lands in the generic catch
			// and yields null.
			Class type = forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
			Method method = getMethod(type, CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""),
					new Class[] { String.class });
			// The null target invokes the method as a static method.
			result = invokeMethod(method, (Object) null, new Object[] { text });
		} catch (ClassNotFoundException e) {
			result = decodeFallback(text);
		} catch (LinkageError e) {
			result = decodeFallback(text);
		} catch (Exception e) {
			// decoding failed: null is returned
		}

		// A null result stays null; otherwise the returned object is cast to byte[].
		return result != null ? (byte[]) result : null;
	}

	/**
	 * Second route for decoding: obtains an instance from a static no-argument factory method,
	 * then calls that instance's one-String method; any exception on the way makes it return null.
	 */
	private static Object decodeFallback(String text) {
		Object result = null;

		try {
			Class factoryType = forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
			// The null parameter-type array selects the factory with no parameters, and the empty
			// argument array on the next line matches it.
			Method factory = getMethod(factoryType, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), null);
			Object decoder = invokeMethod(factory, (Object) null, new Object[0]);
			Class decoderType = forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
			Method decode = getMethod(decoderType, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
					new Class[] { String.class });
			// The factory result is the target here, so the decoding method is called as an
			// instance method on it.
			result = invokeMethod(decode, decoder, new Object[] { text });
		} catch (Exception e) {
			// decoding failed: null is returned
		}

		return result;
	}

	/**
	 * Mirror of decodeFromString for the other direction: a static one-byte[] method found by
	 * reflection turns bytes into text.
	 */
	private static String encodeToString(byte[] bytes) {
		Object result = null;

		try {
			Class type = forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
			Method method = getMethod(type, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
					new Class[] { byte[].class });
			result = invokeMethod(method, (Object) null, new Object[] { bytes });
		} catch (ClassNotFoundException e) {
			// As in decodeFromString, only a missing class or a LinkageError tries the fallback;
			// any other exception leaves the result null.
			result = encodeFallback(bytes);
		} catch (LinkageError e) {
			result = encodeFallback(bytes);
		} catch (Exception e) {
			// encoding failed: null is returned
		}

		// Returns null when both routes fail; callers such as encryptAes(char[]) pass that value
		// on.
		return result != null ? (String) result : null;
	}

	/**
	 * Encoding counterpart of decodeFallback: a factory instance is created first, then its byte[]
	 * method is invoked on it, and null is returned on any exception.
	 */
	private static Object encodeFallback(byte[] bytes) {
		Object result = null;

		try {
			Class factoryType = forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
			Method factory = getMethod(factoryType, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), null);
			Object encoder = invokeMethod(factory, (Object) null, new Object[0]);
			Class encoderType = forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
			Method encode = getMethod(encoderType, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
					new Class[] { byte[].class });
			result = invokeMethod(encode, encoder, new Object[] { bytes });
		} catch (Exception e) {
			// encoding failed: null is returned
		}

		return result;
	}

	/**
	 * Bootstrap method with the (Object, String, MethodType) -> Object shape of type0. It resolves
	 * a virtual method named by decoded strings and caches one ConstantCallSite in slot 16, so
	 * later calls return the same site.
	 */
	private static Object 뺐(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The 24-slot array is allocated on first use by whichever bootstrap method runs first;
		// the slots run from 0 to 23, and each bootstrap method owns one slot.
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[16] == null) {
			// findVirtual expects a type without the receiver, so the leading parameter is
			// dropped. For a call type such as (Properties, InputStream)void, findVirtual is given
			// (InputStream)void, its handle takes the receiver first again, and asType converts it
			// back to the exact requested type so that invokeExact callers match.
			callSites[16] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
							AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		// A slot that is already filled is returned as is, so the target of a slot is fixed after
		// its first successful resolution.
		return callSites[16];
	}

	/**
	 * Same scheme as 뺐, but for slot 10, with a virtual target whose class and member names come
	 * from another decoded source.
	 */
	private static Object 昘(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[10] == null) {
			callSites[10] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[10];
	}

	/**
	 * Virtual-method bootstrap for slot 11; only the slot and the decoded names differ from the
	 * other virtual cases.
	 */
	private static Object 쏷(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[11] == null) {
			callSites[11] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[11];
	}

	/**
	 * Static-method variant for slot 8: findStatic receives the full requested type unchanged,
	 * because a static target has no receiver to drop.
	 */
	private static Object 詉(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")),
							CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type)
					.asType(type));
		}
		return callSites[8];
	}

	/**
	 * Virtual-method bootstrap for slot 2, built the same way as the one for slot 16.
	 */
	private static Object 㯅(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
							AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static Object 쀣(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[1];
	}

	private static Object 춦(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[23] == null) {
			callSites[23] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
							AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[23];
	}

	private static Object 䁎(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[12] == null) {
			callSites[12] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[12];
	}

	private static Object 켛(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[19] == null) {
			callSites[19] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[19];
	}

	/**
	 * Static-method bootstrap for slot 5; the requested type is passed to findStatic without
	 * change.
	 */
	private static Object 恢(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
							AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""),
							type).asType(type));
		}
		return callSites[5];
	}

	private static Object 厏(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[6];
	}

	private static Object 꿩(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object 粪(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[14] == null) {
			callSites[14] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[14];
	}

	private static Object 㾌(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[9];
	}

	private static Object ࠂ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[22] == null) {
			callSites[22] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")),
							CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[22];
	}

	/**
	 * Static-method bootstrap for slot 7, the same shape as the one for slot 5.
	 */
	private static Object 䣷(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")),
							AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""),
							type).asType(type));
		}
		return callSites[7];
	}

	private static Object Ɒ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	/**
	 * Static-method bootstrap for slot 21.
	 */
	private static Object Ꜿ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[21] == null) {
			callSites[21] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
							type).asType(type));
		}
		return callSites[21];
	}

	private static Object 侼(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[15] == null) {
			callSites[15] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[15];
	}

	private static Object 甛(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[20] == null) {
			callSites[20] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")),
							CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[20];
	}

	private static Object 酄(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[13] == null) {
			callSites[13] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")),
							CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[13];
	}

	/**
	 * Static-method bootstrap for slot 0.
	 */
	private static Object 侊(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type)
					.asType(type));
		}
		return callSites[0];
	}

	private static Object 褳(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[17] == null) {
			callSites[17] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")),
							CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[17];
	}

	/**
	 * Virtual-method bootstrap for slot 18, the last slot filled by this group.
	 */
	private static Object ዒ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[24];
		}
		if (callSites[18] == null) {
			callSites[18] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")),
							CryptoServiceImpl$CryptoServiceImpl.ꪵ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[18];
	}

	/**
	 * Used by the key field initializer, so it runs during class initialization. It links cell 0
	 * through handle0 with the String -> byte[] type on first call, then invokes the site.
	 */
	private static byte[] decodeBytes(String text) {
		// A filled cell short-circuits linking, so the bootstrap runs at most once per cell in the
		// normal case.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Linkage.site checks that the bootstrap returns a CallSite of exactly type1; keep
				// stores the result, and if another thread stored first, the other thread's result
				// is returned.
				linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				// A linkage failure is stored too, so every later call rethrows the same error
				// instead of retrying the bootstrap.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact requires the static call type (String)byte[] to match the site exactly;
			// changing the cast or the argument type would throw WrongMethodTypeException.
			return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			// Linkage.pass rethrows the target's exception unchanged, including checked exceptions
			// this method does not declare.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finds a static method of this class with type0's shape to serve as a bootstrap, caching the
	 * handle or the failure in cell 1; decodeBytes and getBytes both link through it.
	 */
	private static MethodHandle handle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				// Reflective lookup exceptions are converted into the matching LinkageError, so
				// they are stored and rethrown like the other linkage failures.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The bootstrap shape shared by every handle lookup: (Object lookup, String name, MethodType
	 * type) returning Object, the same signature as the bootstrap methods above.
	 */
	private static MethodType type0() {
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * The call type for decodeBytes and getBytes: one String in, byte[] out.
	 */
	private static MethodType type1() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(byte[].class, parameters);
	}

	/**
	 * String -> String counterpart of decodeBytes, using cells 2 and 3; the static block calls it
	 * to get the URI text.
	 */
	private static String decodeString(String text) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle1() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type2() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Wrapper with a void (Properties, InputStream) site in cell 4; an IOException from the target
	 * passes through Linkage.pass and matches the throws clause.
	 */
	private static void loadProperties(Properties props, InputStream stream) throws IOException {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(props, stream);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle2() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type3() {
		Class<?>[] parameters = { Properties.class, InputStream.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static Object getProperty(Properties props, Object name) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(props, name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle3() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type4() {
		Class<?>[] parameters = { Properties.class, Object.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Overload for StringBuilder arguments, linked in cell 8 with type5; overload resolution in
	 * the callers decides whether this or the Object overload is used.
	 */
	private static String objectToString(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle4() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(9, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type5() {
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}
	
	/**
	 * Links cell 10 through handle5 with type6, the (StringBuilder, String) -> StringBuilder
	 * shape.
	 */
	private static StringBuilder appendString(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle5() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type6() {
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Uses the same bootstrap handle and type as appendString but a separate cell (12), so the two
	 * call sites are linked and cached independently.
	 */
	private static StringBuilder appendSeparator(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Object -> String wrapper in cell 13; a String argument lands here, not in the StringBuilder
	 * overload.
	 */
	private static String objectToString(Object value) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle6() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(14, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type7() {
		Class<?>[] parameters = { Object.class };
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Void site that takes a FileInputStream, in cell 15. Callers run it in finally blocks and
	 * ignore its IOException.
	 */
	private static void closeInput(FileInputStream stream) throws IOException {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle7() {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(16, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type8() {
		Class<?>[] parameters = { FileInputStream.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Void site in cell 21 with the (Cipher, int, Key) type; the int mode must remain a primitive
	 * int for invokeExact to match.
	 */
	private static void initCipher(Cipher cipher, int mode, Key cipherKey) throws InvalidKeyException {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(handle8(), MethodHandles.lookup(), "", type9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(cipher, mode, cipherKey);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle8() {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(22, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type9() {
		Class<?>[] parameters = { Cipher.class, int.class, Key.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 23 site returning a Cipher for a transformation name; NoSuchAlgorithmException and
	 * NoSuchPaddingException from the target pass through to the catch blocks of the encrypt and
	 * decrypt methods.
	 */
	private static Cipher getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (Cipher) ((CallSite) linked.get()).getTarget().invokeExact(transformation);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle9() {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(24, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type10() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(Cipher.class, parameters);
	}

	/**
	 * Cell 25 site; the exceptions the cipher methods catch as IllegalBlockSizeException and
	 * BadPaddingException come through here unchanged.
	 */
	private static byte[] cipherDoFinal(Cipher cipher, byte[] input) throws IllegalBlockSizeException, BadPaddingException {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(handle10(), MethodHandles.lookup(), "", type11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(cipher, input);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle10() {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(26, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type11() {
		Class<?>[] parameters = { Cipher.class, byte[].class };
		return MethodType.methodType(byte[].class, parameters);
	}

	/**
	 * Uses handle0 and type1 like decodeBytes but its own cell 27, so it is linked separately even
	 * though the bootstrap handle and the call type are identical.
	 */
	private static byte[] getBytes(String text) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * String -> char[] site in cell 28; the public methods use it to move between String and
	 * char[] forms.
	 */
	private static char[] toCharArray(String text) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(handle11(), MethodHandles.lookup(), "", type12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle11() {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(29, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type12() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(char[].class, parameters);
	}

	/**
	 * Cell 30 site taking a Method, a target and an argument array; the reflective helpers pass a
	 * null target for static methods.
	 */
	private static Object invokeMethod(Method method, Object target, Object[] arguments) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(handle12(), MethodHandles.lookup(), "", type13()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, arguments);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle12() {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(31, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type13() {
		Class<?>[] parameters = { Method.class, Object.class, Object[].class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Cell 32 site returning a Method; a lookup failure from its target reaches the reflective
	 * helpers as a sneaky throw and is caught by their generic Exception catch.
	 */
	private static Method getMethod(Class type, String name, Class[] parameterTypes) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(handle13(), MethodHandles.lookup(), "", type14()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (Method) ((CallSite) linked.get()).getTarget().invokeExact(type, name, parameterTypes);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle13() {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(33, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type14() {
		Class<?>[] parameters = { Class.class, String.class, Class[].class };
		return MethodType.methodType(Method.class, parameters);
	}

	/**
	 * Cell 34 site returning a Class; the ClassNotFoundException declared here is what sends the
	 * reflective helpers to their fallback path.
	 */
	private static Class forName(String name) throws ClassNotFoundException {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(handle14(), MethodHandles.lookup(), "", type15()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle14() {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(35, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type15() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(Class.class, parameters);
	}

	/**
	 * Void site for a MessageDigest in cell 57, called by sha1Hash before any input is added.
	 */
	private static void resetDigest(MessageDigest msgDigest) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.site(handle15(), MethodHandles.lookup(), "", type16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(57, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(msgDigest);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle15() {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(58, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(58, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type16() {
		Class<?>[] parameters = { MessageDigest.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 59 site returning a MessageDigest for an algorithm name; it declares no exceptions, so
	 * failures reach sha1Hash undeclared.
	 */
	private static MessageDigest getDigest(String algorithm) {
		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage.keep(59, Linkage.site(handle16(), MethodHandles.lookup(), "", type17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(59, null, error);
			}
		}
		try {
			return (MessageDigest) ((CallSite) linked.get()).getTarget().invokeExact(algorithm);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle16() {
		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage.keep(60,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(60, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(60, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type17() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(MessageDigest.class, parameters);
	}

	/**
	 * Void (MessageDigest, byte[]) site in cell 61, which feeds the text bytes to the digest.
	 */
	private static void updateDigest(MessageDigest msgDigest, byte[] bytes) {
		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage.keep(61, Linkage.site(handle17(), MethodHandles.lookup(), "", type18()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(61, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(msgDigest, bytes);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle17() {
		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage.keep(62,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(62, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(62, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type18() {
		Class<?>[] parameters = { MessageDigest.class, byte[].class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * (String, String) -> byte[] site in cell 63; sha1Hash and encodeBase64 pass a decoded charset
	 * name as the second argument.
	 */
	private static byte[] getBytesWithCharset(String text, String charset) {
		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage.keep(63, Linkage.site(handle18(), MethodHandles.lookup(), "", type19()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(63, null, error);
			}
		}
		try {
			return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(text, charset);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle18() {
		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage.keep(64,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(64, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(64, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type19() {
		Class<?>[] parameters = { String.class, String.class };
		return MethodType.methodType(byte[].class, parameters);
	}

	/**
	 * MessageDigest -> byte[] site in cell 65, which produces the final digest bytes.
	 */
	private static byte[] digestBytes(MessageDigest msgDigest) {
		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage.keep(65, Linkage.site(handle19(), MethodHandles.lookup(), "", type20()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(65, null, error);
			}
		}
		try {
			return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(msgDigest);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle19() {
		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage.keep(66,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(66, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(66, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type20() {
		Class<?>[] parameters = { MessageDigest.class };
		return MethodType.methodType(byte[].class, parameters);
	}

	private static boolean fileExists(File file) {
		Linkage linked = Linkage.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage.keep(68, Linkage.site(handle20(), MethodHandles.lookup(), "", type21()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(68, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle20() {
		Linkage linked = Linkage.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage.keep(69,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(69, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(69, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type21() {
		Class<?>[] parameters = { File.class };
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Three-argument site in cell 79 whose Object result setKeyStorePassword does not read.
	 */
	private static Object setProperty(Properties props, Object name, Object value) {
		Linkage linked = Linkage.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage.keep(79, Linkage.site(handle21(), MethodHandles.lookup(), "", type22()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(79, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(props, name, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle21() {
		Linkage linked = Linkage.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage.keep(80,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(80, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(80, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type22() {
		Class<?>[] parameters = { Properties.class, Object.class, Object.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Void site in cell 81 that takes the properties, the output stream and a comment string; its
	 * IOException is turned into INTERNAL_ERROR by setKeyStorePassword.
	 */
	private static void storeProperties(Properties props, OutputStream stream, String comments) throws IOException {
		Linkage linked = Linkage.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage.keep(81, Linkage.site(handle22(), MethodHandles.lookup(), "", type23()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(81, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(props, stream, comments);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle22() {
		Linkage linked = Linkage.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage.keep(82,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(82, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(82, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type23() {
		Class<?>[] parameters = { Properties.class, OutputStream.class, String.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Void site in cell 83 for a FileOutputStream, called in finally with its IOException ignored.
	 */
	private static void closeOutput(FileOutputStream stream) throws IOException {
		Linkage linked = Linkage.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage.keep(83, Linkage.site(handle23(), MethodHandles.lookup(), "", type24()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(83, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle23() {
		Linkage linked = Linkage.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage.keep(84,
						MethodHandles.lookup().findStatic(CryptoServiceImpl.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(84, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(84, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type24() {
		Class<?>[] parameters = { FileOutputStream.class };
		return MethodType.methodType(void.class, parameters);
	}

	// Caches each resolved call site, or the linkage error it failed with, per cell
	private static final class Linkage {
		/**
		 * 87 slots, so cell indices must stay between 0 and 86; each wrapper and each handle
		 * method owns one index, and reusing an index would return a site of the wrong type.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(87);
		/**
		 * Exactly one of value and error is meant to be set: the linked object on success, or the
		 * failure to rethrow.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first Linkage stored in a cell, and reading the cell back
		 * makes every racing caller use that same winner, even if its own attempt produced
		 * something different.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored failure is thrown again on every call, so a cell that failed to link never
		 * recovers for the lifetime of the class.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Runs a bootstrap with (lookup, name, type) and insists on a CallSite whose target type
		 * equals arguments[2], the requested MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// This check guarantees that the wrappers' invokeExact calls use a site of exactly
				// the type they request.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				// Errors, including the ClassCastException-free checks above that end in
				// WrongMethodTypeException, keep their own type; for example a NoSuchMethodError
				// from the bootstrap reaches the caller as is.
				throw error;
			} catch (Throwable thrown) {
				// Any non-Error throwable from the bootstrap is wrapped in BootstrapMethodError,
				// which the wrappers catch as a LinkageError and store.
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Constant-style linking: requires a bootstrap whose first parameter is a
		 * MethodHandles.Lookup and that takes at least two parameters, then passes its result
		 * through an identity handle of the class given in arguments[2].
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// Invoking identity with the bootstrap's result makes a value that is not of that
				// class fail the conversion, and that failure is wrapped as a BootstrapMethodError
				// below.
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective lookup failure to a LinkageError so it can be cached. A cause that is
		 * already a LinkageError is returned as is; otherwise the error type follows the exception
		 * type.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// Default for exception types not tested below; for example an IllegalAccessException
			// is replaced by an IllegalAccessError carrying the same message.
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the original cause when there is one, and otherwise the reflective
			// exception itself, so the stack trace still shows what failed.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased at run time, so the original throwable is thrown with its
			// own type. The RuntimeException return type lets callers write throw
			// Linkage.pass(...) and end the branch.
			throw (T) thrown;
		}
	}
}
