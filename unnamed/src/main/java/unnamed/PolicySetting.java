/*
 * Plain holder pairing a setting name with an untyped Object value.
 */
package unnamed;

public final class PolicySetting {

    public String name;
    public Object value;
}
