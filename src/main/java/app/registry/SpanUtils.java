package app.registry;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public abstract class SpanUtils {
    // Replaces any span of the same type with identical bounds and flags before setting the new one.
    public static void setUniqueSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        // getSpans also returns overlapping spans, so exact bounds are checked; the array is
        // separate, so removing spans inside the loop leaves it unchanged.
        Object[] spans = spannableStringBuilder.getSpans(start, end, span.getClass());
        int count = spans.length;
        int index = 0;
        while (index < count) {
            Object existing = spans[index];
            // The same flags value that setSpan uses below.
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannableStringBuilder.removeSpan(existing);
            }
            ++index;
        }
        spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
