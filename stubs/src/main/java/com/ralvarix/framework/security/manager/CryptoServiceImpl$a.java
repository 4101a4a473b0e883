/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package com.ralvarix.framework.security.manager;

public final class CryptoServiceImpl$a {

    public static String 䖊(String text) {
        return text;
    }
}
