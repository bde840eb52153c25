package com.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A help overlay: it darkens the whole view except a round hole centred at (x, y) with the given
 * radius (pixels of this view), through which the highlighted spot stays visible.
 */
public class CircleOverlayView extends View {

    /** The shade laid over everything outside the hole. */
    public static final int SHADE = Color.argb(0xB4, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float x;
    private float y;
    private float radius;

    public CircleOverlayView(Context context) {
        this(context, null);
    }

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(SHADE);
        paint.setStyle(Paint.Style.FILL);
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

    /** Whether a point of this view lies in the hole, that is, is left undarkened. */
    public boolean isInHole(float px, float py) {
        float dx = px - x;
        float dy = py - y;
        return radius > 0 && dx * dx + dy * dy < radius * radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // the view's rectangle and the circle, filled even-odd: the circle is left out
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (radius > 0) {
            path.addCircle(x, y, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
