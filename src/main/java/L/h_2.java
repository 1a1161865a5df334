package L;

// Holds the main-looper executor.
public abstract class h_2 {
    public static volatile d_2 a;
}
