// Stand-in for the osbcp CSS parser (com.osbcp.cssparser), which is not served:
// a rule, its comma-separated selectors and its declarations.
package com.osbcp.cssparser;

import java.util.ArrayList;
import java.util.List;

public class Rule {

    private final List<Selector> selectors = new ArrayList<Selector>();
    private final List<PropertyValue> propertyValues = new ArrayList<PropertyValue>();

    public void addSelector(Selector selector) {
        selectors.add(selector);
    }

    public void addPropertyValue(PropertyValue propertyValue) {
        propertyValues.add(propertyValue);
    }

    public List<Selector> getSelectors() {
        return selectors;
    }

    public List<PropertyValue> getPropertyValues() {
        return propertyValues;
    }
}
