package app.registry;

public abstract class SixTableLookup {
    // Returns the value whose zero-based position equals the argument, or 1 when none matches.
    public static int lookupByPredecessor(int outerIndex) {
        // Each value is its position plus one, so 0 gives 1, 5 gives 6, and any other input gives
        // 1.
        int[] values = new int[]{1, 2, 3, 4, 5, 6};
        int count = values.length;
        int index = 0;
        while (index < count) {
            int value = values[index];
            int ordinal = value - 1;
            if (value != 0) {
                if (ordinal == outerIndex) {
                    return value;
                }
                ++index;
                continue;
            }
            throw null;
        }
        return 1;
    }
}
