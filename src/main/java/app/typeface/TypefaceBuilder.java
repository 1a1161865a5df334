/*
 * Builds a Typeface from the path of a font file.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.fonts.FontInfo;

public abstract class TypefaceBuilder {
    // The Typeface of the first font's file.
    public static Typeface build(Context context, FontInfo[] fonts, int style) {
        // Only fonts[0] is read; context and style go unused, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return Typeface.createFromFile(fonts[0].uri.getPath());
    }
}
