// Stand-in for the osbcp CSS parser (com.osbcp.cssparser), which is not served:
// one selector of a rule, as written ("p", "div.note", "@font-face").
package com.osbcp.cssparser;

public class Selector {

    private final String name;

    public Selector(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
