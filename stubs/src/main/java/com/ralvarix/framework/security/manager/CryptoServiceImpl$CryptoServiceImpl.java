/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package com.ralvarix.framework.security.manager;

public final class CryptoServiceImpl$CryptoServiceImpl {

    public static String व(String text) {
        return text;
    }

    public static String ꪵ(String text) {
        return text;
    }
}
