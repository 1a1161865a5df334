package app.registry;

public final class k0_2 implements n0_2 {
    public final int tag;
    public final m0_2 intEncoding;

    public k0_2(int tag, m0_2 intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public m0_2 intEncoding() {
        return intEncoding;
    }
}
