package unnamed;

public final class f {

    public String qName;
    public String k;
}
