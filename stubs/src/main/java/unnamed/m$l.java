/*
 * Stand-in for a hidden-string decoder of the first commit, which does not hold it: it hands its text
 * back unchanged and decodes nothing.
 */
package unnamed;

public final class m$l {

    public static String 롗(String text) {
        return text;
    }
}
