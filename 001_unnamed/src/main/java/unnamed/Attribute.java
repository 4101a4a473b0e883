package unnamed;

public final class Attribute {

    public String name;
    public String[] value;
}
