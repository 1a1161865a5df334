package contexts;

/** Marker for an element of a call context. */
public interface ContextElement {
}
