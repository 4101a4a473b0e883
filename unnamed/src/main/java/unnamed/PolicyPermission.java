/*
 * Plain holder of two public strings, qName and name, without behavior.
 */
package unnamed;

public final class PolicyPermission {

    public String qName;
    public String name;
}
