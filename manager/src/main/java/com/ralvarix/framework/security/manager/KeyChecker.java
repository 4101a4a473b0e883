/*
 * Derives a 16-byte key from three sources: a device identifier parsed from an external command's
 * output, a random string kept in a file under the home directory given to the constructor, and
 * the built-in default key. deriveKey drives this by calling readKeyText, then loadOrCreateKey
 * (which creates and saves the file on first use), then hashKey, and ANDs the results. The static
 * verify path is separate. It combines verifyKey, which reads an entry from a key file, with
 * isTrusted, which checks system properties and JVM input arguments. The instance holds only the
 * random source and the stored-key path.
 */
package com.ralvarix.framework.security.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.management.RuntimeMXBean;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.core.util.ProcessUtil;
import org.eclipse.kura.core.util.SafeProcess;
import org.eclipse.osgi.internal.signedcontent.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KeyChecker {
    /**
     * Log entries from this class are recorded under the AdvancedCryptoServiceImpl logger
     * category.
     */
    private static final Logger LOG = LoggerFactory.getLogger(AdvancedCryptoServiceImpl.class);

    /**
     * These properties are read once, when the class initialises. isTrusted calls equals on
     * CHECK_A to CHECK_D, while CHECK_E and CHECK_F matter only through being both non-null.
     */
    private static final String CHECK_A = System.getProperty(CryptoServiceImpl$a.䖊(""));
    private static final String CHECK_B = System.getProperty(CryptoServiceImpl$a.䖊(""));
    private static final String CHECK_C = System.getProperty(CryptoServiceImpl$a.䖊(""));
    private static final String CHECK_D = System.getProperty(CryptoServiceImpl$a.䖊(""));
    private static final String CHECK_E = System.getProperty(CryptoServiceImpl$a.䖊(""));
    private static final String CHECK_F = System.getProperty(CryptoServiceImpl$a.䖊(""));

    /**
     * verifyKey uses FALLBACK_KEY when the key file yields no entry. deriveKey appends DEFAULT_KEY
     * after the device text, so it also sets how far the extraction index may reach.
     */
    private static final char[] FALLBACK_KEY = CryptoServiceImpl$a.䖊("").toCharArray();
    private static final char[] DEFAULT_KEY = CryptoServiceImpl$a.䖊("").toCharArray();

    /**
     * Shared by generateSecret and by loadOrCreateKey when it must create a new stored key.
     */
    private SecureRandom random;

    private String filePath;

    /**
     * The stored-key file need not exist yet, because loadOrCreateKey creates it on the first
     * deriveKey call.
     */
    public KeyChecker(String kuraHome) {
        this.random = new SecureRandom();
        this.filePath = kuraHome + File.separator + a$AdvancedCryptoServiceImpl.粣("");
    }


    /**
     * This method derives a key to encrypt/decrypt passwords and private keys that are being stored on this device.
     *
     * A 16 character part of the stored key is hashed and the sum of its digits gives an index. From this index a 16
     * bytes sequence is extracted from the device identifier followed by the default key.
     *
     * @return A 16 bytes sequence obtained by a bitwise AND between the hashed stored key characters and the extracted
     * byte sequence
     */
    public final byte[] deriveKey() throws UnsupportedEncodingException, KuraException {

        char[] baseKey;

        // obtain the base key from the device identifier
        baseKey = readKeyText();

        // read the last character of the base key and load the stored key part at that offset
        int digit = Math.floorMod(Character.getNumericValue(baseKey[baseKey.length -1]), 10);
        // digit is always 0 to 9. floorMod turns getNumericValue's -1 (no numeric value) into 9
        // and a letter such as 'b' (value 11) into 1. The stored part is therefore characters
        // digit to digit+15. An empty device text fails on the line above with an index exception.
        char[] sn = loadOrCreateKey(digit);

        // hash the stored key part
        sn = hashKey(new String(sn)).toCharArray();

        //Compute the index
        int idx = 0;
        // Only the digit characters of the hash text count; letters and symbols are skipped. For
        // example, digits 3, 7 and 9 sum to 19, giving idx 9.
        for (int i = 0; i < sn.length; i++) {
            if (Character.isDigit(sn[i])) {
                idx += Character.getNumericValue(sn[i]);
            }
        }
        idx = idx % 10;

        //Extract the index byte sequence
        idx = idx % (baseKey.length + DEFAULT_KEY.length - 16);
        // The modulus keeps idx+16 within the combined text. For example, with 12 device
        // characters and a 16-character default key the modulus is 12, idx 9 stays 9, and
        // substring(9, 25) fits in 28 characters. With a total of exactly 16 characters the
        // modulus is zero and the division throws.
        String idxText = new String(baseKey) + new String(DEFAULT_KEY);
        String encodeKeyText = idxText.substring(idx, idx+16);
        byte[] encodeKey = encodeKeyText.getBytes(AdvancedCryptoServiceImpl$CryptoServiceImpl.蠵(""));

        //Derive the encoding key
        byte[] xor = new byte[16];
        // The hash character is widened to an int, ANDed with the sign-extended byte, and masked
        // to 8 bits. For example, '5' (0x35) and 'A' (0x41) give 0x01. Both inputs must supply at
        // least 16 elements.
        for (int i = 0; i < 16; i += 1) {
            xor[i] = (byte) (0xFF & (sn[i] & encodeKey[i]));
        }
        return xor;
    }

    /**
     * verifyKey always runs first. An exception is thrown when either the key check or the
     * environment check fails.
     */
    static void verify(char[] key, boolean useFallbackKey) throws KuraException {
        boolean fallbackAndDefaultKeysVerified = verifyKey(key, useFallbackKey);
        if (!isTrusted() || !fallbackAndDefaultKeysVerified) {
            throw KuraException.internalError(a$AdvancedCryptoServiceImpl.粣(""));
        }
    }

    // compares the configured values and the JVM input arguments against the expected ones
    static boolean isTrusted() {
        // These starting values make both argument tests pass when the lookup below fails, since
        // false means "not found" and true means "found".
        boolean firstArgumentFound = false;
        boolean secondArgumentFound = true;
        String check_a = "";
        String check_b = CryptoServiceImpl$CryptoServiceImpl.व("");
        String check_c = CryptoServiceImpl$CryptoServiceImpl.व("");
        String check_d = CryptoServiceImpl$CryptoServiceImpl.व("");

        try {
            // The runtime bean is obtained by reflection on a static no-argument method. Any
            // exception is swallowed, leaving the starting flags in place.
            RuntimeMXBean rmx = (RuntimeMXBean) Class.forName(CryptoServiceImpl$CryptoServiceImpl.व(""))
                    .getMethod(CryptoServiceImpl$CryptoServiceImpl.व(""), (Class[]) null).invoke(null, new Object[0]);

            // The search runs over the list's toString, so a match can fall anywhere, including
            // inside a longer argument.
            firstArgumentFound = rmx.getInputArguments().toString().indexOf(CryptoServiceImpl$CryptoServiceImpl.व(""))!=-1;
            secondArgumentFound = rmx.getInputArguments().toString().indexOf(CryptoServiceImpl$CryptoServiceImpl.व(""))!=-1;
        } catch (Exception e) { }
        // The argument tests below apply only when both CHECK_E and CHECK_F are set. Then the
        // first argument must be absent and the second present.
        boolean check_e = KeyChecker.CHECK_E != null && CHECK_F != null;

        return (CHECK_A.equals(check_a) && CHECK_B.equals(check_b) && CHECK_C.equals(check_c) && CHECK_D.equals(check_d))
                && (!check_e || !firstArgumentFound) && (!check_e || secondArgumentFound);
    }

    /**
     * Lines are joined with no separator, so the newline that saveFile writes is dropped. Decoding
     * uses the platform default charset.
     */
    static String readFile(String path) throws FileNotFoundException, IOException {
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * 160 random bits in base 32 give at most 32 characters, fewer when the leading bits are zero.
     */
    final char[] generateSecret() {
        return new BigInteger(160, this.random).toString(32).toCharArray();
    }

    /**
     * A KuraException passes through unchanged; any other IOException is wrapped as
     * INTERNAL_ERROR.
     */
    private static char[] readKeyText() throws KuraException {
        try {
            String sn = readProcessOutput();
            return sn.toCharArray();
        } catch (KuraException e) {
            throw e;
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.INTERNAL_ERROR, e);
        }
    }

    /**
     * Runs a command and waits for it to exit before reading its output. The first line containing
     * one of three markers decides the value. The first marker skips a line and takes the third
     * field of the next; the second takes the fifth field of the same line; the third takes the
     * second field of the next line. The initial keyText is returned when no marker is found.
     */
    private static String readProcessOutput() throws KuraException, IOException {
        String keyText = a$AdvancedCryptoServiceImpl.粣("");
        BufferedReader br = null;
        SafeProcess proc = null;

        try {
            proc = ProcessUtil.exec(a$AdvancedCryptoServiceImpl.粣(""));
            proc.waitFor();
            br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains(a$AdvancedCryptoServiceImpl.粣(""))) {
                    br.readLine();
                    String valueLine = br.readLine();
                    // If the output ends here, or the line has too few fields, the resulting
                    // runtime exception propagates out of deriveKey.
                    String value = valueLine.split(a$AdvancedCryptoServiceImpl.粣(""))[2];
                    value = value.replace(a$AdvancedCryptoServiceImpl.粣(""), "");
                    keyText = value;
                    break;
                } else if (line.contains(a$AdvancedCryptoServiceImpl.粣(""))) {
                    String valueLine = line;
                    String value = valueLine.split(a$AdvancedCryptoServiceImpl.粣(""))[4];
                    value = value.replace(a$AdvancedCryptoServiceImpl.粣(""), "");
                    keyText = value;
                    break;
                } else if (line.contains(a$AdvancedCryptoServiceImpl.粣(""))) {
                    String value = br.readLine();
                    value = value.split(a$AdvancedCryptoServiceImpl.粣(""))[1];
                    value = value.replace(a$AdvancedCryptoServiceImpl.粣(""), "");
                    keyText = value;
                    break;
                }
            }
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.INTERNAL_ERROR, e);
        } catch (InterruptedException e) {
            // After an interrupt, the method logs and returns whatever keyText holds at that
            // point.
            LOG.error(a$AdvancedCryptoServiceImpl.粣(""));
        } finally {
            if (br != null) {
                br.close();
            }
            if (proc != null) {
                ProcessUtil.destroy(proc);
            }
        }

        return keyText;
    }

    /**
     * Any IOException while reading, such as a missing file, triggers a new 160-bit secret that
     * overwrites the file. The slice starts at most at 9 and ends at most at 25, which fits a full
     * 32-character secret. A readable file shorter than digit+16 makes substring throw, and this
     * is not caught here.
     */
    private char[] loadOrCreateKey(int digit) throws KuraException {
        int from = digit;
        int to   = from + 16;

        try {
            String result = readFile(this.filePath).substring(from, to);
            return result.toCharArray();
        } catch (IOException e) {
            BigInteger sn = new BigInteger(160, this.random);
            try {
                saveKey(sn.toString(32));
            } catch (IOException e0) {
                throw new KuraException(KuraErrorCode.STORE_ERROR, e0);
            }
            return sn.toString(32).substring(from, to).toCharArray();
        }
    }

    /**
     * When the digest or encoding fails, the input is returned unchanged, so deriveKey continues
     * with the raw stored characters.
     */
    private static String hashKey(String sn) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(CryptoServiceImpl$CryptoServiceImpl.व(""));
            md.reset();
            md.update(sn.getBytes(CryptoServiceImpl$CryptoServiceImpl.व("")));
            byte[] hashed = md.digest();
            return new String(Base64.encode(hashed), CryptoServiceImpl$CryptoServiceImpl.व(""));
        } catch (Exception e) {
            return sn;
        }
    }

    private void saveKey(String key) throws IOException {
        // write the new key
        saveFile(this.filePath, key, false);
    }

    /**
     * The file is truncated unless append is true. A fixed suffix follows the content, and closing
     * the writer also closes the stream.
     */
    private static void saveFile(String path, String content, boolean append) throws IOException {
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(path, append);
            PrintWriter writer = new PrintWriter(fos);
            writer.write(content);
            writer.write(CryptoServiceImpl$CryptoServiceImpl.व(""));
            writer.flush();
            writer.close();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * The result is true exactly when the b.a calls throw nothing; their return values are not
     * used. A failed key-file read is ignored and leads to the fallback key.
     */
    private static boolean verifyKey(char[] key, boolean useFallbackKey) {
        char[] derivedKey = null;

        try {
            derivedKey = readKeyFile();
        } catch (IOException ioe) {}

        try {
            if (useFallbackKey) {
                if (derivedKey == null) {
                    b.a(b.a(FALLBACK_KEY),    key);
                } else {
                    b.a(b.a(derivedKey), key);
                }
            } else {
                b.a(key);
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Each trimmed line is split at the first separator into name and value. The first matching
     * name's value is returned. An IOException while opening or reading yields null, so only a
     * failure while closing reaches the caller.
     */
    private static char[] readKeyFile() throws IOException {
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(CryptoServiceImpl$a.䖊(""));

            InputStreamReader ir = new InputStreamReader(fis, Charset.forName(CryptoServiceImpl$a.䖊("")));
            reader = new BufferedReader(ir);
            String line = null;
            while ((line = reader.readLine()) != null) {
                String[] keyValue = line.trim().split(CryptoServiceImpl$a.䖊(""), 2);
                if (keyValue[0].equals(CryptoServiceImpl$a.䖊(""))) {
                    return keyValue[1].toCharArray();
                }
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
        return null;
    }
}
