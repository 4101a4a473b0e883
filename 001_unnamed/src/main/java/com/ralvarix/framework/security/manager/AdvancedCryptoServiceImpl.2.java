package com.ralvarix.framework.security.manager;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.security.SecurityService;

public final class AdvancedCryptoServiceImpl implements CryptoService, SecurityService {
	private static final String b = site$1(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""));
	// Path of the store file: base directory, separator and file name.
	private static final String c = site$2(site$3(site$4(new StringBuilder(site$5(AdvancedCryptoServiceImpl.b)),
			File.separator),
			CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")));

	// Lazily filled cache of the call sites created by the bootstrap methods below.
	private static transient volatile Object[] 䕙;

    private void a(final String alias,
            final char[] value)
            throws KuraException {
        try {
            if (false) {
                throw (IOException) null;
            }
            char[] pwd = this.getKeyStorePassword(alias);

            // Current decrypted content of the store file; empty when it cannot be read.
            String encryptedKeystore;
            try {
                if (false) {
                    throw (IOException) null;
                }
                String keyStoreContent = site$85(c);
                encryptedKeystore = new String(this.b(site$86(keyStoreContent)));
            } catch (IOException e) {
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
            site$121(c, new String(keyStoreEncryptedPwd));
        } catch (IOException e) {
            throw new KuraException(KuraErrorCode.STORE_ERROR);
        }
    }

    private void b(final String alias, final char[] value) throws KuraException {
        a(alias, value);
    }

	// Bootstrap methods: each builds and caches one constant call site.
	private static Object 径(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[21] == null)
		䕙[21] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[21];
	}

	private static Object 롑(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[7] == null)
		䕙[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[7];
	}

	private static Object 쭨(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[25] == null)
		䕙[25] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type).asType(type));
	return 䕙[25];
	}

	private static Object 큪(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[15] == null)
		䕙[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[15];
	}

	private static Object ﭯ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[20] == null)
		䕙[20] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type).asType(type));
	return 䕙[20];
	}

	private static Object 퇨(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[18] == null)
		䕙[18] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return 䕙[18];
	}

	private static Object ⲍ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[31] == null)
		䕙[31] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type).asType(type));
	return 䕙[31];
	}

	private static Object 叢(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[16] == null)
		䕙[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[16];
	}

	private static Object 緖(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[27] == null)
		䕙[27] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return 䕙[27];
	}

	private static Object 㺈(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[6] == null)
		䕙[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[6];
	}

	private static Object 嫦(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[12] == null)
		䕙[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return 䕙[12];
	}

	private static Object 홸(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[8] == null)
		䕙[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[8];
	}

	private static Object 랃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[14] == null)
		䕙[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[14];
	}

	private static Object 毖(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[33] == null)
		䕙[33] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ("")), CryptoServiceImpl$AdvancedCryptoServiceImpl.Δ(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[33];
	}

	private static Object 䪃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[1] == null)
		䕙[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[1];
	}

	private static Object 䳝(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[29] == null)
		䕙[29] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[29];
	}

	private static Object ﺺ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[9] == null)
		䕙[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type).asType(type));
	return 䕙[9];
	}

	private static Object 跚(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[32] == null)
		䕙[32] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔("")), AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl.뵔(""), type).asType(type));
	return 䕙[32];
	}

	private static Object 챒(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[28] == null)
		䕙[28] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CryptoServiceImpl$CryptoServiceImpl.ꪵ("")), CryptoServiceImpl$CryptoServiceImpl.ꪵ(""), type.dropParameterTypes(0, 1)).asType(type));
	return 䕙[28];
	}

	private static Object 蔨(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (䕙 == null)䕙 = new Object[34];
		if (䕙[3] == null)
		䕙[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdvancedCryptoServiceImpl$CryptoServiceImpl.竄("")), AdvancedCryptoServiceImpl$CryptoServiceImpl.竄(""), type).asType(type));
	return 䕙[3];
	}
}
