/*
 * Stand-in for the TagView library (package com.cunoraz.tagview), which is not available to this
 * build. Only the members the app calls are here.
 */
package com.cunoraz.tagview;

/**
 * One tag shown by a TagView: its label text.
 */
public class Tag {
    public final String text;

    public Tag(String text) {
        this.text = text;
    }
}
