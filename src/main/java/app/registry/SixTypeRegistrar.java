package app.registry;

public final class SixTypeRegistrar implements o4.d_2 {
    public static final SixTypeRegistrar INSTANCE = new SixTypeRegistrar();

    static {
        // Runs once, at class initialization, with arguments 1 to 6 in order.
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(1, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(2, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(3, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(4, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(5, m0_2.DEFAULT)));
        w.k0_2.e(w.k0_2.a(n0_2.class, new k0_2(6, m0_2.DEFAULT)));
    }

    @Override
    public final void a(Object object, Object context) {
        // Always throws what D.h0_2.f returns; context is unused.
        throw D.h0_2.f(object);
    }
}
