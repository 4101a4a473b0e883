package unnamed;

public final class Pair {

    public String key;
    public Object value;
}
