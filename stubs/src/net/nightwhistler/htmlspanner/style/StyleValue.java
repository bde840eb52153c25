// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// a CSS length, in pixels ("12px", "12dp", "12pt"), em ("1.2em") or percent ("120%").
package net.nightwhistler.htmlspanner.style;

public class StyleValue {

    public enum Unit { PX, EM, PERCENTAGE }

    private final Unit unit;
    private final float floatValue;

    public StyleValue(int pixels) {
        this(pixels, Unit.PX);
    }

    public StyleValue(float value, Unit unit) {
        this.floatValue = value;
        this.unit = unit;
    }

    /**
     * Returns null for text that is no length (e.g. "auto", "inherit").
     */
    public static StyleValue parse(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim().toLowerCase();
        try {
            if (v.endsWith("em")) {
                return new StyleValue(Float.parseFloat(v.substring(0, v.length() - 2)), Unit.EM);
            }
            if (v.endsWith("%")) {
                return new StyleValue(Float.parseFloat(v.substring(0, v.length() - 1)) / 100f, Unit.PERCENTAGE);
            }
            if (v.endsWith("px") || v.endsWith("dp") || v.endsWith("pt")) {
                return new StyleValue((int) Float.parseFloat(v.substring(0, v.length() - 2)));
            }
            return new StyleValue((int) Float.parseFloat(v));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Unit getUnit() {
        return unit;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public int getIntValue() {
        return (int) floatValue;
    }

    @Override
    public String toString() {
        return floatValue + " " + unit;
    }
}
