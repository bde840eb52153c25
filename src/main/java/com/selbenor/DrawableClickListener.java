/*
 * Callback that receives which of four positions, top, bottom, left or right, was clicked.
 */
package com.selbenor;

public interface DrawableClickListener {

    public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
    public void onDrawableClick(DrawablePosition target);
}
