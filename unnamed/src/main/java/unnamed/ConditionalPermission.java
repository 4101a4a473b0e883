/*
 * Plain holder pairing an access value with permission and condition arrays.
 */
package unnamed;

public final class ConditionalPermission {

    public String access;
    public PolicyPermission[] permissions;
    public PolicyCondition[] conditions;
}
