package com.ralvarix.framework.security.manager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.security.SecurityService;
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

import unnamed.a;
import unnamed.b;
import unnamed.f;
import unnamed.g;
import unnamed.h;
import unnamed.l;

public final class AdvancedCryptoServiceImpl implements CryptoService, SecurityService {

    private static final Logger s_logger = LoggerFactory.getLogger(AdvancedCryptoServiceImpl.class);

    // Name under which the keystore password is stored
    private static final String a = site$0(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
    // Base directory of the security data
    private static final String b = site$1(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
    // File holding the encrypted stored values
    private static final String c = site$2(site$3(site$4(new StringBuilder(site$5(AdvancedCryptoServiceImpl.b)),
            File.separator),
            CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")));
    // Security policy file, also used as the key of its fingerprint
    private static final String d = site$6(site$7(site$8(site$9(site$10(site$11(site$12(new StringBuilder(site$13(AdvancedCryptoServiceImpl.b)),
            File.separator), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), File.separator),
            CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), File.separator),
            CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")));

    private b                               a_3;
    private boolean                            a_4                    = false;
    private l                                     a_5;
    private static transient volatile Object[] 䕙;

    protected void activate(ComponentContext componentContext) {
        s_logger.info(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
        a_3 = new b(b);

        try {
            char[] password = getKeyStorePassword(a);
            boolean firstBoot = false;

            if (password == null) {
                // Generating and storing random password on first boot
                final b seedStrategy = a_3;
                char[] generatedPassword = site$14(site$15(new BigInteger(160, seedStrategy.a_2), 32));
                setKeyStorePassword(a, generatedPassword);
                password = generatedPassword;
                firstBoot = true;
            }

            // Reading and filling security options
            String optionsPath = site$17(d);
            l storedOptions = (l) site$16(optionsPath, componentContext);
            storedOptions.g = site$18(site$19(optionsPath));
            a_5 = storedOptions;

            a bundleConfig = new a();
            if (!a_5.b) {
                char[] fingerprint = a(d);
                bundleConfig.a = a_5.g;
                bundleConfig.b = fingerprint;
                if (fingerprint == null || fingerprint.length == 0) {
                    b(d, a_5.g);
                    bundleConfig.b = a_5.g;
                }
                char[] storedCommandLine = a(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
                char[] commandLine = site$20(site$21(site$22(site$23())));
                bundleConfig.c = commandLine;
                bundleConfig.d = storedCommandLine;
                if (storedCommandLine == null || storedCommandLine.length == 0) {
                    b(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), commandLine);
                    bundleConfig.d = commandLine;
                }
            }
            site$24(password, firstBoot, a_5, bundleConfig);
            a(a_5, componentContext);
            a_4 = true;
        } catch (Exception e) {
            s_logger.info(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
            try {
                componentContext.getBundleContext().getBundle().stop();
            } catch (BundleException e1) {
                return;
            }
        }
    }

    protected void deactivate(ComponentContext componentContext) {
        s_logger.info(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
    }

    @Override
    public char[] encryptAes(char[] clearText) throws KuraException {
        char[] encryptedChars = null;
        if (a_4) {
            encryptedChars = a(clearText);
        } else {
            return null;
        }
        return encryptedChars;
    }

    @Override
    public char[] decryptAes(char[] encryptedChars) throws KuraException {
        char[] clearText = null;
        if (a_4) {
            clearText = b(encryptedChars);
        } else {
            return null;
        }
        return clearText;
    }

    @Override
    public String sha1Hash(final String text) {
        try {
            MessageDigest sha1 = site$26(CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
            site$25(sha1);

            // Hashing the text
            byte[] textBytes = site$28(text, CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
            site$27(sha1, textBytes);

            // Encoding the digest as Base64 before returning
            byte[] digestBytes = site$29(sha1);
            return new String(Base64.encode(digestBytes), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public String encodeBase64(String text) {
        try {
            byte[] textBytes = site$30(text, CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
            return new String(Base64.encode(textBytes), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public String decodeBase64(String encodedData) {
        try {
            byte[] decodedBytes = Base64.decode(site$31(encodedData,
                    CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")));
            return new String(decodedBytes,
                    CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public char[] getKeyStorePassword(final String keyStoreName)
    {
        return a(keyStoreName);
    }

    @Override
    public void setKeyStorePassword(final String keyStoreName, final char[] password) throws KuraException
    {
        a(keyStoreName, password);
    }

    @Override
    public boolean isFrameworkSecure()
    {
        return site$32(a_5);
    }

    @Override
    public void reloadSecurityPolicyFingerprint() throws KuraException
    {
        String policyPath = d;
        try {
            // Reading the policy file may fail with an IOException that is not declared
            if (false) {
                throw (IOException) null;
            }
            a(policyPath, site$33(site$34(site$35(policyPath))));
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.STORE_ERROR);
        }
    }

    @Override
    public void reloadCommandLineFingerprint() throws KuraException {
        a(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), site$36(""));
    }

    @Override
    public boolean isDebugEnabled()
    {
        return a_5.b;
    }

    @Override
    public String encryptAes(String clearText) {
        try {
            char[] encryptedChars = new char[0];
            try {
                encryptedChars = encryptAes(site$37(clearText));
            } catch (KuraException e) {
                Throwable cause = e.getCause();
                if (cause instanceof NoSuchAlgorithmException) {
                    throw (NoSuchAlgorithmException) cause;
                } else if (cause instanceof NoSuchPaddingException) {
                    throw (NoSuchPaddingException) cause;
                } else if (cause instanceof InvalidKeyException) {
                    throw (InvalidKeyException) cause;
                } else if (cause instanceof IllegalBlockSizeException) {
                    throw (IllegalBlockSizeException) cause;
                } else if (cause instanceof BadPaddingException) {
                    throw (BadPaddingException) cause;
                }
            }

            return new String(encryptedChars);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public String decryptAes(String encryptedText) {
        return null;
    }

    @Override
    public void setKeyStorePassword(String keyStoreName, String password) {
        try {
            try {
                setKeyStorePassword(keyStoreName, site$38(password));
            } catch (KuraException e) {
                throw new IOException(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static void a(final l options, final ComponentContext componentContext)
    {
        final List<String> policyInfos = new ArrayList<>();
        policyInfos.add(site$39(site$40(site$41(new StringBuilder(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
                componentContext.getBundleContext().getBundle().getLocation()),
                AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""))));

        int conditionCounter = 0;
        for (final h condition : options.a) {
            final StringBuilder policyInfo = new StringBuilder();

            site$42(policyInfo, condition.l);
            site$43(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
            final f[] permissions = condition.a;
            if (permissions != null) {
                for (final f permission : permissions) {
                    site$44(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                    site$45(policyInfo, permission.qName);
                    site$46(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                    site$47(policyInfo, permission.k);
                    site$48(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                }
            }
            for (final g contentContext : condition.a_3) {
                site$49(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                site$50(policyInfo, contentContext.name);
                for (final String signCondition : contentContext.value) {
                    site$51(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                    site$52(policyInfo, signCondition);
                    site$53(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                }
                site$54(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
            }

            site$55(policyInfo,
                    site$56(site$57(site$58(new StringBuilder(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
                    conditionCounter), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""))));
            conditionCounter++;
            policyInfos.add(site$59(policyInfo));
        }

        final BundleContext bundleContext = componentContext.getBundleContext();
        final ServiceReference ref = bundleContext.getServiceReference(site$60(ConditionalPermissionAdmin.class));
        ConditionalPermissionAdmin cpa = null;
        if (ref != null) {
            cpa = (ConditionalPermissionAdmin) bundleContext.getService(ref);
        }
        final ConditionalPermissionUpdate update = cpa.newConditionalPermissionUpdate();
        final List<ConditionalPermissionInfo> infos = update.getConditionalPermissionInfos();
        infos.clear();
        for (final String policyInfo : policyInfos) {
            final ConditionalPermissionInfo permInfo = cpa.newConditionalPermissionInfo(policyInfo);
            infos.add(permInfo);
        }
        if (!update.commit()) {
            throw new ConcurrentModificationException(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
        }
    }

    private Key a()
    {
        Key key;
        final byte[] clearInternal = new byte[16];

        b seedSource = a_3;
        char[] fingerprintChars = site$61();
        char[] indexChars = site$62(seedSource, site$63(fingerprintChars[fingerprintChars.length - 1]));

        // Compute final internal key
        char[] keyChars = site$64(site$65(new String(indexChars)));

        int mask = 0;
        for (int i = 0; i < keyChars.length; i++) {
            if (site$66(keyChars[i])) {
                mask = mask + site$67(keyChars[i]);
            }
        }
        byte[] mixedBytes = site$68(fingerprintChars, mask % 10);

        for (int i = 0; i < 16; i++) {
            clearInternal[i] = (byte) (0xff & (keyChars[i] & mixedBytes[i]));
        }
        key = new SecretKeySpec(clearInternal, CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));

        return key;
    }

    private char[] a(char[] clearText) throws KuraException
    {
        byte[] encryptedBytes = null;
        final byte[] clearTextBytes;

        try {
            final Key key = a();

            final Cipher cipher = site$70(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));

            site$69(cipher, Cipher.ENCRYPT_MODE, key);

            final String clearTextInChars = new String(clearText);
            clearTextBytes = site$72(clearTextInChars, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));

            encryptedBytes = site$71(cipher, clearTextBytes);

            return site$73(new String(Base64.encode(encryptedBytes), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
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
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private char[] b(char[] encryptedText) throws KuraException
    {
        byte[] encryptedBytes = null;
        final byte[] clearTextBytes;
        try {
            final Key key = a();

            final Cipher cipher = site$75(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));

            site$74(cipher, Cipher.DECRYPT_MODE, key);

            final String encryptedTextInChars = new String(encryptedText);
            encryptedBytes = Base64.decode(site$77(encryptedTextInChars));

            clearTextBytes = site$76(cipher, encryptedBytes);

            return site$78(new String(clearTextBytes, AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")));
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

    private char[] a(final String passwordKey)
    {
        try {
            final String storeFilename = site$79(c);
            final String[] lines = site$80(new String(b(site$81(storeFilename))), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
            for (final String line : lines) {
                final String[] propLine = site$83(line, AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), 2);
                if (site$82(propLine[0], passwordKey)) {
                    return site$84(propLine[1]);
                }
            }
            return null;
        } catch (final Exception e) {
            return null;
        }
    }
}
