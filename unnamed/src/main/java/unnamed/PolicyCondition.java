/*
 * Plain holder: a condition name with its array of string values.
 */
package unnamed;

public final class PolicyCondition {

    public String name;
    public String[] value;
}
