package unnamed;

public final class g {

    public String name;
    public String[] value;
}
