/*
 * Keeps an encryption key in a file under a given directory and cuts 16-character slices from it
 * or from a password. getKey reads the whole file and returns the characters from slices to
 * slices+16; when reading fails it first writes a fresh random radix-32 key and slices that
 * instead. deriveKey slices a password joined with a salt computed once at class load,
 * digestBase64 hashes and Base64-encodes a string, and systemKey parses a serial from an external
 * command's output. Most library calls go through private static wrappers that link a CallSite on
 * first use and cache it, or the LinkageError, in Linkage.cells, then invoke the site's target
 * exactly. The bootstrap methods behind those sites look up the real target by class and method
 * names computed at run time and keep one ConstantCallSite per slot in callSites.
 */
package unnamed;

import com.ralvarix.framework.security.manager.AdvancedCryptoServiceImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.core.util.ProcessUtil;
import org.eclipse.kura.core.util.SafeProcess;
import org.eclipse.osgi.internal.signedcontent.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Key store: manages the file where to store the encryption/decryption key.
 * 
 */
public final class b {

	/**
	 * Errors from readSerial are logged under the imported crypto service implementation class's
	 * logger, not under this class.
	 */
	private static final Logger s_logger = LoggerFactory.getLogger(AdvancedCryptoServiceImpl.class);

	/**
	 * Computed once during class initialization from a constant; deriveKey appends it after the
	 * password, so its length sets the range of offsets deriveKey can use.
	 */
	private static final char[] salt = toChars(a$b.皵(""));

	/**
	 * Source of the 160-bit random key that getKey writes when the key file cannot be read; it is
	 * public, so callers may replace it before that first write.
	 */
	public SecureRandom random = new SecureRandom();

	/**
	 * Full key file path fixed by the constructor: the directory, then File.separator, then a
	 * constant suffix.
	 */
	private String filePath;

	/**
	 * @param path
	 *            the directory of the file where to store the key
	 */
	public b(String path) {
		// The directory text comes first, then File.separator, then the constant suffix, all on
		// one StringBuilder through the linked wrappers; buildString turns the builder into the
		// stored path.
		StringBuilder sb = appendSuffix(appendSeparator(new StringBuilder(toText(path)), File.separator), a$b.皵(""));
		this.filePath = buildString(sb);
	}

	/**
	 * Reads the whole file at path line by line into one string. A file that cannot be opened
	 * throws FileNotFoundException from the stream constructor, and read errors raised inside the
	 * wrappers leave unchanged and undeclared through Linkage.pass.
	 */
	public static String readFile(String path) throws FileNotFoundException {
		FileInputStream fis = null;
		BufferedReader reader = null;

		try {
			fis = new FileInputStream(path);
			reader = new BufferedReader(new InputStreamReader(fis));
			StringBuilder sb = new StringBuilder();

			String line = null;
			// Lines are appended in the order read until readLine yields null.
			while ((line = readLine(reader)) != null) {
				appendLine(sb, line);
			}

			// The result is computed before the finally block runs, so the reader and stream are
			// closed only after the text is complete.
			return buildString2(sb);
		} finally {
			// The reader is closed before the stream it wraps; each close runs only if its object
			// was created, so a failed FileInputStream constructor leaves nothing to close.
			if (reader != null) {
				closeReader(reader);
			}
			if (fis != null) {
				closeStream(fis);
			}
		}
	}

	/**
	 * Hashes key with a MessageDigest chosen by a constant algorithm name, Base64-encodes the
	 * digest and returns it as text. Any Exception along the way, such as an unknown algorithm or
	 * charset, makes it return key unchanged; LinkageErrors from linking a wrapper are Errors and
	 * are not caught.
	 */
	public static String digestBase64(String key) {
		try {
			MessageDigest md = getDigest(m$l.롗(""));
			resetDigest(md);
			// The key becomes bytes under a constant charset name before hashing, so equal keys
			// give equal digests.
			updateDigest(md, getBytes(key, m$l.롗("")));
			byte[] encodedBytes = Base64.encode(digestBytes(md));

			// The Base64 bytes are turned back into a String under a constant charset name.
			return new String(encodedBytes, m$l.롗(""));
		} catch (Exception e) {
			return key;
		}
	}

	// Derive the keys
	public static byte[] deriveKey(char[] password, int slices) {
		// Returns the bytes of a 16-character window of the password followed by the salt; slices
		// only chooses where the window starts.
		int numberOfBytes = 16;
		// The remainder below is at most outLen - 17, so a window starting there ends one
		// character short of the end; the last character of the joined text never falls in any
		// window.
		int outLen = password.length + salt.length;
		// Example: a 20-character password and a 12-character salt give outLen 32 and a modulus of
		// 16, so slices 37 gives offset 5 and the window covers characters 5 to 20. slices must
		// not be negative, or the start goes negative; an outLen of exactly 16 makes the modulus
		// zero and throws ArithmeticException, and below 16 the window runs past the end.
		int offset = slices % (outLen - numberOfBytes);
		// The password text comes from toText2 over a new String of its chars, the salt is added
		// by appendSuffix2, the window is cut by substring and getBytes2 encodes it under a
		// constant charset name, so the byte count depends on that charset.
		byte[] bData = getBytes2(substring(buildString3(appendSuffix2(new StringBuilder(toText2(new String(password))), new String(salt))), offset, offset + numberOfBytes), m$l.롗(""));
		return bData;
	}

	/**
	 * Returns the serial found by readSerial as characters, or null when running the command or
	 * reading its output throws KuraException or IOException. When no serial line is found
	 * readSerial returns a constant text, and that is returned here too; runtime exceptions from
	 * parsing, such as a missing field, propagate.
	 */
	public static char[] systemKey() {
		try {
			return toChars2(readSerial());
		} catch (KuraException e) {
			// no serial available
		} catch (IOException e) {
			// no serial available
		}
		// Reached only from the two catch blocks.
		return null;
	}

	/**
	 * Runs a constant command, waits for it, then scans its standard output for the first line
	 * matching one of three constant patterns, tested in order on each line, and extracts one
	 * split field from that line or a following one. Only IOException becomes KuraException; an
	 * interrupt is logged and the method falls through to the constant fallback.
	 */
	private static String readSerial() throws KuraException, IOException {
		SafeProcess proc = null;
		BufferedReader br = null;
		try {
			proc = ProcessUtil.exec(m$l.롗(""));
			// The command is waited for before its output is read, so parsing works on the
			// finished output.
			proc.waitFor();
			br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String line;
			while ((line = readLine2(br)) != null) {
				// First pattern: the value sits two lines further down, in the field at index 2
				// after splitting, so that line must exist and split into at least three fields.
				if (checkLine(line, m$l.롗(""))) {
					// The line right after the match is read and discarded.
					readLine3(br); // Skip
					// A constant substring is removed from the chosen field before it is returned.
					String serial = replace(split(readLine4(br), m$l.롗(""))[2], m$l.롗(""), "");
					return serial;
				} else if (checkLine2(line, m$l.롗(""))) {
					String serial = replace2(split2(line, m$l.롗(""))[4], m$l.롗(""), "");
					return serial;
				} else if (checkLine3(line, m$l.롗(""))) {
					String serial = replace3(split3(readLine5(br), m$l.롗(""))[1], m$l.롗(""), "");
					return serial;
				}

			}
		} catch (IOException e) {
			// Read errors become KuraException with INTERNAL_ERROR; systemKey turns that into
			// null.
			throw new KuraException(KuraErrorCode.INTERNAL_ERROR, e);
		} catch (InterruptedException e) {
			// On interrupt only an error is logged and the loop is abandoned, so the fallback
			// constant below is returned.
			s_logger.error(m$l.롗(""));
		} finally {
			// Cleanup runs on every exit: the reader is closed and the process destroyed through
			// ProcessUtil; either step is skipped only when its object was never created.
			if (br != null)
				closeReader3(br);
			if (proc != null)
				ProcessUtil.destroy(proc);
		}
		// Reached when no output line matches any pattern, or after an interrupt.
		return m$l.롗("");
	}

	/**
	 * Returns the 16 characters at positions slices to slices+16 of the key file contents. Any
	 * IOException from reading, not only a missing file, leads to a new key that replaces the
	 * file. slices must be non-negative with slices+16 within the available text, or substring
	 * throws, and that runtime exception is not caught here.
	 */
	public final char[] getKey(int slices) throws KuraException {
		try {
			String all = readFile(filePath);
			return toChars3(substring2(all, slices, slices + 16));
		} catch (IOException e) {
			// encryption key file wasn't found
			// generate a new encryption key and create the file
			BigInteger b = new BigInteger(160, random);
			// Radix 32 uses 5 bits per digit, so the text has at most 32 digits; a value below 2
			// to the power 155, one chance in 32, gives 31 digits or fewer, and the largest usable
			// slices shrinks with it.
			String key = toRadixString(b, 32);
			try {
				// Shadows the field within this block only; it holds the same path.
				String filePath = this.filePath;
				String all = key;
				FileOutputStream fos = null;
				PrintWriter pw = null;

				try {
					File file = new File(filePath);
					// Parent directories are created only when the file itself is missing; the
					// boolean from createDirs is not checked, so a failure shows up as the
					// FileOutputStream constructor throwing.
					if (!exists(file)) {
						createDirs(file.getParentFile());
					}

					// Opened with append false, so an existing file that could not be read is
					// replaced by the new key.
					fos = new FileOutputStream(filePath, false);
					pw = new PrintWriter(fos);
					// The key is written first, so it sits at the start of the file that later
					// calls read.
					writeString(pw, all);
					// A constant text follows the key in the file; the slice returned below is
					// taken from key alone.
					printString(pw, a$b.皵(""));
					flushWriter(pw);
					// Closing the writer also closes fos; the finally block closes fos again,
					// which is what releases the file when writing failed before this line.
					closeWriter(pw);
				} finally {
					if (fos != null) {
						closeOutput2(fos);
					}
				}

				// Sliced from the in-memory key with the same bounds as the read path.
				return toChars4(substring3(key, slices, slices + 16));
			} catch (IOException ex) {
				// Only a failure to create or write the file becomes KuraException with
				// STORE_ERROR.
				throw new KuraException(KuraErrorCode.STORE_ERROR, ex);
			}
		}
	}

	// Bootstrap methods for the call sites below; each caches its site in callSites
	private static Object bootstrap20(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Each bootstrap method shares the lazily created callSites array and owns one slot, here
		// 20; whichever bootstrap runs first creates the array.
		Object[] line = callSites;
		if (line == null) {
			// Every bootstrap sizes the array at 23, enough for the highest slot, 22, used by
			// bootstrap22.
			line = new Object[23];
			callSites = line;
		}
		// A filled slot is returned as is, so the class and method lookups run once per slot.
		Object cell = line[20];
		if (cell == null) {
			// The owner class comes from a name computed at run time and is loaded with
			// Class.forName, which throws ClassNotFoundException if it is absent.
			Class<?> owner = Class.forName(a$b.皵(""));
			// findVirtual adds the receiver as the first parameter, so the receiver is dropped
			// from the site type for the lookup and restored by asType, which also fits the handle
			// to exactly the site type so the wrappers can use invokeExact; the ConstantCallSite
			// keeps that target fixed.
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[20] = cell;
		}
		return cell;
	}

	private static Object bootstrap21(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[21];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			// Same lookup as bootstrap20, for slot 21.
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[21] = cell;
		}
		return cell;
	}

	private static Object bootstrap9(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[9];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			// Unlike the virtual lookups, findStatic takes the site type unchanged because a
			// static target has no receiver.
			cell = (new ConstantCallSite(MethodHandles.lookup().findStatic(owner, m$l.롗(""), type).asType(type)));
			line[9] = cell;
		}
		return cell;
	}

	private static Object bootstrap8(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[8];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			// Slot 8: a virtual target whose receiver is the first site parameter.
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[8] = cell;
		}
		return cell;
	}

	private static Object bootstrap12(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[12];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[12] = cell;
		}
		return cell;
	}

	private static Object bootstrap7(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[7];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[7] = cell;
		}
		return cell;
	}

	private static Object bootstrap15(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[15];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[15] = cell;
		}
		return cell;
	}

	private static Object bootstrap2(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[2];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[2] = cell;
		}
		return cell;
	}

	private static Object bootstrap10(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[10];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[10] = cell;
		}
		return cell;
	}

	private static Object bootstrap3(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[3];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[3] = cell;
		}
		return cell;
	}

	private static Object bootstrap0(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[0];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[0] = cell;
		}
		return cell;
	}

	private static Object bootstrap19(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[19];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[19] = cell;
		}
		return cell;
	}

	private static Object bootstrap11(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[11];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[11] = cell;
		}
		return cell;
	}

	private static Object bootstrap18(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[18];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[18] = cell;
		}
		return cell;
	}

	private static Object bootstrap6(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[6];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[6] = cell;
		}
		return cell;
	}

	private static Object bootstrap16(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[16];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[16] = cell;
		}
		return cell;
	}

	private static Object bootstrap17(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[17];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			// Second of the two static lookups, on slot 17; the site type is used whole, as in
			// bootstrap9.
			cell = (new ConstantCallSite(MethodHandles.lookup().findStatic(owner, a$b.皵(""), type).asType(type)));
			line[17] = cell;
		}
		return cell;
	}

	private static Object bootstrap5(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[5];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[5] = cell;
		}
		return cell;
	}

	private static Object bootstrap22(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[22];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			// Slot 22 is the last index the 23-slot array allows.
			line[22] = cell;
		}
		return cell;
	}

	private static Object bootstrap13(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[13];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[13] = cell;
		}
		return cell;
	}

	private static Object bootstrap4(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[4];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[4] = cell;
		}
		return cell;
	}

	private static Object bootstrap14(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[14];
		if (cell == null) {
			Class<?> owner = Class.forName(m$l.롗(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[14] = cell;
		}
		return cell;
	}

	private static Object bootstrap1(Object lookup, String constantName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] line = callSites;
		if (line == null) {
			line = new Object[23];
			callSites = line;
		}
		Object cell = line[1];
		if (cell == null) {
			Class<?> owner = Class.forName(a$b.皵(""));
			cell = (new ConstantCallSite(MethodHandles.lookup().findVirtual(owner, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type)));
			line[1] = cell;
		}
		return cell;
	}

	/**
	 * Shared by all bootstrap methods; volatile makes a published array visible to other threads,
	 * and transient has no effect on a static field.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * String-to-char[] site on cell 0, used only to compute salt. Like every wrapper below, on
	 * first use it links a CallSite through the bootstrap handle from handle0 with
	 * MethodHandles.lookup(), a name and siteType1, caches either the site or the LinkageError,
	 * then invokes the site's target.
	 */
	private static char[] toChars(String text) {
		// The cell is read without locking; concurrent first calls may both link, but keep stores
		// only the first result and every caller uses it.
		Linkage entry = Linkage.cells.get(0);
		if (entry == null) {
			try {
				// link rejects any result that is not a CallSite whose target type equals
				// siteType1, with a BootstrapMethodError.
				entry = Linkage.keep(0, Linkage.link(handle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError linkError) {
				// A failed link is cached too, so later calls rethrow the same LinkageError from
				// get() instead of retrying.
				entry = Linkage.keep(0, null, linkError);
			}
		}
		try {
			// invokeExact needs the argument and result casts to match the site type exactly, here
			// (String)char[]; a mismatch throws WrongMethodTypeException.
			return (char[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text);
		} catch (Throwable ex) {
			// Anything the target or get() throws, checked or not, is rethrown unchanged by pass;
			// the throw keyword only satisfies the compiler.
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Finds the static bootstrap method of this class with type siteType0 and caches the handle,
	 * or the lookup failure turned into a LinkageError, in cell 1.
	 */
	private static MethodHandle handle0() {
		Linkage entry = Linkage.cells.get(1);
		if (entry == null) {
			try {
				entry = Linkage.keep(1, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				// ReflectiveOperationException is not a LinkageError, so failure converts it
				// before it is cached.
				entry = Linkage.keep(1, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(1, null, linkError);
			}
		}
		// Throws the cached error on every call after a failed lookup.
		return (MethodHandle) entry.get();
	}

	/**
	 * The bootstrap signature every handle looks up: lookup as Object, name as String, site type
	 * as MethodType, returning Object.
	 */
	private static MethodType siteType0() {
		Class<?>[] params = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, params);
	}

	/**
	 * Site type for toChars and its copies toChars2 to toChars4: String in, char[] out.
	 */
	private static MethodType siteType1() {
		Class<?>[] params = {String.class};
		return MethodType.methodType(char[].class, params);
	}

	/**
	 * StringBuilder-to-String site on cell 2, using the bootstrap from handle1; buildString2 and
	 * buildString3 share that bootstrap and site type but link their own cells, 11 and 32.
	 */
	private static String buildString(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(2);
		if (entry == null) {
			try {
				entry = Linkage.keep(2, Linkage.link(handle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(2, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Bootstrap handle for the StringBuilder-to-String sites, cached in cell 3.
	 */
	private static MethodHandle handle1() {
		Linkage entry = Linkage.cells.get(3);
		if (entry == null) {
			try {
				entry = Linkage.keep(3, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(3, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(3, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType2() {
		Class<?>[] params = {StringBuilder.class};
		return MethodType.methodType(String.class, params);
	}

	/**
	 * Site (StringBuilder, String)StringBuilder on cell 4; appendSeparator, appendLine and
	 * appendSuffix2 use the same bootstrap from handle2 on cells 6, 12 and 33, so each call site
	 * is linked on its own.
	 */
	private static StringBuilder appendSuffix(StringBuilder builder, String text) {
		Linkage entry = Linkage.cells.get(4);
		if (entry == null) {
			try {
				entry = Linkage.keep(4, Linkage.link(handle2(), MethodHandles.lookup(), "", siteType3()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(4, null, linkError);
			}
		}
		try {
			return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder, (String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Bootstrap handle in cell 5, shared by all four StringBuilder-and-String wrappers.
	 */
	private static MethodHandle handle2() {
		Linkage entry = Linkage.cells.get(5);
		if (entry == null) {
			try {
				entry = Linkage.keep(5, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(5, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(5, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	/**
	 * The builder is returned, which lets the constructor nest the calls.
	 */
	private static MethodType siteType3() {
		Class<?>[] params = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, params);
	}

	/**
	 * Cell 6; the constructor calls it before appendSuffix, which fixes the order directory,
	 * separator, suffix.
	 */
	private static StringBuilder appendSeparator(StringBuilder builder, String text) {
		Linkage entry = Linkage.cells.get(6);
		if (entry == null) {
			try {
				entry = Linkage.keep(6, Linkage.link(handle2(), MethodHandles.lookup(), "", siteType3()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(6, null, linkError);
			}
		}
		try {
			return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder, (String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Object-to-String site on cell 7, applied to the directory path in the constructor; toText2
	 * is its copy on cell 34 for the password text in deriveKey.
	 */
	private static String toText(Object value) {
		Linkage entry = Linkage.cells.get(7);
		if (entry == null) {
			try {
				entry = Linkage.keep(7, Linkage.link(handle3(), MethodHandles.lookup(), "", siteType4()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(7, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((Object) value);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 8 holds the bootstrap handle for both Object-to-String sites.
	 */
	private static MethodHandle handle3() {
		Linkage entry = Linkage.cells.get(8);
		if (entry == null) {
			try {
				entry = Linkage.keep(8, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(8, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(8, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType4() {
		Class<?>[] params = {Object.class};
		return MethodType.methodType(String.class, params);
	}

	/**
	 * BufferedReader-to-String site on cell 9 for readFile's loop; readLine2 to readLine5 are
	 * separate sites on cells 36, 39, 44 and 51 sharing the bootstrap from handle4, one per read
	 * position in readSerial.
	 */
	private static String readLine(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(9);
		if (entry == null) {
			try {
				entry = Linkage.keep(9, Linkage.link(handle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(9, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 10: bootstrap handle for every line-reading site.
	 */
	private static MethodHandle handle4() {
		Linkage entry = Linkage.cells.get(10);
		if (entry == null) {
			try {
				entry = Linkage.keep(10, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(10, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(10, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType5() {
		Class<?>[] params = {BufferedReader.class};
		return MethodType.methodType(String.class, params);
	}

	/**
	 * Cell 11: readFile's final StringBuilder conversion.
	 */
	private static String buildString2(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(11);
		if (entry == null) {
			try {
				entry = Linkage.keep(11, Linkage.link(handle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(11, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 12: adds each read line in readFile; the returned builder is not used there.
	 */
	private static StringBuilder appendLine(StringBuilder builder, String text) {
		Linkage entry = Linkage.cells.get(12);
		if (entry == null) {
			try {
				entry = Linkage.keep(12, Linkage.link(handle2(), MethodHandles.lookup(), "", siteType3()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(12, null, linkError);
			}
		}
		try {
			return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder, (String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * void site on cell 13 taking a BufferedReader, used in readFile's finally; closeReader3 on
	 * cell 52 is the same kind of site for readSerial.
	 */
	private static void closeReader(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(13);
		if (entry == null) {
			try {
				entry = Linkage.keep(13, Linkage.link(handle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(13, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 14: bootstrap handle for both reader-closing sites.
	 */
	private static MethodHandle handle5() {
		Linkage entry = Linkage.cells.get(14);
		if (entry == null) {
			try {
				entry = Linkage.keep(14, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(14, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(14, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType6() {
		Class<?>[] params = {BufferedReader.class};
		return MethodType.methodType(void.class, params);
	}

	/**
	 * void site on cell 15 taking the FileInputStream; the only wrapper with siteType7.
	 */
	private static void closeStream(FileInputStream stream) {
		Linkage entry = Linkage.cells.get(15);
		if (entry == null) {
			try {
				entry = Linkage.keep(15, Linkage.link(handle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(15, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((FileInputStream) stream);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle6() {
		Linkage entry = Linkage.cells.get(16);
		if (entry == null) {
			try {
				entry = Linkage.keep(16, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(16, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(16, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType7() {
		Class<?>[] params = {FileInputStream.class};
		return MethodType.methodType(void.class, params);
	}

	/**
	 * void site on cell 19 taking the MessageDigest, called right after getDigest in digestBase64.
	 */
	private static void resetDigest(MessageDigest digest) {
		Linkage entry = Linkage.cells.get(19);
		if (entry == null) {
			try {
				entry = Linkage.keep(19, Linkage.link(handle7(), MethodHandles.lookup(), "", siteType8()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(19, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((MessageDigest) digest);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 20 caches the bootstrap handle for resetDigest.
	 */
	private static MethodHandle handle7() {
		Linkage entry = Linkage.cells.get(20);
		if (entry == null) {
			try {
				entry = Linkage.keep(20, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(20, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(20, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType8() {
		Class<?>[] params = {MessageDigest.class};
		return MethodType.methodType(void.class, params);
	}

	/**
	 * String-to-MessageDigest site on cell 21; any exception from its target passes through
	 * unchanged and digestBase64 catches it.
	 */
	private static MessageDigest getDigest(String algorithm) {
		Linkage entry = Linkage.cells.get(21);
		if (entry == null) {
			try {
				entry = Linkage.keep(21, Linkage.link(handle8(), MethodHandles.lookup(), "", siteType9()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(21, null, linkError);
			}
		}
		try {
			return (MessageDigest) ((CallSite) entry.get()).getTarget().invokeExact((String) algorithm);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle8() {
		Linkage entry = Linkage.cells.get(22);
		if (entry == null) {
			try {
				entry = Linkage.keep(22, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(22, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(22, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType9() {
		Class<?>[] params = {String.class};
		return MethodType.methodType(MessageDigest.class, params);
	}

	/**
	 * void site (MessageDigest, byte[]) on cell 23; the only wrapper with siteType10.
	 */
	private static void updateDigest(MessageDigest digest, byte[] data) {
		Linkage entry = Linkage.cells.get(23);
		if (entry == null) {
			try {
				entry = Linkage.keep(23, Linkage.link(handle9(), MethodHandles.lookup(), "", siteType10()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(23, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((MessageDigest) digest, (byte[]) data);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle9() {
		Linkage entry = Linkage.cells.get(24);
		if (entry == null) {
			try {
				entry = Linkage.keep(24, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(24, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(24, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType10() {
		Class<?>[] params = {MessageDigest.class, byte[].class};
		return MethodType.methodType(void.class, params);
	}

	/**
	 * (String, String)byte[] site on cell 25 used by digestBase64; getBytes2 on cell 29 is its
	 * copy for deriveKey, both bound through handle10.
	 */
	private static byte[] getBytes(String text, String charset) {
		Linkage entry = Linkage.cells.get(25);
		if (entry == null) {
			try {
				entry = Linkage.keep(25, Linkage.link(handle10(), MethodHandles.lookup(), "", siteType11()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(25, null, linkError);
			}
		}
		try {
			return (byte[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) charset);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle10() {
		Linkage entry = Linkage.cells.get(26);
		if (entry == null) {
			try {
				entry = Linkage.keep(26, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(26, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(26, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType11() {
		Class<?>[] params = {String.class, String.class};
		return MethodType.methodType(byte[].class, params);
	}

	/**
	 * MessageDigest-to-byte[] site on cell 27, giving the bytes that digestBase64 encodes.
	 */
	private static byte[] digestBytes(MessageDigest digest) {
		Linkage entry = Linkage.cells.get(27);
		if (entry == null) {
			try {
				entry = Linkage.keep(27, Linkage.link(handle11(), MethodHandles.lookup(), "", siteType12()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(27, null, linkError);
			}
		}
		try {
			return (byte[]) ((CallSite) entry.get()).getTarget().invokeExact((MessageDigest) digest);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle11() {
		Linkage entry = Linkage.cells.get(28);
		if (entry == null) {
			try {
				entry = Linkage.keep(28, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(28, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(28, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType12() {
		Class<?>[] params = {MessageDigest.class};
		return MethodType.methodType(byte[].class, params);
	}

	/**
	 * Cell 29: deriveKey's encoding of the 16-character window.
	 */
	private static byte[] getBytes2(String text, String charset) {
		Linkage entry = Linkage.cells.get(29);
		if (entry == null) {
			try {
				entry = Linkage.keep(29, Linkage.link(handle10(), MethodHandles.lookup(), "", siteType11()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(29, null, linkError);
			}
		}
		try {
			return (byte[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) charset);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * (String, int, int)String site on cell 30 for deriveKey's window; substring2 on cell 59 and
	 * substring3 on cell 77 serve the two return paths of getKey, all three through the bootstrap
	 * from handle12.
	 */
	private static String substring(String text, int begin, int end) {
		Linkage entry = Linkage.cells.get(30);
		if (entry == null) {
			try {
				entry = Linkage.keep(30, Linkage.link(handle12(), MethodHandles.lookup(), "", siteType13()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(30, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (int) begin, (int) end);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle12() {
		Linkage entry = Linkage.cells.get(31);
		if (entry == null) {
			try {
				entry = Linkage.keep(31, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(31, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(31, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	/**
	 * The int parameters stay primitive in the site type, which is why the wrappers cast them as
	 * (int) for invokeExact.
	 */
	private static MethodType siteType13() {
		Class<?>[] params = {String.class, int.class, int.class};
		return MethodType.methodType(String.class, params);
	}

	/**
	 * Cell 32: turns the joined password and salt into a String in deriveKey.
	 */
	private static String buildString3(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(32);
		if (entry == null) {
			try {
				entry = Linkage.keep(32, Linkage.link(handle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(32, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 33: adds the salt text after the password in deriveKey.
	 */
	private static StringBuilder appendSuffix2(StringBuilder builder, String text) {
		Linkage entry = Linkage.cells.get(33);
		if (entry == null) {
			try {
				entry = Linkage.keep(33, Linkage.link(handle2(), MethodHandles.lookup(), "", siteType3()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(33, null, linkError);
			}
		}
		try {
			return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact((StringBuilder) builder, (String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 34: the password text in deriveKey, from a new String over the password chars.
	 */
	private static String toText2(Object value) {
		Linkage entry = Linkage.cells.get(34);
		if (entry == null) {
			try {
				entry = Linkage.keep(34, Linkage.link(handle3(), MethodHandles.lookup(), "", siteType4()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(34, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((Object) value);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 35: systemKey's conversion of the serial text.
	 */
	private static char[] toChars2(String text) {
		Linkage entry = Linkage.cells.get(35);
		if (entry == null) {
			try {
				entry = Linkage.keep(35, Linkage.link(handle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(35, null, linkError);
			}
		}
		try {
			return (char[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 36: the loop read in readSerial that feeds all three pattern checks.
	 */
	private static String readLine2(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(36);
		if (entry == null) {
			try {
				entry = Linkage.keep(36, Linkage.link(handle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(36, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * (String, String)boolean site on cell 37 for readSerial's first pattern; checkLine2 and
	 * checkLine3 on cells 45 and 48 share its bootstrap from handle13 and siteType14.
	 */
	private static boolean checkLine(String text, String pattern) {
		Linkage entry = Linkage.cells.get(37);
		if (entry == null) {
			try {
				entry = Linkage.keep(37, Linkage.link(handle13(), MethodHandles.lookup(), "", siteType14()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(37, null, linkError);
			}
		}
		try {
			// The result is cast to primitive boolean because the site type returns boolean, not
			// Boolean.
			return (boolean) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) pattern);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle13() {
		Linkage entry = Linkage.cells.get(38);
		if (entry == null) {
			try {
				entry = Linkage.keep(38, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(38, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(38, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType14() {
		Class<?>[] params = {String.class, String.class};
		return MethodType.methodType(boolean.class, params);
	}

	/**
	 * Cell 39: the line read and discarded after the first pattern matches.
	 */
	private static String readLine3(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(39);
		if (entry == null) {
			try {
				entry = Linkage.keep(39, Linkage.link(handle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(39, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * (String, CharSequence, CharSequence)String site on cell 40, removing a constant part from
	 * the first pattern's field; replace2 and replace3 on cells 46 and 49 do the same for the
	 * other two patterns.
	 */
	private static String replace(String text, CharSequence target, CharSequence replacement) {
		Linkage entry = Linkage.cells.get(40);
		if (entry == null) {
			try {
				entry = Linkage.keep(40, Linkage.link(handle14(), MethodHandles.lookup(), "", siteType15()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(40, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (CharSequence) target, (CharSequence) replacement);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle14() {
		Linkage entry = Linkage.cells.get(41);
		if (entry == null) {
			try {
				entry = Linkage.keep(41, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(41, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(41, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType15() {
		Class<?>[] params = {String.class, CharSequence.class, CharSequence.class};
		return MethodType.methodType(String.class, params);
	}

	/**
	 * (String, String)String[] site on cell 42 for the first pattern's value line; split2 and
	 * split3 on cells 47 and 50 share the bootstrap from handle15.
	 */
	private static String[] split(String text, String regex) {
		Linkage entry = Linkage.cells.get(42);
		if (entry == null) {
			try {
				entry = Linkage.keep(42, Linkage.link(handle15(), MethodHandles.lookup(), "", siteType16()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(42, null, linkError);
			}
		}
		try {
			return (String[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) regex);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle15() {
		Linkage entry = Linkage.cells.get(43);
		if (entry == null) {
			try {
				entry = Linkage.keep(43, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(43, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(43, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType16() {
		Class<?>[] params = {String.class, String.class};
		return MethodType.methodType(String[].class, params);
	}

	/**
	 * Cell 44: the value line two lines after the first pattern.
	 */
	private static String readLine4(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(44);
		if (entry == null) {
			try {
				entry = Linkage.keep(44, Linkage.link(handle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(44, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 45: the second pattern check, tried only after the first fails on the same line.
	 */
	private static boolean checkLine2(String text, String pattern) {
		Linkage entry = Linkage.cells.get(45);
		if (entry == null) {
			try {
				entry = Linkage.keep(45, Linkage.link(handle13(), MethodHandles.lookup(), "", siteType14()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(45, null, linkError);
			}
		}
		try {
			return (boolean) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) pattern);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static String replace2(String text, CharSequence target, CharSequence replacement) {
		Linkage entry = Linkage.cells.get(46);
		if (entry == null) {
			try {
				entry = Linkage.keep(46, Linkage.link(handle14(), MethodHandles.lookup(), "", siteType15()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(46, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (CharSequence) target, (CharSequence) replacement);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 47: splits the matching line itself for the second pattern.
	 */
	private static String[] split2(String text, String regex) {
		Linkage entry = Linkage.cells.get(47);
		if (entry == null) {
			try {
				entry = Linkage.keep(47, Linkage.link(handle15(), MethodHandles.lookup(), "", siteType16()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(47, null, linkError);
			}
		}
		try {
			return (String[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) regex);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 48: the third pattern check, tried last.
	 */
	private static boolean checkLine3(String text, String pattern) {
		Linkage entry = Linkage.cells.get(48);
		if (entry == null) {
			try {
				entry = Linkage.keep(48, Linkage.link(handle13(), MethodHandles.lookup(), "", siteType14()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(48, null, linkError);
			}
		}
		try {
			return (boolean) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) pattern);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static String replace3(String text, CharSequence target, CharSequence replacement) {
		Linkage entry = Linkage.cells.get(49);
		if (entry == null) {
			try {
				entry = Linkage.keep(49, Linkage.link(handle14(), MethodHandles.lookup(), "", siteType15()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(49, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (CharSequence) target, (CharSequence) replacement);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 50: splits the line after the third pattern's match.
	 */
	private static String[] split3(String text, String regex) {
		Linkage entry = Linkage.cells.get(50);
		if (entry == null) {
			try {
				entry = Linkage.keep(50, Linkage.link(handle15(), MethodHandles.lookup(), "", siteType16()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(50, null, linkError);
			}
		}
		try {
			return (String[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (String) regex);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 51: reads the line following the third pattern's match.
	 */
	private static String readLine5(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(51);
		if (entry == null) {
			try {
				entry = Linkage.keep(51, Linkage.link(handle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(51, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 52: closes readSerial's reader in its finally block.
	 */
	private static void closeReader3(BufferedReader reader) {
		Linkage entry = Linkage.cells.get(52);
		if (entry == null) {
			try {
				entry = Linkage.keep(52, Linkage.link(handle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(52, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((BufferedReader) reader);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 58: getKey's conversion of the slice read from the file.
	 */
	private static char[] toChars3(String text) {
		Linkage entry = Linkage.cells.get(58);
		if (entry == null) {
			try {
				entry = Linkage.keep(58, Linkage.link(handle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(58, null, linkError);
			}
		}
		try {
			return (char[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 59: slices the file contents in getKey.
	 */
	private static String substring2(String text, int begin, int end) {
		Linkage entry = Linkage.cells.get(59);
		if (entry == null) {
			try {
				entry = Linkage.keep(59, Linkage.link(handle12(), MethodHandles.lookup(), "", siteType13()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(59, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (int) begin, (int) end);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * (BigInteger, int)String site on cell 60 turning the new random key into radix-32 text.
	 */
	private static String toRadixString(BigInteger number, int radix) {
		Linkage entry = Linkage.cells.get(60);
		if (entry == null) {
			try {
				entry = Linkage.keep(60, Linkage.link(handle16(), MethodHandles.lookup(), "", siteType17()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(60, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((BigInteger) number, (int) radix);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle16() {
		Linkage entry = Linkage.cells.get(61);
		if (entry == null) {
			try {
				entry = Linkage.keep(61, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(61, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(61, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType17() {
		Class<?>[] params = {BigInteger.class, int.class};
		return MethodType.methodType(String.class, params);
	}

	/**
	 * File-to-boolean site on cell 62, asked before the new key file is written; createDirs shares
	 * siteType18 but has its own bootstrap handle, handle18.
	 */
	private static boolean exists(File file) {
		Linkage entry = Linkage.cells.get(62);
		if (entry == null) {
			try {
				entry = Linkage.keep(62, Linkage.link(handle17(), MethodHandles.lookup(), "", siteType18()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(62, null, linkError);
			}
		}
		try {
			return (boolean) ((CallSite) entry.get()).getTarget().invokeExact((File) file);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle17() {
		Linkage entry = Linkage.cells.get(63);
		if (entry == null) {
			try {
				entry = Linkage.keep(63, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(63, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(63, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType18() {
		Class<?>[] params = {File.class};
		return MethodType.methodType(boolean.class, params);
	}

	/**
	 * Cell 64: called with the key file's parent directory when the file is absent.
	 */
	private static boolean createDirs(File file) {
		Linkage entry = Linkage.cells.get(64);
		if (entry == null) {
			try {
				entry = Linkage.keep(64, Linkage.link(handle18(), MethodHandles.lookup(), "", siteType18()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(64, null, linkError);
			}
		}
		try {
			return (boolean) ((CallSite) entry.get()).getTarget().invokeExact((File) file);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle18() {
		Linkage entry = Linkage.cells.get(65);
		if (entry == null) {
			try {
				entry = Linkage.keep(65, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(65, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(65, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	/**
	 * (PrintWriter, String)void site on cell 66 writing the new key; printString on cell 68 writes
	 * the constant after it through the same bootstrap from handle19.
	 */
	private static void writeString(PrintWriter writer, String text) {
		Linkage entry = Linkage.cells.get(66);
		if (entry == null) {
			try {
				entry = Linkage.keep(66, Linkage.link(handle19(), MethodHandles.lookup(), "", siteType19()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(66, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((PrintWriter) writer, (String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle19() {
		Linkage entry = Linkage.cells.get(67);
		if (entry == null) {
			try {
				entry = Linkage.keep(67, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(67, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(67, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType19() {
		Class<?>[] params = {PrintWriter.class, String.class};
		return MethodType.methodType(void.class, params);
	}

	private static void printString(PrintWriter writer, String text) {
		Linkage entry = Linkage.cells.get(68);
		if (entry == null) {
			try {
				entry = Linkage.keep(68, Linkage.link(handle19(), MethodHandles.lookup(), "", siteType19()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(68, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((PrintWriter) writer, (String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * PrintWriter void site on cell 69, run before closeWriter so the buffered text is pushed to
	 * fos first.
	 */
	private static void flushWriter(PrintWriter writer) {
		Linkage entry = Linkage.cells.get(69);
		if (entry == null) {
			try {
				entry = Linkage.keep(69, Linkage.link(handle20(), MethodHandles.lookup(), "", siteType20()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(69, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((PrintWriter) writer);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle20() {
		Linkage entry = Linkage.cells.get(70);
		if (entry == null) {
			try {
				entry = Linkage.keep(70, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(70, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(70, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType20() {
		Class<?>[] params = {PrintWriter.class};
		return MethodType.methodType(void.class, params);
	}

	/**
	 * Cell 71 with its own bootstrap handle, handle21, though it shares siteType20 with
	 * flushWriter.
	 */
	private static void closeWriter(PrintWriter writer) {
		Linkage entry = Linkage.cells.get(71);
		if (entry == null) {
			try {
				entry = Linkage.keep(71, Linkage.link(handle21(), MethodHandles.lookup(), "", siteType20()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(71, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((PrintWriter) writer);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	private static MethodHandle handle21() {
		Linkage entry = Linkage.cells.get(72);
		if (entry == null) {
			try {
				entry = Linkage.keep(72, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(72, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(72, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	/**
	 * Cell 74: bootstrap handle for closeOutput2.
	 */
	private static MethodHandle handle22() {
		Linkage entry = Linkage.cells.get(74);
		if (entry == null) {
			try {
				entry = Linkage.keep(74, MethodHandles.lookup().findStatic(b.class, "", siteType0()), null);
			} catch (ReflectiveOperationException reflectError) {
				entry = Linkage.keep(74, null, Linkage.failure(reflectError));
			} catch (LinkageError linkError) {
				entry = Linkage.keep(74, null, linkError);
			}
		}
		return (MethodHandle) entry.get();
	}

	private static MethodType siteType21() {
		Class<?>[] params = {FileOutputStream.class};
		return MethodType.methodType(void.class, params);
	}

	/**
	 * void site on cell 75 taking the FileOutputStream, run in getKey's finally block.
	 */
	private static void closeOutput2(FileOutputStream stream) {
		Linkage entry = Linkage.cells.get(75);
		if (entry == null) {
			try {
				entry = Linkage.keep(75, Linkage.link(handle22(), MethodHandles.lookup(), "", siteType21()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(75, null, linkError);
			}
		}
		try {
			((CallSite) entry.get()).getTarget().invokeExact((FileOutputStream) stream);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 76: the char[] returned after a new key is created.
	 */
	private static char[] toChars4(String text) {
		Linkage entry = Linkage.cells.get(76);
		if (entry == null) {
			try {
				entry = Linkage.keep(76, Linkage.link(handle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(76, null, linkError);
			}
		}
		try {
			return (char[]) ((CallSite) entry.get()).getTarget().invokeExact((String) text);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	/**
	 * Cell 77, the highest cell index: slices the freshly generated key.
	 */
	private static String substring3(String text, int begin, int end) {
		Linkage entry = Linkage.cells.get(77);
		if (entry == null) {
			try {
				entry = Linkage.keep(77, Linkage.link(handle12(), MethodHandles.lookup(), "", siteType13()), null);
			} catch (LinkageError linkError) {
				entry = Linkage.keep(77, null, linkError);
			}
		}
		try {
			return (String) ((CallSite) entry.get()).getTarget().invokeExact((String) text, (int) begin, (int) end);
		} catch (Throwable ex) {
			throw Linkage.<RuntimeException>pass(ex);
		}
	}

	// Lazily linked call sites and method handles, cached per index
	private static final class Linkage {
		/**
		 * The linked result: a CallSite in wrapper cells, a MethodHandle in handle cells; null
		 * when linking failed.
		 */
		private final Object value;
		/**
		 * Failure kept in place of a value; when set, get() rethrows it.
		 */
		private final LinkageError error;
		/**
		 * One slot per wrapper or handle, indexed by the constant in each method; 78 slots cover
		 * indices 0 to 77.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(78);

		private Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int index, Object value, LinkageError error) {
			// Publishes a result only if the slot is still empty, so racing first calls all end up
			// with the same entry, success or failure.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * Returns the value or throws the stored error; the same error object is thrown on every
		 * later call.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			else
				return this.value;
		}

		/**
		 * Runs a bootstrap with (lookup, name, type) and checks the result; arguments[2] must be
		 * the expected site type.
		 */
		static Object link(MethodHandle bootstrap, Object... arguments) {
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				// ClassCastException and WrongMethodTypeException thrown here are not Errors, so
				// the catch below wraps them in BootstrapMethodError, which the wrappers then
				// cache as a LinkageError.
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return site;
				}
			} catch (Error err) {
				// Errors, including LinkageErrors raised by the bootstrap, pass through unwrapped.
				throw err;
			} catch (Throwable ex) {
				// Checked and runtime exceptions from the bootstrap, such as
				// ClassNotFoundException from Class.forName, become BootstrapMethodError.
				throw new BootstrapMethodError(ex);
			}
		}

		/**
		 * Variant for constant bootstraps: the bootstrap must take a Lookup first and at least two
		 * parameters.
		 */
		static Object linkConstant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
					// The bootstrap's result goes through an identity handle of the class given as
					// arguments[2], which checks and converts the value to that class.
					return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				} else {
					// Bootstraps without a leading Lookup parameter are refused outright.
					throw new BootstrapMethodError();
				}
			} catch (Error err) {
				throw err;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}

		/**
		 * Turns a reflective lookup failure into the matching LinkageError so handle cells can
		 * cache it.
		 */
		static LinkageError failure(ReflectiveOperationException reflectError) {
			// A LinkageError cause, such as a class that fails to load, is returned as is.
			if (reflectError.getCause() instanceof LinkageError) {
				return (LinkageError) reflectError.getCause();
			} else {
				// Default for exception types not matched below.
				LinkageError linkError = new IncompatibleClassChangeError(reflectError.getMessage());
				// IllegalAccessException, NoSuchMethodException and NoSuchFieldException are
				// unrelated subclasses, so at most one of these checks replaces the default.
				if (reflectError instanceof IllegalAccessException) {
					linkError = new IllegalAccessError(reflectError.getMessage());
				}

				if (reflectError instanceof NoSuchMethodException) {
					linkError = new NoSuchMethodError(reflectError.getMessage());
				}

				if (reflectError instanceof NoSuchFieldException) {
					linkError = new NoSuchFieldError(reflectError.getMessage());
				}

				// The cause is the original cause when there is one, else the reflective exception
				// itself, so the trace still shows what failed.
				linkError.initCause(reflectError.getCause() == null ? reflectError : reflectError.getCause());
				return linkError;
			}
		}

		// Rethrows any throwable unchanged, checked or not
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The unchecked cast to T is erased, so the throwable leaves unchanged and checked
			// exceptions need no throws clause; the method never returns normally.
			throw (T) thrown;
		}
	}
}
