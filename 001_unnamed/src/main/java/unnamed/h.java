package unnamed;

public final class h {

    public String l;
    public f[] a;
    public g[] a_3;
}
