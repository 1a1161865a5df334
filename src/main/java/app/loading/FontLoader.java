/*
 * Holds what one load needs: a context, the config and the requested File. fetchFonts does no
 * lookup beyond checking that file on disk, and finish clears the listener so later results go
 * nowhere.
 */
package app.loading;

import android.content.Context;
import android.net.Uri;

import app.fontconfig.Config;
import app.fonts.FontInfo;
import app.registry.ResultListener;

import java.io.File;

/**
 * Loads the font file it was asked for and reports to listener (TaskRunner's default kind);
 * listener is read and dropped under lock.
 */
public class FontLoader {
    /**
     * Guards listener only; the other fields are final and are read without it.
     */
    public final Object lock = new Object();
    public ResultListener listener;
    public final Context context;
    public final Config config;
    public final File request;

    public FontLoader(Context context, Config config, File request, ResultListener listener) {
        this.context = context;
        this.config = config;
        this.request = request;
        this.listener = listener;
    }

    // Status 0 with the file's uri when the requested file is there, 1 without a uri when not.
    public FontInfo fetchFonts() {
        // isFile is false both for a missing path and for a directory, and both give status 1.
        if (request.isFile()) {
            return new FontInfo(0, Uri.fromFile(request));
        }
        return new FontInfo(1, null);
    }

    /**
     * A second call changes nothing, because listener is already null.
     */
    public void finish() {
        synchronized (lock) {
            listener = null;
        }
    }
}
