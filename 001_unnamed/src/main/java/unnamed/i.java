package unnamed;

public final class i {

    public String m;
    public Object a;
}
