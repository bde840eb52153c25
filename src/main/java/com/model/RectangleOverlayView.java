package com.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A help overlay: it darkens the whole view except a rectangular hole, a band from y down h pixels
 * that is inset x pixels from the left and right edges (a line of text, a bar), through which the
 * highlighted spot stays visible.
 */
public class RectangleOverlayView extends View {

    /** The shade laid over everything outside the hole. */
    public static final int SHADE = Color.argb(0xB4, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int x;
    private int y;
    private float h;

    public RectangleOverlayView(Context context) {
        this(context, null);
    }

    public RectangleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(SHADE);
        paint.setStyle(Paint.Style.FILL);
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

    /** Whether a point of this view lies in the hole, that is, is left undarkened. */
    public boolean isInHole(float px, float py) {
        return h > 0 && px >= x && px < getWidth() - x && py >= y && py < y + h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // the view's rectangle and the band, filled even-odd: the band is left out
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (h > 0 && getWidth() - 2 * x > 0) {
            path.addRect(x, y, getWidth() - x, y + h, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
