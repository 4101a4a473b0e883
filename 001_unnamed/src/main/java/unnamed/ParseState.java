package unnamed;

public final class ParseState {

    public boolean complete;
    public Element[] roots;
    public char[] buffer;
}
