package app.registry;

public final class OneTypeRegistrarTwo implements o4.d_2 {
    public static final OneTypeRegistrarTwo INSTANCE = new OneTypeRegistrarTwo();

    static {
        // Runs once, at class initialization, with argument 1.
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(1, m0_2.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) {
        // Always throws; context is unused.
        throw D.h0_2.f(object);
    }
}
