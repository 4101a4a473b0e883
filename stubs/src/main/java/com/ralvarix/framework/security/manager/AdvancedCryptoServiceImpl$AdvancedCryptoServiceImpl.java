/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package com.ralvarix.framework.security.manager;

public final class AdvancedCryptoServiceImpl$AdvancedCryptoServiceImpl {

    public static String 뵔(String text) {
        return text;
    }
}
