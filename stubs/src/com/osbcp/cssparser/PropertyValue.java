// Stand-in for the osbcp CSS parser (com.osbcp.cssparser), which is not served:
// one "property: value" declaration of a rule.
package com.osbcp.cssparser;

public class PropertyValue {

    private final String property;
    private final String value;

    public PropertyValue(String property, String value) {
        this.property = property;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return property + ": " + value;
    }
}
