/*
 * Plain holder of a debug flag, conditional permissions and fingerprint characters.
 */
package unnamed;

public final class SecurityOptions {

    public boolean debug;
    public ConditionalPermission[] conditionalPermissions;
    public char[] fingerprint;
}
