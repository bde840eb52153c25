// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// the style of an element. A Style is not changed in place: each setter returns a changed copy.
package net.nightwhistler.htmlspanner.style;

import net.nightwhistler.htmlspanner.FontFamily;

/**
 * Holds ten properties, each null until set. Each setter copies all ten into a new Style and
 * changes only the copy, so a Style passed between handlers is never altered by them. The
 * library's Style carries more properties than this stub, such as a top margin and borders, and
 * those cannot be set here.
 */
public class Style {

    public enum TextAlignment { LEFT, CENTER, RIGHT, JUSTIFY }

    public enum FontWeight { NORMAL, BOLD }

    public enum FontStyle { NORMAL, ITALIC }

    public enum DisplayStyle { BLOCK, INLINE, NONE }

    private FontFamily fontFamily;
    private TextAlignment textAlignment;
    private StyleValue fontSize;
    private FontWeight fontWeight;
    private FontStyle fontStyle;
    private Integer color;
    private Integer backgroundColor;
    private DisplayStyle displayStyle;
    private StyleValue marginBottom;
    private StyleValue textIndent;

    public Style() {
    }

    private Style(Style other) {
        this.fontFamily = other.fontFamily;
        this.textAlignment = other.textAlignment;
        this.fontSize = other.fontSize;
        this.fontWeight = other.fontWeight;
        this.fontStyle = other.fontStyle;
        this.color = other.color;
        this.backgroundColor = other.backgroundColor;
        this.displayStyle = other.displayStyle;
        this.marginBottom = other.marginBottom;
        this.textIndent = other.textIndent;
    }

    public Style setFontFamily(FontFamily fontFamily) {
        Style s = new Style(this);
        s.fontFamily = fontFamily;
        return s;
    }

    public Style setTextAlignment(TextAlignment textAlignment) {
        Style s = new Style(this);
        s.textAlignment = textAlignment;
        return s;
    }

    public Style setFontSize(StyleValue fontSize) {
        Style s = new Style(this);
        s.fontSize = fontSize;
        return s;
    }

    public Style setFontWeight(FontWeight fontWeight) {
        Style s = new Style(this);
        s.fontWeight = fontWeight;
        return s;
    }

    public Style setFontStyle(FontStyle fontStyle) {
        Style s = new Style(this);
        s.fontStyle = fontStyle;
        return s;
    }

    public Style setColor(Integer color) {
        Style s = new Style(this);
        s.color = color;
        return s;
    }

    public Style setBackgroundColor(Integer backgroundColor) {
        Style s = new Style(this);
        s.backgroundColor = backgroundColor;
        return s;
    }

    public Style setDisplayStyle(DisplayStyle displayStyle) {
        Style s = new Style(this);
        s.displayStyle = displayStyle;
        return s;
    }

    public Style setMarginBottom(StyleValue marginBottom) {
        Style s = new Style(this);
        s.marginBottom = marginBottom;
        return s;
    }

    public Style setTextIndent(StyleValue textIndent) {
        Style s = new Style(this);
        s.textIndent = textIndent;
        return s;
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }

    public StyleValue getFontSize() {
        return fontSize;
    }

    public FontWeight getFontWeight() {
        return fontWeight;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public Integer getColor() {
        return color;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public DisplayStyle getDisplayStyle() {
        return displayStyle;
    }

    public StyleValue getMarginBottom() {
        return marginBottom;
    }

    public StyleValue getTextIndent() {
        return textIndent;
    }
}
