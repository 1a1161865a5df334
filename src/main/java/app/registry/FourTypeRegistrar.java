package app.registry;

public final class FourTypeRegistrar implements o4.d_2 {
    public static final FourTypeRegistrar INSTANCE = new FourTypeRegistrar();

    static {
        // Runs once, at class initialization, with arguments 1 to 4.
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(1, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(2, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(3, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(4, m0_2.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) {
        // Always throws; context is unused.
        throw D.h0_2.f(object);
    }
}
