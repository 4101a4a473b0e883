package com.ralvarix.framework.security.manager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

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

import unnamed.ConditionalPermission;
import unnamed.Fingerprints;
import unnamed.PolicyCondition;
import unnamed.PolicyPermission;
import unnamed.SecurityOptions;
import unnamed.b;

public final class AdvancedCryptoServiceImpl implements CryptoService, SecurityService {

    private static final Logger s_logger = LoggerFactory.getLogger(AdvancedCryptoServiceImpl.class);

    // Name under which the keystore password is stored
    private static final String keyStorePasswordId = site$0(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
    // Base directory of the security data
    private static final String keyStoreDirectory = site$1(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
    // File holding the encrypted stored values
    private static final String keyStoreFile = site$2(site$3(site$4(new StringBuilder(site$5(AdvancedCryptoServiceImpl.keyStoreDirectory)),
            File.separator),
            CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")));
    // Security policy file, also used as the key of its fingerprint
    private static final String policyFile = site$6(site$7(site$8(site$9(site$10(site$11(site$12(new StringBuilder(site$13(AdvancedCryptoServiceImpl.keyStoreDirectory)),
            File.separator), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), File.separator),
            CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), File.separator),
            CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")));

    private b keyStore;
    private boolean initialized = false;
    private SecurityOptions options;
    private static transient volatile Object[] callSites;

    protected void activate(ComponentContext componentContext) {
        s_logger.info(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
        keyStore = new b(keyStoreDirectory);

        try {
            char[] password = getKeyStorePassword(keyStorePasswordId);
            boolean firstBoot = false;

            if (password == null) {
                // Generating and storing random password on first boot
                char[] generatedPassword = site$14(site$15(new BigInteger(160, keyStore.random), 32));
                setKeyStorePassword(keyStorePasswordId, generatedPassword);
                password = generatedPassword;
                firstBoot = true;
            }

            // Reading and filling security options
            String optionsPath = site$17(policyFile);
            SecurityOptions storedOptions = (SecurityOptions) site$16(optionsPath, componentContext);
            storedOptions.fingerprint = site$18(site$19(optionsPath));
            options = storedOptions;

            Fingerprints fingerprints = new Fingerprints();
            if (!options.debug) {
                char[] fingerprint = a(policyFile);
                fingerprints.policy = options.fingerprint;
                fingerprints.storedPolicy = fingerprint;
                if (fingerprint == null || fingerprint.length == 0) {
                    b(policyFile, options.fingerprint);
                    fingerprints.storedPolicy = options.fingerprint;
                }
                char[] storedCommandLine = a(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""));
                char[] commandLine = site$20(site$21(site$22(site$23())));
                fingerprints.commandLine = commandLine;
                fingerprints.storedCommandLine = storedCommandLine;
                if (storedCommandLine == null || storedCommandLine.length == 0) {
                    b(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), commandLine);
                    fingerprints.storedCommandLine = commandLine;
                }
            }
            site$24(password, firstBoot, options, fingerprints);
            a(options, componentContext);
            initialized = true;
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
        if (initialized) {
            encryptedChars = a(clearText);
        } else {
            return null;
        }
        return encryptedChars;
    }

    @Override
    public char[] decryptAes(char[] encryptedChars) throws KuraException {
        char[] clearText = null;
        if (initialized) {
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
        return site$32(options);
    }

    @Override
    public void reloadSecurityPolicyFingerprint() throws KuraException
    {
        String policyPath = policyFile;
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
        return options.debug;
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
                } else {
                    throw new InvalidKeyException(e);
                }
            }

            return encryptedChars == null ? null : new String(encryptedChars);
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

    private static void a(final SecurityOptions options, final ComponentContext componentContext)
    {
        final List<String> policyInfos = new ArrayList<>();
        policyInfos.add(site$39(site$40(site$41(new StringBuilder(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")),
                componentContext.getBundleContext().getBundle().getLocation()),
                AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""))));

        int conditionCounter = 0;
        for (final ConditionalPermission conditionalPermission : options.conditionalPermissions) {
            final StringBuilder policyInfo = new StringBuilder();

            site$42(policyInfo, conditionalPermission.access);
            site$43(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
            final PolicyPermission[] permissions = conditionalPermission.permissions;
            if (permissions != null) {
                for (final PolicyPermission permission : permissions) {
                    site$44(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                    site$45(policyInfo, permission.qName);
                    site$46(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                    site$47(policyInfo, permission.name);
                    site$48(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                }
            }
            for (final PolicyCondition policyCondition : conditionalPermission.conditions) {
                site$49(policyInfo, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                site$50(policyInfo, policyCondition.name);
                for (final String signCondition : policyCondition.value) {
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

        char[] fingerprintChars = site$61();
        char[] indexChars = site$62(keyStore, site$63(fingerprintChars[fingerprintChars.length - 1]));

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
            final String storeFilename = site$79(keyStoreFile);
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


    private void a(final String alias,
            final char[] value)
            throws KuraException {
        try {
            if (false) {
                throw (IOException) null;
            }
            char[] pwd = this.getKeyStorePassword(alias);

            // Current decrypted content of the store file; empty while the file does not exist.
            String encryptedKeystore;
            try {
                if (false) {
                    throw (IOException) null;
                }
                String keyStoreContent = site$85(keyStoreFile);
                encryptedKeystore = new String(this.b(site$86(keyStoreContent)));
            } catch (FileNotFoundException e) {
                encryptedKeystore = "";
            }

            StringBuilder newContent;
            if (site$87(encryptedKeystore, "")) {
                StringBuilder newLine;
                site$88(newLine = new StringBuilder(), alias);
                site$89(newLine, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                site$90(newLine, value);
                site$91(newContent = new StringBuilder(), site$92(newLine));
                site$93(newContent,
                        site$94(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
                site$95(newContent,
                        AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                site$96(newContent,
                        site$97(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
            } else if (pwd != null) {
                // Replace the line of an existing entry, keep all other lines.
                newContent = new StringBuilder();
                String[] arr$ = site$98(encryptedKeystore, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));

                for (int i$ = 0; i$ < arr$.length; ++i$) {
                    String[] nameAndValue;
                    if (site$99((nameAndValue = site$100(arr$[i$],
                            AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), 2))[0], alias)) {
                        StringBuilder newLine;
                        site$101(newLine = new StringBuilder(), nameAndValue[0]);
                        site$102(newLine, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                        site$103(newLine, value);
                        site$104(newContent, site$105(newLine));
                        site$106(newContent,
                                site$107(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
                    } else {
                        site$108(newContent, arr$[i$]);
                        site$109(newContent,
                                site$110(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
                    }
                }
            } else {
                // Append a new entry to the existing content.
                StringBuilder newLine;
                site$111(newLine = new StringBuilder(), alias);
                site$112(newLine, AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""));
                site$113(newLine, value);
                site$114(newContent = new StringBuilder(), encryptedKeystore);
                site$115(newContent, site$116(newLine));
                site$117(newContent,
                        site$118(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")));
            }

            char[] keyStoreEncryptedPwd = this.a(site$119(site$120(newContent)));
            site$121(keyStoreFile, new String(keyStoreEncryptedPwd));
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.STORE_ERROR);
        }
    }

    private void b(final String alias, final char[] value) throws KuraException {
        a(alias, value);
    }

	// Bootstrap methods: each builds and caches one constant call site.
	private static Object 径(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[21] == null)
		callSites[21] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[21];
	}

	private static Object 롑(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[7] == null)
		callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[7];
	}

	private static Object 쭨(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[25] == null)
		callSites[25] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type).asType(type));
	return callSites[25];
	}

	private static Object 큪(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[15] == null)
		callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[15];
	}

	private static Object ﭯ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[20] == null)
		callSites[20] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type).asType(type));
	return callSites[20];
	}

	private static Object 퇨(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[18] == null)
		callSites[18] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return callSites[18];
	}

	private static Object ⲍ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[31] == null)
		callSites[31] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type).asType(type));
	return callSites[31];
	}

	private static Object 叢(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[16] == null)
		callSites[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[16];
	}

	private static Object 緖(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[27] == null)
		callSites[27] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return callSites[27];
	}

	private static Object 㺈(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[6] == null)
		callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[6];
	}

	private static Object 嫦(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[12] == null)
		callSites[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return callSites[12];
	}

	private static Object 홸(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[8] == null)
		callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[8];
	}

	private static Object 랃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[14] == null)
		callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[14];
	}

	private static Object 毖(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[33] == null)
		callSites[33] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[33];
	}

	private static Object 䪃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[1] == null)
		callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[1];
	}

	private static Object 䳝(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[29] == null)
		callSites[29] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[29];
	}

	private static Object ﺺ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[9] == null)
		callSites[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type).asType(type));
	return callSites[9];
	}

	private static Object 跚(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[32] == null)
		callSites[32] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type).asType(type));
	return callSites[32];
	}

	private static Object 챒(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[28] == null)
		callSites[28] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type.dropParameterTypes(0, 1)).asType(type));
	return callSites[28];
	}

	private static Object 蔨(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)callSites = new Object[34];
		if (callSites[3] == null)
		callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return callSites[3];
	}

    // Rethrows any throwable without declaring it, like Linkage$.pass.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The type of every bootstrap method of this class, (Object, String, MethodType)Object, by which the handle$ methods find them.
     */
    private static MethodType type$0() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType type$1() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static MethodType type$2() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static MethodType type$3() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static MethodType type$4() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Takes and returns a String through cell 0, linked with handle$0 and type$1 like site$94.
     */
    private static String site$0(String text) {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ufb6f", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(1, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static String site$1(String text) {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Turns a StringBuilder into a String through cell 3, linked with handle$1 and type$2 like site$92.
     */
    private static String site$2(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$1() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ud06a", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(4, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Appends a String to a StringBuilder through cell 5, linked with handle$2 and type$3 like site$11.
     */
    private static StringBuilder site$3(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$2() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u4a83", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(6, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static StringBuilder site$4(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Turns any Object into a String through cell 8, linked with handle$3 and type$4 like site$13.
     */
    private static String site$5(Object value) {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8, Linkage$.site(handle$3(), MethodHandles.lookup(), "\ua41f", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$3() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ucb68", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(9, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static String site$6(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$7(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$8(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$9(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$10(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

/*
 * Routes a set of static helper calls through call sites that are linked on first use and cached
 * in numbered Linkage$ cells. Each site$ method checks its own cell. On a miss it asks
 * Linkage$.site to build a CallSite from a bootstrap handle, this class's lookup, a name and a
 * MethodType, then invokes the site's target with invokeExact. Each handle$ method caches, in a
 * cell of its own, a static method of this class found by name with type$0(). The type$ methods
 * supply the exact signatures that both linking and invoking depend on. Any Throwable raised by a
 * target is rethrown through Linkage$.pass.
 */
/**
 * Implements both CryptoService and SecurityService. The members below are private static helpers;
 * each links or invokes one call site or method handle.
 */

/**
 * Takes a StringBuilder and a String and returns a StringBuilder from the target, using cell 15.
 * site$12 has the same bootstrap handle, name and type but keeps its own cell 16, so each of the
 * two is linked separately on its first use.
 */
private static StringBuilder site$11(StringBuilder builder, String value) {
// A null cell means this site has not been linked yet; a non-null cell is reused, so the bootstrap
// runs at most once per successful keep.
Linkage$ linked = Linkage$.cells.get(15);
if (linked == null) {
try {
// Linking happens here and not in a static initializer, so a failure shows up only when this
// helper is first called and not when the class loads.
linked = Linkage$.keep(15,
Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()),
null);
} catch (LinkageError failure) {
// A LinkageError is handed to keep in place of a site, so the failure goes into the cell instead
// of escaping from this block.
linked = Linkage$.keep(15, null, failure);
}
}
try {
// invokeExact needs the static types at this call, which are StringBuilder and String in and a
// StringBuilder cast out, to match type$3() exactly, or the invocation throws
// WrongMethodTypeException.
return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
} catch (Throwable throwable) {
// The method can declare no checked exceptions, so every Throwable, checked or not, is rethrown as
// whatever Linkage$.pass returns.
throw Linkage$.pass(throwable);
}
}

private static StringBuilder site$12(StringBuilder builder, String value) {
Linkage$ linked = Linkage$.cells.get(16);
if (linked == null) {
try {
linked = Linkage$.keep(16,
Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(16, null, failure);
}
}
try {
return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Turns any Object into a String through the site kept in cell 17, linked with handle$3 and
 * type$4.
 */
private static String site$13(Object value) {
Linkage$ linked = Linkage$.cells.get(17);
if (linked == null) {
try {
linked = Linkage$.keep(17,
Linkage$.site(handle$3(), MethodHandles.lookup(), "\ua41f", type$4()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(17, null, failure);
}
}
try {
// The argument is passed as Object, so the target is invoked with the erased (Object)String shape
// that invokeExact requires.
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Maps a String to a char[] through cell 18. site$18 and site$20 use the same handle, name and
 * type$5 but cells 26 and 29, so the three helpers link independently.
 */
private static char[] site$14(String value) {
Linkage$ linked = Linkage$.cells.get(18);
if (linked == null) {
try {
linked = Linkage$.keep(18,
Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(18, null, failure);
}
}
try {
return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Finds and caches, in cell 19, the static method of this class that acts as bootstrap for the
 * String-to-char[] sites. All three of those sites share this one cached handle.
 */
private static MethodHandle handle$4() {
Linkage$ linked = Linkage$.cells.get(19);
if (linked == null) {
try {
linked = Linkage$.keep(19,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u3e88",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
// ReflectiveOperationException is checked, so Linkage$.failure first converts it into a form keep
// accepts alongside the LinkageError branch below.
linked = Linkage$.keep(19, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(19, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Builds the (String)char[] signature. It must match the invokeExact calls in site$14, site$18 and
 * site$20 exactly.
 */
private static MethodType type$5() {
Class<?>[] parameters = { String.class };
return MethodType.methodType(char[].class, parameters);
}

/**
 * Formats a BigInteger with an int radix into a String through cell 20, which is bootstrapped by
 * handle$5.
 */
private static String site$15(BigInteger number, int radix) {
Linkage$ linked = Linkage$.cells.get(20);
if (linked == null) {
try {
linked = Linkage$.keep(20,
Linkage$.site(handle$5(), MethodHandles.lookup(), "\ub5ba", type$6()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(20, null, failure);
}
}
try {
// The radix is passed as a primitive int. Boxing it would change the call's type and break the
// exact match with type$6.
return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, radix);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$5() {
Linkage$ linked = Linkage$.cells.get(21);
if (linked == null) {
try {
linked = Linkage$.keep(21,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u6f8c",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(21, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(21, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Signature (BigInteger, int)String. The int must stay primitive to agree with site$15.
 */
private static MethodType type$6() {
Class<?>[] parameters = { BigInteger.class, int.class };
return MethodType.methodType(String.class, parameters);
}

/**
 * Passes a String id and an OSGi ComponentContext to the target in cell 22 and returns its result
 * typed only as Object.
 */
private static Object site$16(String id, ComponentContext context) {
Linkage$ linked = Linkage$.cells.get(22);
if (linked == null) {
try {
linked = Linkage$.keep(22,
Linkage$.site(handle$6(), MethodHandles.lookup(), "\u3bd8", type$7()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(22, null, failure);
}
}
try {
return (Object) ((CallSite) linked.get()).getTarget().invokeExact(id, context);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Caches the bootstrap handle for site$16 in cell 23. Like the other handle$ methods, it is looked
 * up with type$0().
 */
private static MethodHandle handle$6() {
Linkage$ linked = Linkage$.cells.get(23);
if (linked == null) {
try {
linked = Linkage$.keep(23,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ud1e8",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(23, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(23, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Signature (String, ComponentContext)Object, used only by site$16.
 */
private static MethodType type$7() {
Class<?>[] parameters = { String.class, ComponentContext.class };
return MethodType.methodType(Object.class, parameters);
}

/**
 * String-to-String call through cell 24. It uses the shared type$1 signature but its own
 * bootstrap, handle$7.
 */
private static String site$17(String value) {
Linkage$ linked = Linkage$.cells.get(24);
if (linked == null) {
try {
linked = Linkage$.keep(24,
Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(24, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$7() {
Linkage$ linked = Linkage$.cells.get(25);
if (linked == null) {
try {
linked = Linkage$.keep(25,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ub448",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(25, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(25, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Same handle, name and type as site$14, but cell 26. Results from the two helpers come from
 * separately linked call sites.
 */
private static char[] site$18(String value) {
Linkage$ linked = Linkage$.cells.get(26);
if (linked == null) {
try {
linked = Linkage$.keep(26,
Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(26, null, failure);
}
}
try {
return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * String-to-String through cell 27 via handle$8. site$21 uses the same linkage inputs with cell
 * 30.
 */
private static String site$19(String value) {
Linkage$ linked = Linkage$.cells.get(27);
if (linked == null) {
try {
linked = Linkage$.keep(27,
Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(27, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$8() {
Linkage$ linked = Linkage$.cells.get(28);
if (linked == null) {
try {
linked = Linkage$.keep(28,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u91f5",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(28, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(28, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Third helper on the handle$4 bootstrap for String-to-char[] calls, kept in cell 29.
 */
private static char[] site$20(String value) {
Linkage$ linked = Linkage$.cells.get(29);
if (linked == null) {
try {
linked = Linkage$.keep(29,
Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(29, null, failure);
}
}
try {
return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Twin of site$19 with its own cell 30. Because handle$8 caches in cell 28, both share one
 * bootstrap handle.
 */
private static String site$21(String value) {
Linkage$ linked = Linkage$.cells.get(30);
if (linked == null) {
try {
linked = Linkage$.keep(30,
Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(30, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * String-to-String through cell 31, using a separate bootstrap from handle$9 cached in cell 32.
 */
private static String site$22(String value) {
Linkage$ linked = Linkage$.cells.get(31);
if (linked == null) {
try {
linked = Linkage$.keep(31,
Linkage$.site(handle$9(), MethodHandles.lookup(), "\u8d5d", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(31, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$9() {
Linkage$ linked = Linkage$.cells.get(32);
if (linked == null) {
try {
linked = Linkage$.keep(32,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u7dd6",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(32, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(32, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Takes no arguments and returns a String from the site in cell 33, bootstrapped by handle$10.
 */
private static String site$23() {
Linkage$ linked = Linkage$.cells.get(33);
if (linked == null) {
try {
linked = Linkage$.keep(33,
Linkage$.site(handle$10(), MethodHandles.lookup(), "\ud603", type$8()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(33, null, failure);
}
}
try {
// The empty argument list matches type$8, which declares no parameters.
return (String) ((CallSite) linked.get()).getTarget().invokeExact();
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$10() {
Linkage$ linked = Linkage$.cells.get(34);
if (linked == null) {
try {
linked = Linkage$.keep(34,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u81c4",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(34, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(34, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * An empty parameter array gives the ()String signature that site$23 invokes with.
 */
private static MethodType type$8() {
Class<?>[] parameters = {  };
return MethodType.methodType(String.class, parameters);
}

/**
 * Hands a char[], a boolean, a SecurityOptions and a Fingerprints to the target in cell 35 and expects no
 * result.
 */
private static void site$24(char[] value, boolean flag, SecurityOptions options, Fingerprints fingerprints) {
Linkage$ linked = Linkage$.cells.get(35);
if (linked == null) {
try {
linked = Linkage$.keep(35,
Linkage$.site(handle$11(), MethodHandles.lookup(), "\u7f67",
type$9()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(35, null, failure);
}
}
// A void target is invoked as a bare statement. Assigning or casting its result would change the
// call type and break invokeExact.
try {
((CallSite) linked.get()).getTarget().invokeExact(value, flag, options, fingerprints);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$11() {
Linkage$ linked = Linkage$.cells.get(36);
if (linked == null) {
try {
linked = Linkage$.keep(36,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u9928",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(36, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(36, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Signature (char[], boolean, SecurityOptions, Fingerprints)void. The boolean is primitive, matching site$24.
 */
private static MethodType type$9() {
Class<?>[] parameters = { char[].class, boolean.class, SecurityOptions.class, Fingerprints.class };
return MethodType.methodType(void.class, parameters);
}

/**
 * Passes a MessageDigest to a void target in cell 37, which is bootstrapped by handle$12.
 */
private static void site$25(MessageDigest digest) {
Linkage$ linked = Linkage$.cells.get(37);
if (linked == null) {
try {
linked = Linkage$.keep(37,
Linkage$.site(handle$12(), MethodHandles.lookup(), "\ua307", type$10()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(37, null, failure);
}
}
try {
((CallSite) linked.get()).getTarget().invokeExact(digest);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$12() {
Linkage$ linked = Linkage$.cells.get(38);
if (linked == null) {
try {
linked = Linkage$.keep(38,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ud678",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(38, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(38, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$10() {
Class<?>[] parameters = { MessageDigest.class };
return MethodType.methodType(void.class, parameters);
}

/**
 * Returns a MessageDigest for an algorithm String through cell 39. Exceptions from the target
 * surface through Linkage$.pass, not as a declared checked exception.
 */
private static MessageDigest site$26(String algorithm) {
Linkage$ linked = Linkage$.cells.get(39);
if (linked == null) {
try {
linked = Linkage$.keep(39,
Linkage$.site(handle$13(), MethodHandles.lookup(), "\ub992",
type$11()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(39, null, failure);
}
}
try {
// The cast to MessageDigest is part of the exact call type (String)MessageDigest that type$11
// declares.
return (MessageDigest) ((CallSite) linked.get()).getTarget().invokeExact(algorithm);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$13() {
Linkage$ linked = Linkage$.cells.get(40);
if (linked == null) {
try {
linked = Linkage$.keep(40,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u7ff9",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(40, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(40, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$11() {
Class<?>[] parameters = { String.class };
return MethodType.methodType(MessageDigest.class, parameters);
}

/**
 * Feeds a byte[] to a MessageDigest through the void target in cell 41. Its signature comes from
 * type$12.
 */
private static void site$27(MessageDigest digest, byte[] input) {
Linkage$ linked = Linkage$.cells.get(41);
if (linked == null) {
try {
linked = Linkage$.keep(41,
Linkage$.site(handle$14(), MethodHandles.lookup(), "\u4fe3", type$12()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(41, null, failure);
}
}
try {
((CallSite) linked.get()).getTarget().invokeExact(digest, input);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$14() {
Linkage$ linked = Linkage$.cells.get(42);
if (linked == null) {
try {
linked = Linkage$.keep(42,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u8159",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(42, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(42, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$12() {
Class<?>[] parameters = { MessageDigest.class, byte[].class };
return MethodType.methodType(void.class, parameters);
}

/**
 * Returns a byte[] built from two Strings through cell 43. site$30 and site$31 use the same
 * handle$15 bootstrap, name and type$13 but cells 47 and 48.
 */
private static byte[] site$28(String first, String second) {
Linkage$ linked = Linkage$.cells.get(43);
if (linked == null) {
try {
linked = Linkage$.keep(43,
Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(43, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$15() {
Linkage$ linked = Linkage$.cells.get(44);
if (linked == null) {
try {
linked = Linkage$.keep(44,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u53e2",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(44, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(44, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$13() {
Class<?>[] parameters = { String.class, String.class };
return MethodType.methodType(byte[].class, parameters);
}

/**
 * Returns a byte[] from a MessageDigest through cell 45, which is linked with handle$16 and
 * type$14.
 */
private static byte[] site$29(MessageDigest digest) {
Linkage$ linked = Linkage$.cells.get(45);
if (linked == null) {
try {
linked = Linkage$.keep(45,
Linkage$.site(handle$16(), MethodHandles.lookup(), "\u8c8c", type$14()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(45, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(digest);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$16() {
Linkage$ linked = Linkage$.cells.get(46);
if (linked == null) {
try {
linked = Linkage$.keep(46,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u10b2",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(46, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(46, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$14() {
Class<?>[] parameters = { MessageDigest.class };
return MethodType.methodType(byte[].class, parameters);
}

/**
 * Second (String, String)byte[] helper, kept in cell 47 and linked on its own first call.
 */
private static byte[] site$30(String first, String second) {
Linkage$ linked = Linkage$.cells.get(47);
if (linked == null) {
try {
linked = Linkage$.keep(47,
Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(47, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Third (String, String)byte[] helper, kept in cell 48. All three share the single handle cached
 * in cell 44.
 */
private static byte[] site$31(String first, String second) {
Linkage$ linked = Linkage$.cells.get(48);
if (linked == null) {
try {
linked = Linkage$.keep(48,
Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(48, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Returns a primitive boolean for a SecurityOptions through the site in cell 49.
 */
private static boolean site$32(SecurityOptions options) {
Linkage$ linked = Linkage$.cells.get(49);
if (linked == null) {
try {
linked = Linkage$.keep(49,
Linkage$.site(handle$17(), MethodHandles.lookup(), "\u7e53", type$15()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(49, null, failure);
}
}
try {
// The (boolean) cast unboxes nothing. It declares the primitive return type that the exact call
// shape (SecurityOptions)boolean needs.
return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(options);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Caches in cell 50 the bootstrap handle for site$32. It is found by name on this class with
 * type$0(), like the other handle$ methods.
 */
private static MethodHandle handle$17() {
Linkage$ linked = Linkage$.cells.get(50);
if (linked == null) {
try {
linked = Linkage$.keep(50,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ufeba",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(50, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(50, null, failure);
}
}
// The cast assumes that whatever keep stored is a MethodHandle. The reflective and linkage failure
// branches above store no handle, only a failure passed to keep.
return (MethodHandle) linked.get();
}

    /**
     * The (l)boolean type of site$32.
     */
    private static MethodType type$15() {
        Class<?>[] parameters = {SecurityOptions.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Maps a String to a char[] through cell 51, linked with handle$4 and type$5 like site$18.
     */
    private static char[] site$33(String text) {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(51, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Takes and returns a String through cell 52, linked with handle$8 and type$1 like site$19.
     */
    private static String site$34(String text) {
        Linkage$ linked = Linkage$.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage$.keep(52, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Takes and returns a String through cell 53, linked with handle$7 and type$1 like site$17.
     */
    private static String site$35(String text) {
        Linkage$ linked = Linkage$.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage$.keep(53, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(53, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static char[] site$36(String text) {
        Linkage$ linked = Linkage$.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage$.keep(54, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(54, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static char[] site$37(String text) {
        Linkage$ linked = Linkage$.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage$.keep(55, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(55, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static char[] site$38(String text) {
        Linkage$ linked = Linkage$.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage$.keep(56, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(56, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$39(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage$.keep(57, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$40(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$41(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage$.keep(59, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(59, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$42(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage$.keep(60, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(60, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$43(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$44(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$45(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$46(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$47(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$48(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$49(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$50(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$51(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$52(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$53(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$54(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$55(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$56(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$57(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Appends an int to a StringBuilder through cell 76, linked with handle$18 and type$16; the name of this site is not in the files.
     */
    private static StringBuilder site$58(StringBuilder builder, int number) {
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76, Linkage$.site(handle$18(), MethodHandles.lookup(), "", type$16()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, number);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$18() {
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ucc52", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(77, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$16() {
        Class<?>[] parameters = {StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static String site$59(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Names a Class through cell 79, linked with handle$19 and type$17; the name of this site is not in the files.
     */
    private static String site$60(Class<?> type) {
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79, Linkage$.site(handle$19(), MethodHandles.lookup(), "", type$17()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(type);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Caches in cell 80 the bootstrap handle for site$60; its bootstrap method is not in the files, so the lookup fails and the failure is kept.
     */
    private static MethodHandle handle$19() {
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "bootstrap$19", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(80, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$17() {
        Class<?>[] parameters = {Class.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Yields a char[] with no argument through cell 81, linked with handle$20 and type$18; the name of this site is not in the files.
     */
    private static char[] site$61() {
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81, Linkage$.site(handle$20(), MethodHandles.lookup(), "", type$18()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Caches in cell 82 the bootstrap handle for site$61; its bootstrap method is not in the files, so the lookup fails and the failure is kept.
     */
    private static MethodHandle handle$20() {
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "bootstrap$20", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(82, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$18() {
        Class<?>[] parameters = {};
        return MethodType.methodType(char[].class, parameters);
    }

    /**
     * Maps a b and an int index to a char[] through cell 83, linked with handle$21 and type$19; the name of this site is not in the files.
     */
    private static char[] site$62(b store, int index) {
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83, Linkage$.site(handle$21(), MethodHandles.lookup(), "", type$19()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(store, index);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Caches in cell 84 the bootstrap handle for site$62; its bootstrap method is not in the files, so the lookup fails and the failure is kept.
     */
    private static MethodHandle handle$21() {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "bootstrap$21", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(84, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$19() {
        Class<?>[] parameters = {b.class, int.class};
        return MethodType.methodType(char[].class, parameters);
    }

    /**
     * Maps a char to an int through cell 85, linked with handle$22 and type$20 like site$67.
     */
    private static int site$63(char c) {
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u4fd2", type$20()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(c);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Caches in cell 86 the bootstrap handle for site$63 and site$67; its bootstrap method is not in the files, so the lookup fails and the failure is kept.
     */
    private static MethodHandle handle$22() {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "bootstrap$22", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(86, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$20() {
        Class<?>[] parameters = {char.class};
        return MethodType.methodType(int.class, parameters);
    }

/*
 * Gives the crypto service class private static helpers, each making one typed call through a
 * CallSite that Linkage$.site builds from a MethodHandle, a caller lookup, a name string and a
 * MethodType. The call shapes include String to char[] or byte[], char tests, obtaining a Cipher
 * from a String, Cipher calls with a mode and Key or with a byte array, String splitting into
 * String[], and StringBuilder appends. Every helper reads and writes numbered cells in
 * Linkage$.cells: site helpers use the even-spread slots 87 to 122, and the handle helpers they
 * call use slots in the same range. The type helpers only build MethodType values read during
 * linking.
 */
/**
 * Implements Kura's CryptoService and SecurityService; the private static helpers below are shared
 * by every instance, because their cached links live in Linkage$.cells rather than in instance
 * fields.
 */

    // Each site method links its call site once, caches it (or the linkage error) in Linkage$.cells
    // under a fixed slot, and then invokes the linked target.
    private static char[] site$64(String text) {
        // Slot 87 belongs to this site alone; reusing a number taken by another site or handle
        // method would return that entry, so the CallSite or MethodHandle cast, or invokeExact,
        // would fail.
        Linkage$ linked = Linkage$.cells.get(87);
        // Linkage runs only while the slot reads null; the check and the keep are not under a lock
        // in this method, so concurrent first calls may each run the linking step.
        if (linked == null) {
            try {
                // handle$4() and type$5() are evaluated before Linkage$.site runs, so an error
                // resolving the handle is also caught below; MethodHandles.lookup() is taken
                // inside this class, giving a lookup with full access to its private members.
                linked = Linkage$.keep(87, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                // The error is kept in the same slot with a null value, so it is recorded there
                // instead of escaping from this method.
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            // invokeExact demands that the static types here equal the call site type exactly: a
            // String argument and a char[] result, which the direct cast supplies; widening
            // either, even to Object, raises WrongMethodTypeException.
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            // Every Throwable, including WrongMethodTypeException and errors thrown by the target,
            // goes to Linkage$.pass; the throw keyword lets the method compile without a return
            // after the catch.
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$65(String text) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                // Same linking pattern with handle$8 and type$1; the invokeExact below fixes the
                // call type as one String in, one String out.
                linked = Linkage$.keep(88, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The parameter stays a primitive char because type$21 declares char.class with a boolean
     * result; a boxed Character argument would not match invokeExact.
     */
    private static boolean site$66(char c) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                // Slot 89 holds this site, while handle$23 keeps its resolved handle in slot 90,
                // so the two caches fill and fail separately.
                linked = Linkage$.keep(89, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ua3a7", type$21()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(c);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Each handle method resolves a static bootstrap method of this class once and caches it.
    private static MethodHandle handle$23() {
        // A cached entry in slot 90 is returned at once, so the lookup below runs only for a null
        // slot; every site that calls handle$23 shares this one entry.
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                // findStatic searches only this class for a static method with exactly the type
                // from type$0(); all handle methods here use that same type, so a target with any
                // other signature fails with NoSuchMethodException.
                linked = Linkage$.keep(90,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u2c8d", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // findStatic reports absent or inaccessible methods as
                // ReflectiveOperationException subclasses such as NoSuchMethodException or
                // IllegalAccessException; Linkage$.failure converts them so the slot stores the
                // same kind of error value as the LinkageError branch.
                linked = Linkage$.keep(90, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        // Callers pass this result straight to Linkage$.site, so the cast assumes slot 90 was
        // filled by this method with a MethodHandle and not by another helper.
        return (MethodHandle) linked.get();
    }

    private static MethodType type$21() {
        // A fresh (char)boolean type is built on every call; it is read only while site$66 links.
        Class<?>[] parameters = {char.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static int site$67(char c) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u4fd2", type$20()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            // The primitive char argument and the int cast make the invokeExact type (char)int,
            // which type$20 must describe exactly.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(c);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links through handle$24 and type$22, so the shape is a char array plus an int index giving a
     * byte array.
     */
    private static byte[] site$68(char[] chars, int index) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92, Linkage$.site(handle$24(), MethodHandles.lookup(), "\u1f09", type$22()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            // Both arguments go through unchanged; the byte[] cast is part of the exact type, not
            // a conversion of the result.
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(chars, index);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$24() {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u8528", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(93, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$22() {
        // Parameter order char[] then int must match the argument order at site$68's invokeExact;
        // swapping them here alone would fail at call time.
        Class<?>[] parameters = {char[].class, int.class};
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Shares handle$25, name and type$23 with site$74, but links in its own slot 94, so the two
     * call sites are built and cached independently.
     */
    private static void site$69(Cipher cipher, int mode, Key key) throws InvalidKeyException {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94, Linkage$.site(handle$25(), MethodHandles.lookup(), "\u6c52", type$23()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }
        // The invokeExact below has no cast and stands as a statement, so its type ends in void as
        // type$23 requires; assigning its result would change the type and fail.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(cipher, mode, key);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 95 caches one MethodHandle reused by both site$69 and site$74, so a failed lookup here
     * affects both sites.
     */
    private static MethodHandle handle$25() {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u9896", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(95, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$23() {
        // Cipher, int, Key is the order both site$69 and site$74 pass their arguments in; it must
        // stay aligned with those calls.
        Class<?>[] parameters = {Cipher.class, int.class, Key.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The String goes through unchanged and the result is cast to Cipher, giving the exact type
     * (String)Cipher that type$24 builds.
     */
    private static Cipher site$70(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u3d29", type$24()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }
        try {
            return (Cipher) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Resolved once into slot 97 and shared by site$70 and site$75.
     */
    private static MethodHandle handle$26() {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u5ae6", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(97, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$24() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(Cipher.class, parameters);
    }

    /**
     * Links as (Cipher, byte[])byte[] via handle$27; site$76 uses the same handle, name and type
     * in its own slot 104.
     */
    private static byte[] site$71(Cipher cipher, byte[] input) throws IllegalBlockSizeException, BadPaddingException {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98, Linkage$.site(handle$27(), MethodHandles.lookup(), "\u3f2b", type$25()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(cipher, input);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$27() {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u46ec", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(99, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$25() {
        Class<?>[] parameters = {Cipher.class, byte[].class};
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Two Strings in, byte[] out, linked through handle$15 and type$13 in slot 100.
     */
    private static byte[] site$72(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100, Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Repeats site$64's handle, name and type in slot 101; the cached handle from handle$4 is
     * reused, but a separate call site is built for this slot.
     */
    private static char[] site$73(String text) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Mirrors site$69 in slot 102, so its call site is linked again even when slot 94 is already
     * filled.
     */
    private static void site$74(Cipher cipher, int mode, Key key) throws InvalidKeyException {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102, Linkage$.site(handle$25(), MethodHandles.lookup(), "\u6c52", type$23()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(cipher, mode, key);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Mirrors site$70 in slot 103 with the same handle, name and type.
     */
    private static Cipher site$75(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u3d29", type$24()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            return (Cipher) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Mirrors site$71 in slot 104; both reach the handle kept in slot 99.
     */
    private static byte[] site$76(Cipher cipher, byte[] input) throws IllegalBlockSizeException, BadPaddingException {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104, Linkage$.site(handle$27(), MethodHandles.lookup(), "\u3f2b", type$25()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(cipher, input);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * String in, byte[] out, linked through handle$28 and type$26 in slot 105.
     */
    private static byte[] site$77(String text) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105, Linkage$.site(handle$28(), MethodHandles.lookup(), "\u053b", type$26()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$28() {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ub783", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(106, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Differs from type$24 only in the byte[] return type; pairing type$26 with site$70 or site$75
     * would make invokeExact fail.
     */
    private static MethodType type$26() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(byte[].class, parameters);
    }

    private static char[] site$78(String text) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Linked through handle$7 with type$1, the same handle, name and type as site$85, but in slot
     * 108.
     */
    private static String site$79(String text) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Two Strings in, String[] out, through handle$29 and type$27; the cast to String[] is
     * required by the exact type.
     */
    private static String[] site$80(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109, Linkage$.site(handle$29(), MethodHandles.lookup(), "\uc0ec", type$27()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(109, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$29() {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u4cdd", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(110, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Built fresh on each call and read only while site$80 links; its order String, String must
     * match that call.
     */
    private static MethodType type$27() {
        Class<?>[] parameters = {String.class, String.class};
        return MethodType.methodType(String[].class, parameters);
    }

    private static char[] site$81(String text) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage$.keep(111, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(111, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The second parameter is declared Object, so any argument reaches invokeExact with static
     * type Object, matching Object.class in type$28; a narrower declared type would break the
     * exact match.
     */
    private static boolean site$82(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u18e3", type$28()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(112, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$30() {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ub851", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(113, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(113, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Used by both site$82 and site$87, so changing it changes the required call shape of both.
     */
    private static MethodType type$28() {
        Class<?>[] parameters = {String.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Two Strings and an int in, String[] out, linked through handle$31 in slot 114.
     */
    private static String[] site$83(String first, String second, int number) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114, Linkage$.site(handle$31(), MethodHandles.lookup(), "\u51e2", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(114, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second, number);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$31() {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u5f84", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(115, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(115, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The int stays primitive and last, matching the third argument of site$83; int.class cannot
     * be replaced by Integer.class without changing the call type.
     */
    private static MethodType type$29() {
        Class<?>[] parameters = {String.class, String.class, int.class};
        return MethodType.methodType(String[].class, parameters);
    }

    private static char[] site$84(String text) {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(116, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same handle, name and type as site$79, but cached separately in slot 117.
     */
    private static String site$85(String text) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(117, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static char[] site$86(String text) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(118, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linkage as site$82 in slot 119; both share the handle cached in slot 113.
     */
    private static boolean site$87(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage$.keep(119, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u18e3", type$28()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(119, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The builder and String go to the target unchanged, and the StringBuilder it returns is
     * passed back as is; the cast is needed for invokeExact.
     */
    private static StringBuilder site$88(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage$.keep(120, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(120, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Identical linkage to site$88, using handle$2 and type$3, but held in slot 121.
     */
    private static StringBuilder site$89(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage$.keep(121, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(121, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Takes a char array instead of a String and links through handle$32 and type$30 in slot 122,
     * the highest slot these helpers use.
     */
    private static StringBuilder site$90(StringBuilder builder, char[] chars) {
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage$.keep(122, Linkage$.site(handle$32(), MethodHandles.lookup(), "\ud2c6", type$30()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(122, null, error);
            }
        }
        try {
            // The StringBuilder and char[] static types plus the cast fix the exact type that
            // type$30 must match.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, chars);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

/*
 * Routes a set of calls through lazily linked method handles and call sites, and caches the
 * outcome of each link in a shared array of cells. Each site$N helper reads its own cell and, on
 * first use, asks a handle$N bootstrap handle for a CallSite under a name and a MethodType from a
 * type$N helper. It stores that site, or the LinkageError met while linking, with a
 * compare-and-set. It then invokes the site's target exactly with its own arguments. Because both
 * successes and failures are kept, each site links at most once per successful store, and a failed
 * link fails the same way on every later call.
 */
/**
 * Besides the nested cache, the members shown are private static helpers, so the CryptoService and
 * SecurityService methods reach them only from within this class.
 */

    // Cache of lazily linked handles and call sites, or of the error met while linking them.
    private static final class Linkage$ {

        /**
         * One slot per linked item, indexed by a fixed number that each helper owns; the helpers
         * here use 123 through 155, so the length of 156 must stay above the largest index in use
         * or get and compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(156);

        /**
         * Holds the linked MethodHandle or CallSite when linking succeeded, and is null when error
         * is set.
         */
        final Object value;

        /**
         * Non-null only when linking failed; get prefers it over value, so a cell carrying an
         * error never hands out a result.
         */
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // Stores the first result for a cell; later callers get the one already kept.
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // compareAndSet succeeds only on an empty slot, so when two threads link the same cell
            // at once both may run the lookup or bootstrap, but only the first stored Linkage$
            // survives and the other result is dropped.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            // Reading back the slot rather than returning the new object makes every caller,
            // winner or loser of the race, use the same stored result.
            return cells.get(cell);
        }

        Object get() {
            // The same stored error instance is thrown on each call, so a cell that failed once
            // keeps failing without retrying the link.
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap handle with arguments ordered as lookup, name and MethodType, which is
         * how every caller here passes them, and checks the result before it is cached.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The callers later use invokeExact, which needs the target's type to match the
                // call exactly, so a mismatch is caught here at link time rather than on first
                // invocation; arguments[2] must be the requested MethodType.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error rethrown) {
                throw rethrown;
            } catch (Throwable delivered) {
                // Anything else, such as the ClassCastException or WrongMethodTypeException raised
                // above, becomes a BootstrapMethodError; that is a LinkageError, so the callers'
                // catch blocks store it in the cell.
                throw new BootstrapMethodError(delivered);
            }
        }

        /**
         * Like site, but for a bootstrap that yields a plain value, where arguments[2] is expected
         * to be a Class rather than a MethodType.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // A bootstrap that cannot take at least a Lookup and a name as its first two
                // parameters is rejected before it is run.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity for arguments[2] with invoke converts it to
                // that class, so a value of the wrong type throws ClassCastException, which the
                // catch below wraps in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error rethrown) {
                throw rethrown;
            } catch (Throwable delivered) {
                throw new BootstrapMethodError(delivered);
            }
        }

        /**
         * Turns a checked reflection failure into the LinkageError that the cells store, so handle
         * lookups fail with the same kinds of error as the JVM's own linking.
         */
        static LinkageError failure(ReflectiveOperationException reflection) {
            // A cause that is already a LinkageError is returned as it is, so the original error
            // type and stack trace are kept.
            if (reflection.getCause() instanceof LinkageError) {
                return (LinkageError) reflection.getCause();
            }
            // IncompatibleClassChangeError is the default for any other subclass, for example a
            // ClassNotFoundException, which none of the checks below matches.
            LinkageError result = new IncompatibleClassChangeError(reflection.getMessage());
            if (reflection instanceof IllegalAccessException) {
                result = new IllegalAccessError(reflection.getMessage());
            }
            if (reflection instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(reflection.getMessage());
            }
            if (reflection instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(reflection.getMessage());
            }
            // The cause is chained when present, otherwise the reflection exception itself, so the
            // error always carries the underlying failure in its chain.
            result.initCause(reflection.getCause() == null ? reflection : reflection.getCause());
            return result;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast is erased at run time, so the original throwable leaves as it is,
            // checked or not; callers write throw pass(...) so the compiler treats the path as
            // ending, although this method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Finds, once, a static method of this class under the given name and the type from type$0,
     * for use as the bootstrap of site$103 and site$113.
     */
    private static MethodHandle handle$32() {
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try {
                // findStatic throws ReflectiveOperationException subclasses when the method is
                // absent or inaccessible, and these are mapped to LinkageErrors before caching.
                linked = Linkage$.keep(123, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u6bd6", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(123, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                // LinkageErrors raised directly, for example while building the MethodType or
                // initialising a class, are cached as they are.
                linked = Linkage$.keep(123, null, error);
            }
        }
        // When the cell holds an error, get throws it here, so both the first caller and later
        // callers see the same failure.
        return (MethodHandle) linked.get();
    }

    /**
     * Describes a call that takes a StringBuilder and a char array and returns a StringBuilder;
     * this must match the static types used with invokeExact in site$103 and site$113.
     */
    private static MethodType type$30() {
        Class<?>[] parameters = { StringBuilder.class, char[].class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Every site$N method below follows this pattern: read its own cell, link on a miss, then
     * invoke the target exactly; distinct cell numbers mean that sites sharing the same bootstrap,
     * name and type still link and cache separately.
     */
    private static StringBuilder site$91(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(124);
        if (linked == null) {
            try {
                // Only LinkageError is caught, which covers the BootstrapMethodError made by site
                // and any error cached by handle$2; other Errors escape uncached, so the next call
                // tries to link again.
                linked = Linkage$.keep(124, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(124, null, error);
            }
        }
        try {
            // invokeExact takes its signature from the argument types and the cast, here
            // (StringBuilder, String) returning StringBuilder; changing the cast or a parameter
            // type makes the call throw WrongMethodTypeException, even though site checked the
            // target against type$3.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            // Exceptions from the target leave unchanged and undeclared through pass.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same pattern with a single StringBuilder argument and a String result, linked through
     * handle$1 and type$2 in cell 125.
     */
    private static String site$92(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(125);
        if (linked == null) {
            try {
                linked = Linkage$.keep(125, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(125, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same link request as site$91 in a separate cell, so its CallSite is bootstrapped on its own
     * first use.
     */
    private static StringBuilder site$93(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(126);
        if (linked == null) {
            try {
                linked = Linkage$.keep(126, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(126, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Takes and returns a String; linked through handle$0 with type$1, and cells 130, 140, 143 and
     * 151 repeat this request independently.
     */
    private static String site$94(String text) {
        Linkage$ linked = Linkage$.cells.get(127);
        if (linked == null) {
            try {
                linked = Linkage$.keep(127, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(127, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$95(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(128);
        if (linked == null) {
            try {
                linked = Linkage$.keep(128, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(128, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$96(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(129);
        if (linked == null) {
            try {
                linked = Linkage$.keep(129, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(129, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$97(String text) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try {
                linked = Linkage$.keep(130, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(130, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Two String arguments and a String array result, linked through handle$29 and type$27; the
     * (String[]) cast is part of the exact call type.
     */
    private static String[] site$98(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage$.keep(131, Linkage$.site(handle$29(), MethodHandles.lookup(), "\uc0ec", type$27()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(131, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The boolean cast makes invokeExact expect a primitive boolean return, so a target returning
     * Boolean would not match.
     */
    private static boolean site$99(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage$.keep(132, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u18e3", type$28()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(132, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The third argument is a primitive int in the exact call type, so callers passing it boxed
     * would select a different signature.
     */
    private static String[] site$100(String first, String second, int count) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage$.keep(133, Linkage$.site(handle$31(), MethodHandles.lookup(), "\u51e2", type$29()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(133, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second, count);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$101(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage$.keep(134, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(134, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$102(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(135);
        if (linked == null) {
            try {
                linked = Linkage$.keep(135, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(135, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The one site kind linked through handle$32, whose bootstrap is found by findStatic, and
     * type$30; if that lookup failed, the same cached LinkageError surfaces here too and is stored
     * in cell 136.
     */
    private static StringBuilder site$103(StringBuilder builder, char[] chars) {
        Linkage$ linked = Linkage$.cells.get(136);
        if (linked == null) {
            try {
                linked = Linkage$.keep(136, Linkage$.site(handle$32(), MethodHandles.lookup(), "\ud2c6", type$30()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(136, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, chars);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$104(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(137);
        if (linked == null) {
            try {
                linked = Linkage$.keep(137, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(137, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$105(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(138);
        if (linked == null) {
            try {
                linked = Linkage$.keep(138, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(138, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$106(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(139);
        if (linked == null) {
            try {
                linked = Linkage$.keep(139, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(139, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$107(String text) {
        Linkage$ linked = Linkage$.cells.get(140);
        if (linked == null) {
            try {
                linked = Linkage$.keep(140, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(140, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$108(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(141);
        if (linked == null) {
            try {
                linked = Linkage$.keep(141, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(141, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$109(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(142);
        if (linked == null) {
            try {
                linked = Linkage$.keep(142, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(142, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$110(String text) {
        Linkage$ linked = Linkage$.cells.get(143);
        if (linked == null) {
            try {
                linked = Linkage$.keep(143, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(143, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$111(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(144);
        if (linked == null) {
            try {
                linked = Linkage$.keep(144, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(144, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$112(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(145);
        if (linked == null) {
            try {
                linked = Linkage$.keep(145, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(145, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Identical link request to site$103 but kept in cell 146, so it links separately and never
     * reuses that site.
     */
    private static StringBuilder site$113(StringBuilder builder, char[] chars) {
        Linkage$ linked = Linkage$.cells.get(146);
        if (linked == null) {
            try {
                linked = Linkage$.keep(146, Linkage$.site(handle$32(), MethodHandles.lookup(), "\ud2c6", type$30()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(146, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, chars);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$114(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(147);
        if (linked == null) {
            try {
                linked = Linkage$.keep(147, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(147, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$115(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(148);
        if (linked == null) {
            try {
                linked = Linkage$.keep(148, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(148, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$116(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(149);
        if (linked == null) {
            try {
                linked = Linkage$.keep(149, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(149, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$117(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(150);
        if (linked == null) {
            try {
                linked = Linkage$.keep(150, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(150, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$118(String text) {
        Linkage$ linked = Linkage$.cells.get(151);
        if (linked == null) {
            try {
                linked = Linkage$.keep(151, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(151, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Returns a char array in the exact call type; linked through handle$4 and type$5 in cell 152.
     */
    private static char[] site$119(String text) {
        Linkage$ linked = Linkage$.cells.get(152);
        if (linked == null) {
            try {
                linked = Linkage$.keep(152, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(152, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$120(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(153);
        if (linked == null) {
            try {
                linked = Linkage$.keep(153, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(153, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Only call with no result; it uses type$31, whose void return matches invoking the target as
     * a statement.
     */
    private static void site$121(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(154);
        if (linked == null) {
            try {
                linked = Linkage$.keep(154, Linkage$.site(handle$33(), MethodHandles.lookup(), "\ub373", type$31()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(154, null, error);
            }
        }
        // Using the invokeExact result, even by assigning it, would change the call's return type
        // from void and break the exact match with type$31.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same lookup pattern as handle$32 under a different method name, kept in cell 155, the last
     * slot of the array.
     */
    private static MethodHandle handle$33() {
        Linkage$ linked = Linkage$.cells.get(155);
        if (linked == null) {
            try {
                linked = Linkage$.keep(155, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u8dda", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(155, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(155, null, error);
            }
        }
        // A cached lookup failure is rethrown here and then cached again by site$121 in its own
        // cell 154.
        return (MethodHandle) linked.get();
    }

    /**
     * Two Strings and no result, matching the arguments of site$121.
     */
    private static MethodType type$31() {
        Class<?>[] parameters = { String.class, String.class };
        return MethodType.methodType(void.class, parameters);
    }
}
