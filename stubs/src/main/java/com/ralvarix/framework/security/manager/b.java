/*
 * Stand-in for the key check that KeyChecker.verifyKey calls, which the first commit does not hold.
 * Its logic is not in the files, and a check of this kind stays in force: it always refuses.
 */
package com.ralvarix.framework.security.manager;

import java.security.GeneralSecurityException;

public final class b {

    private b() {
    }

    public static char[] a(char[] key) throws GeneralSecurityException {
        throw new GeneralSecurityException("key refused: the key check is not in this build");
    }

    public static void a(char[] expected, char[] key) throws GeneralSecurityException {
        throw new GeneralSecurityException("key refused: the key check is not in this build");
    }
}
