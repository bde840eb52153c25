// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// resolves CSS font-family names to the system's serif, sans-serif and monospace typefaces.
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

public class SystemFontResolver implements FontResolver {

    private FontFamily defaultFont = new FontFamily("default", Typeface.DEFAULT);
    private FontFamily serifFont = new FontFamily("serif", Typeface.SERIF);
    private FontFamily sansSerifFont = new FontFamily("sans-serif", Typeface.SANS_SERIF);
    private final FontFamily monoSpaceFont = new FontFamily("monospace", Typeface.MONOSPACE);

    @Override
    public FontFamily getDefaultFont() {
        return defaultFont;
    }

    public void setDefaultFont(FontFamily defaultFont) {
        this.defaultFont = defaultFont;
    }

    @Override
    public FontFamily getSerifFont() {
        return serifFont;
    }

    public void setSerifFont(FontFamily serifFont) {
        this.serifFont = serifFont;
    }

    @Override
    public FontFamily getSansSerifFont() {
        return sansSerifFont;
    }

    public void setSansSerifFont(FontFamily sansSerifFont) {
        this.sansSerifFont = sansSerifFont;
    }

    @Override
    public FontFamily getMonoSpaceFont() {
        return monoSpaceFont;
    }

    /**
     * Takes the first name of a comma-separated list; unknown names give the default font.
     */
    @Override
    public FontFamily getFont(String name) {
        if (name == null) {
            return defaultFont;
        }
        // Only the first listed name is tried here, while htmlspanner's SystemFontResolver tries
        // each name in turn and takes the first one it resolves.
        String first = name.split(",")[0].trim().replace("\"", "").replace("'", "").toLowerCase();
        FontFamily found = resolveFont(first);
        return found != null ? found : defaultFont;
    }

    protected FontFamily resolveFont(String name) {
        if (name.equals("serif")) return serifFont;
        if (name.equals("sans-serif")) return sansSerifFont;
        if (name.equals("monospace")) return monoSpaceFont;
        return null;
    }
}
