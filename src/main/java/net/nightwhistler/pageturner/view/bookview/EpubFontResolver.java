/*
 * Lets the current book's own fonts win over system fonts. loadEmbeddedFont copies a font resource
 * from the book Booker holds into the app's cache directory and builds a Typeface from that file.
 * The Typeface is stored under the lower-cased font name. resolveFont checks these fonts first and
 * otherwise falls back to SystemFontResolver. A font must be loaded before text that uses it is
 * rendered, and the map keeps its entries for as long as this resolver exists.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.content.Context;
import android.graphics.Typeface;

import net.nightwhistler.htmlspanner.FontFamily;
import net.nightwhistler.htmlspanner.SystemFontResolver;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves font names to the book's embedded fonts (from its @font-face rules) first, then to
 * the chosen default, serif and sans-serif families.
 */
public class EpubFontResolver extends SystemFontResolver {

    private final Map<String, FontFamily> embeddedFonts = new HashMap<String, FontFamily>();
    private final Booker booker;
    private final Context context;

    public EpubFontResolver(Booker booker, Context context) {
        this.booker = booker;
        this.context = context;
    }

    public void loadEmbeddedFont(String name, String resourceHref) {
        Book book = booker.getCurrentBook();
        if (book == null || name == null || resourceHref == null) {
            return;
        }
        // Quotes and directories are stripped: "'../fonts/Foo.ttf'" becomes "Foo.ttf". The first
        // resource whose href ends with it is used.
        String fileName = resourceHref.replace("\"", "").replace("'", "");
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        for (Resource resource : book.getResources().getAll()) {
            if (!resource.getHref().endsWith(fileName)) {
                continue;
            }
            try {
                // Typeface.createFromFile needs a file on disk. The name depends only on the font
                // file's name, so loading the same font again writes over the same file.
                File file = new File(context.getCacheDir(), "font_" + fileName);
                FileOutputStream out = new FileOutputStream(file);
                out.write(resource.getData());
                out.close();
                embeddedFonts.put(name.toLowerCase(), new FontFamily(name, Typeface.createFromFile(file)));
            } catch (IOException | RuntimeException e) {
                // On failure the name is not registered, so resolveFont falls back to system
                // fonts.
                e.printStackTrace();
            }
            return;
        }
    }

    @Override
    protected FontFamily resolveFont(String name) {
        // The lookup ignores case, so "Foo" and "foo" find the same font.
        FontFamily embedded = name == null ? null : embeddedFonts.get(name.toLowerCase());
        return embedded != null ? embedded : super.resolveFont(name);
    }
}
