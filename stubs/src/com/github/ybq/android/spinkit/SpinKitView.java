// Stand-in for the SpinKit library (com.github.ybq:Android-SpinKit), which is not served to this
// build: a ProgressBar whose indeterminate drawable is an animated ring of fading dots.
package com.github.ybq.android.spinkit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Indeterminate loading spinner. Like the library's view it is a ProgressBar, so visibility,
 * getIndeterminateDrawable().setColorFilter(...) and the rest of the ProgressBar API work as
 * usual; the dots take the theme's accent colour unless a colour filter is set.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        TypedValue value = new TypedValue();
        int color = 0xFF2962FF;
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        // Every instance gets this one ring of dots, and attrs is passed only to ProgressBar. The
        // library's view picks its animation from its SpinKit_Style attribute and its colour from
        // SpinKit_Color.
        setIndeterminateDrawable(new DotsCircleDrawable(color));
    }

    /** Twelve dots on a circle; the bright one travels round once per second. */
    static final class DotsCircleDrawable extends Drawable implements Animatable {
        private static final int DOTS = 12;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, DOTS);
        private float phase;

        DotsCircleDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidateSelf();
            });
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float size = Math.min(b.width(), b.height());
            if (size <= 0) return;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float dot = size / 12f;
            float radius = size / 2f - dot;
            int baseAlpha = paint.getAlpha();
            for (int i = 0; i < DOTS; i++) {
                // distance (in dots) behind the leading dot, 0..DOTS
                float behind = (phase - i + DOTS) % DOTS;
                float strength = 1f - behind / DOTS;
                double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
                paint.setAlpha((int) (baseAlpha * (0.2f + 0.8f * strength)));
                canvas.drawCircle(cx + (float) (radius * Math.cos(angle)),
                        cy + (float) (radius * Math.sin(angle)), dot * (0.5f + 0.5f * strength), paint);
            }
            paint.setAlpha(baseAlpha);
        }

        @Override
        public void start() {
            if (!animator.isStarted()) animator.start();
        }

        @Override
        public void stop() {
            animator.cancel();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return -1;
        }
    }
}
