/*
 * Stand-in for the supertooltips library (com.spyhunter99.supertooltips), which is not served to
 * this build. Only the members the app calls are here: the description of one tooltip, which a
 * ToolTipManager shows next to a view.
 */
package com.spyhunter99.supertooltips;

import android.view.View;

/** What a tooltip shows and how it appears; every with* call returns this tooltip. */
public class ToolTip {

    /** How the tooltip comes in: growing out of the view it points at, or at once. */
    public enum AnimationType {
        FROM_MASTER_VIEW,
        NONE
    }

    private View contentView;
    private int color = 0xFF333333;
    private AnimationType animationType = AnimationType.FROM_MASTER_VIEW;
    private int delay;
    private boolean shadow;

    public ToolTip withContentView(View view) {
        contentView = view;
        return this;
    }

    /** The bubble's fill colour, an ARGB int. */
    public ToolTip withColor(int color) {
        this.color = color;
        return this;
    }

    public ToolTip withAnimationType(AnimationType type) {
        animationType = type;
        return this;
    }

    /** Milliseconds between showToolTip and the tooltip appearing. */
    public ToolTip withDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public ToolTip withShadow() {
        shadow = true;
        return this;
    }

    View getContentView() {
        return contentView;
    }

    int getColor() {
        return color;
    }

    AnimationType getAnimationType() {
        return animationType;
    }

    int getDelay() {
        return delay;
    }

    boolean hasShadow() {
        return shadow;
    }
}
