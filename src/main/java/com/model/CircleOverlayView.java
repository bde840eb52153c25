package com.model;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A help overlay with a round hole centred at (x, y) with the given radius (pixels of this view).
 */
public class CircleOverlayView extends HoleOverlayView {

    private float x;
    private float y;
    private float radius;

    public CircleOverlayView(Context context) {
        this(context, null);
    }

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setx(float x) {
        this.x = x;
        invalidate();
    }

    public void sety(float y) {
        this.y = y;
        invalidate();
    }

    public void set_Radius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public boolean isInHole(float px, float py) {
        float dx = px - x;
        float dy = py - y;
        return radius > 0 && dx * dx + dy * dy < radius * radius;
    }

    @Override
    protected void addHole(Path path) {
        if (radius > 0) {
            path.addCircle(x, y, radius, Path.Direction.CW);
        }
    }
}
