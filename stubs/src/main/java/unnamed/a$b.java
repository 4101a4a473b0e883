/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package unnamed;

public final class a$b {

    public static String 皵(String text) {
        return text;
    }
}
