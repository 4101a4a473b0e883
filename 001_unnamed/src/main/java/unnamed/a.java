package unnamed;

/**
 * The two pairs of values that the environment check compares: the security policy fingerprint
 * read now (a) and the one stored (b), the command line fingerprint read now (c) and the one
 * stored (d).
 */
public final class a {

    public char[] a;
    public char[] b;
    public char[] c;
    public char[] d;
}
