/*
 * Both fields are final, so a loaded font's typeface and metadata are fixed once built; nothing
 * checks that either is non-null.
 */
package app.emoji;

import android.graphics.Typeface;

/**
 * A loaded emoji font: its typeface and the metadata table read from its file.
 */
public final class EmojiFont {
    public final Typeface typeface;
    public final y0.MetadataTable metadata;

    public EmojiFont(Typeface typeface, y0.MetadataTable metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
