package unnamed;

public final class Element {

    public String name;
    public Child[] children;
    public Attribute[] attributes;
}
