package y0;

/**
 * Emoji metadata table read from a font: k0 is the buffer, X the table start, Y the vtable start
 * and Z the vtable size.
 */
public final class b_2 {
    public Object k0;
    public int X;
    public int Y;
    public int Z;
}
