// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// a named font family with its regular, bold and italic typefaces.
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

public class FontFamily {

    private final String name;
    private final Typeface defaultTypeface;
    private Typeface boldTypeface;
    private Typeface italicTypeface;
    private Typeface boldItalicTypeface;

    public FontFamily(String name, Typeface defaultTypeface) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    public Typeface getBoldTypeface() {
        return boldTypeface != null ? boldTypeface : defaultTypeface;
    }

    public void setBoldTypeface(Typeface boldTypeface) {
        this.boldTypeface = boldTypeface;
    }

    public Typeface getItalicTypeface() {
        return italicTypeface != null ? italicTypeface : defaultTypeface;
    }

    public void setItalicTypeface(Typeface italicTypeface) {
        this.italicTypeface = italicTypeface;
    }

    public Typeface getBoldItalicTypeface() {
        return boldItalicTypeface != null ? boldItalicTypeface : getBoldTypeface();
    }

    public void setBoldItalicTypeface(Typeface boldItalicTypeface) {
        this.boldItalicTypeface = boldItalicTypeface;
    }

    @Override
    public String toString() {
        return "FontFamily " + name;
    }
}
