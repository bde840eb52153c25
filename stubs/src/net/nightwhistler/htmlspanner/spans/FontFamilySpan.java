// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// draws text in a font family's regular, bold, italic or bold-italic typeface.
package net.nightwhistler.htmlspanner.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import net.nightwhistler.htmlspanner.FontFamily;

public class FontFamilySpan extends MetricAffectingSpan {

    private final FontFamily fontFamily;
    private final boolean bold;
    private final boolean italic;

    public FontFamilySpan(FontFamily fontFamily, boolean bold, boolean italic) {
        this.fontFamily = fontFamily;
        this.bold = bold;
        this.italic = italic;
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        Typeface typeface;
        if (bold && italic) {
            typeface = fontFamily.getBoldItalicTypeface();
        } else if (bold) {
            typeface = fontFamily.getBoldTypeface();
        } else if (italic) {
            typeface = fontFamily.getItalicTypeface();
        } else {
            typeface = fontFamily.getDefaultTypeface();
        }
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // A family without its own bold or italic face gets them drawn.
        if (bold && typeface == fontFamily.getDefaultTypeface()) {
            paint.setFakeBoldText(true);
        }
        if (italic && typeface == fontFamily.getDefaultTypeface()) {
            paint.setTextSkewX(-0.25f);
        }
    }
}
