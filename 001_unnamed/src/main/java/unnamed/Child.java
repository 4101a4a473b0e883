package unnamed;

public final class Child {

    public String qName;
    public String value;
}
