/*
 * Drives FontLoader inline through TaskRunner kind 99 and records what its ResultListener
 * receives, either a loaded EmojiFont or failure messages. Every run is expected to clear the
 * loader's listener afterwards.
 */
package app.broadcast;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import app.emoji.EmojiFont;
import app.fontconfig.Config;
import app.fonts.FontInfo;
import app.loading.FontLoader;
import app.registry.ResultListener;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class FontLoadingTest {
    final List<Object> got = new ArrayList<>();
    final ResultListener l = new ResultListener() {
        public void onSuccess(EmojiFont e) { got.add(e); }
        public void onFailure(Throwable t) { got.add(t.getMessage()); }
    };
    final Context c = RuntimeEnvironment.getApplication();
    final File f = new File(c.getFilesDir(), "e.ttf");

    static FontLoader run(FontLoader loader) {
        new TaskRunner(99, loader).run();
        return loader;
    }

    @Test
    public void loadsFont() throws Exception {
        // Absolute puts leave the position alone. These values are big-endian, the ByteBuffer
        // default, and only the puts on the next line are little-endian.
        ByteBuffer b = ByteBuffer.allocate(68).putShort(4, (short) 1).putInt(12, 1835365473).putInt(20, 28)
                .putInt(40, 1).putInt(44, 1164798569).putInt(48, 28);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(56, 8).putShort(60, (short) 4).putInt(64, 4);
        Files.write(f.toPath(), b.array());
        assertNull(run(new FontLoader(c, new Config(), f, l)).listener);
        EmojiFont e = (EmojiFont) got.get(0);
        ShadowLegacyTypeface t = Shadow.extract(e.typeface);
        // The expected numbers match the bytes: 56 is the 28 at offset 20 plus the 28 at offset
        // 48, 64 adds the 8 stored at 56, 60 subtracts the 4 stored at 64, and 4 is the short at
        // 60.
        assertEquals("64 60 4 e.ttf", e.metadata.tableStart + " " + e.metadata.vtableStart + " "
                + e.metadata.vtableSize + " " + t.getFontDescription().getFamilyName());
    }

    @Test
    public void failures() {
        assertNull(run(new FontLoader(c, new Config(), f, l)).listener);
        for (ResultListener r : new ResultListener[] {l, null}) {
            // With listener l, the override records "fetch" and points at f, which this test never
            // writes, so opening fails. With a null listener the override is never called, hence
            // the single "fetch".
            assertNull(run(new FontLoader(c, new Config(), f, r) {
                public FontInfo fetchFonts() {
                    got.add("fetch");
                    return new FontInfo(0, Uri.fromFile(request));
                }
            }).listener);
        }
        assertEquals("[fetchFonts result is not OK. (1), fetch, Unable to open file.]", got.toString());
    }
}
