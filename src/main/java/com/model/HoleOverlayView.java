package com.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A help overlay: it darkens the whole view except a hole, through which the highlighted spot
 * stays visible. Subclasses give the hole's shape.
 */
public abstract class HoleOverlayView extends View {

    /** The shade laid over everything outside the hole. */
    public static final int SHADE = Color.argb(0xB4, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HoleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(SHADE);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Adds the hole to the path; adds nothing while the hole is empty. */
    protected abstract void addHole(Path path);

    /** Whether a point of this view lies in the hole, that is, is left undarkened. */
    public abstract boolean isInHole(float px, float py);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // the view's rectangle and the hole, filled even-odd: the hole is left out
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        addHole(path);
        canvas.drawPath(path, paint);
    }
}
