/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package com.ralvarix.framework.security.manager;

public final class AdvancedCryptoServiceImpl$CryptoServiceImpl {

    public static String 竄(String text) {
        return text;
    }

    public static String 蠵(String text) {
        return text;
    }
}
