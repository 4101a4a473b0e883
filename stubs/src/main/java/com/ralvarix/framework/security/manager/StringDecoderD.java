/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package com.ralvarix.framework.security.manager;

public final class StringDecoderD {

    public static String decrypt(String text) {
        return text;
    }
}
