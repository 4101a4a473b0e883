package unnamed;

/**
 * The two pairs of values that the environment check compares: the security policy fingerprint
 * read now and the one stored, the command line fingerprint read now and the one stored.
 */
public final class Fingerprints {

    public char[] policy;
    public char[] storedPolicy;
    public char[] commandLine;
    public char[] storedCommandLine;
}
