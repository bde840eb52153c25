package com.model;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A help overlay with a rectangular hole: a band from y down h pixels that is inset x pixels from
 * the left and right edges (a line of text, a bar).
 */
public class RectangleOverlayView extends HoleOverlayView {

    private int x;
    private int y;
    private float h;

    public RectangleOverlayView(Context context) {
        this(context, null);
    }

    public RectangleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setx(int x) {
        this.x = x;
        invalidate();
    }

    public void sety(int y) {
        this.y = y;
        invalidate();
    }

    public void seth(float h) {
        this.h = h;
        invalidate();
    }

    @Override
    public boolean isInHole(float px, float py) {
        return h > 0 && px >= x && px < getWidth() - x && py >= y && py < y + h;
    }

    @Override
    protected void addHole(Path path) {
        if (h > 0 && getWidth() - 2 * x > 0) {
            path.addRect(x, y, getWidth() - x, y + h, Path.Direction.CW);
        }
    }
}
