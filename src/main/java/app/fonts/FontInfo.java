/*
 * FontLoader.fetchFonts builds both cases, and uri is null whenever statusCode is non-zero.
 */
package app.fonts;

import android.net.Uri;

/**
 * A fetched font: statusCode 0 with the font file's uri, or a non-zero code and no uri.
 */
public final class FontInfo {
    public final int statusCode;
    public final Uri uri;

    public FontInfo(int statusCode, Uri uri) {
        this.statusCode = statusCode;
        this.uri = uri;
    }
}
