package unnamed;

public final class l {

    public boolean b;
    public h[] a;
    public char[] g;
}
