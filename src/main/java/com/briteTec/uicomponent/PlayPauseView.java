/*
 * Draws a play or pause icon as one filled path, rebuilt on every draw from the view's size and
 * its selected state. drawableStateChanged runs whenever the view's state changes, including
 * selection, and it asks for a redraw, so onDraw always reads the current isSelected. The icon
 * fills a square 60% the size of the shorter content side, centred in the padded area.
 */
package com.briteTec.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldaria.R;

/**
 * The mini player's play/pause button face: a play triangle, or two pause bars while the view is
 * selected (playing). The shape follows the standard selected state, so it changes with
 * setSelected and needs no other call.
 */
public class PlayPauseView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.blue_v6));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Without this redraw, the icon would keep its old shape after setSelected until something
        // else invalidates the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For a 50x50 content area the icon square is 30 px, leaving a 10 px margin on each side.
        float size = Math.min(width, height) * 0.6f;
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;

        // The same Path object is reused on every draw, so it must be cleared before the new
        // shapes are added.
        path.reset();
        if (isSelected()) {
            // Two bars, each a third of the icon wide, with a third between them.
            float bar = size / 3f;
            path.addRect(left, top, left + bar, top + size, Path.Direction.CW);
            path.addRect(left + 2 * bar, top, left + size, top + size, Path.Direction.CW);
        } else {
            // The triangle's flat side starts 15% into the square and the tip points right at
            // mid-height. With size 30 it spans x = 4.5 to 30, which nudges the shape toward the
            // optical centre of the square.
            path.moveTo(left + size * 0.15f, top);
            path.lineTo(left + size, top + size / 2f);
            path.lineTo(left + size * 0.15f, top + size);
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
