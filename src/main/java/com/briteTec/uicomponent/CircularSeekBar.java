/*
 * Draws a progress ring from two fields, progress and max. setProgress and setMax keep progress
 * within 0..max and ask for a redraw. onDraw then paints a pale full circle and a blue arc whose
 * sweep is progress/max of 360 degrees. Both paints use one stroke width, which the constructor
 * sets once from the screen density, so the arc lies exactly on the track. Either setter can be
 * called at any time; the ring picks up the new values on the next draw.
 */
package com.briteTec.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldaria.R;

/**
 * A ring that fills clockwise from 12 o'clock as progress goes from 0 to max (100 unless set),
 * drawn over a pale full ring. Used for download progress and count-downs.
 */
public class CircularSeekBar extends View {

    /**
     * Stroke width in dp. The constructor multiplies it by the display density, so on a density-2
     * screen both rings are 6 px wide.
     */
    private static final float DEFAULT_STROKE_DP = 3f;

    private int max = 100;
    private int progress = 0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = DEFAULT_STROKE_DP * getResources().getDisplayMetrics().density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray_v6));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps reach half a stroke past each end of the arc, so the filled part looks
        // slightly longer than its exact sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.blue_v6));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0..max are clamped.
     */
    public synchronized void setProgress(int progress) {
        // With max 100, a value of -5 is stored as 0 and a value of 140 is stored as 100.
        int clamped = Math.max(0, Math.min(progress, max));
        // Only a real change triggers a redraw, so calling it again with the same value does
        // nothing.
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    /**
     * A max below 1 is taken as 1; the current progress is clamped to the new max.
     */
    public synchronized void setMax(int max) {
        // Keeping max at 1 or more also keeps the division in onDraw from dividing by zero.
        this.max = Math.max(max, 1);
        if (progress > this.max) {
            progress = this.max;
        }
        // The view redraws even when progress is unchanged, because the same progress now fills a
        // different share of the ring.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so half the stroke width is taken off each side to keep
        // the ring from being clipped at the view's edge.
        float inset = progressPaint.getStrokeWidth() / 2f;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle is sized by the shorter content side. A 100x80 view with no padding and a 6
        // px stroke gets 80 - 6 = 74 px.
        float diameter = Math.min(contentWidth, contentHeight) - 2 * inset;
        // Nothing is drawn when padding and stroke leave no room, including while the view still
        // has zero size before layout.
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        arcBounds.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);

        canvas.drawOval(arcBounds, trackPaint);
        // Computed in float from progress and max, so progress 25 of max 100 gives a 90 degree
        // sweep and 1 of 3 gives 120.
        float sweep = 360f * progress / max;
        // At zero progress no arc is drawn, and only the track shows.
        if (sweep > 0f) {
            canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint);
        }
    }
}
