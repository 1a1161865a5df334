/*
 * Constant holder with no instances; TYPE_ID is a compile-time constant, so its value is inlined
 * where it is used.
 */
package registry;

/** A registered type; TYPE_ID identifies it. */
public final class RegisteredType {
    public static final int TYPE_ID = 6;

    private RegisteredType() {
    }
}
