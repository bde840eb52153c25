/*
 * Overrides measurement only: the three constructors go straight to AppCompatImageView, and
 * onMeasure either defers to it or derives a height from the given width and the drawable's
 * intrinsic proportions.
 */
package com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that takes the width its parent gives it and sets its height from the image's aspect
 * ratio, so banners and covers of any size are shown whole, without cropping or empty bands.
 * Before an image is set (or for images without an intrinsic size) it measures like a normal
 * ImageView.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no drawable, no width bound (UNSPECIFIED), or a drawable without a positive
        // intrinsic size, there is no ratio to apply.
        if (drawable == null || widthMode == MeasureSpec.UNSPECIFIED
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Padding is left out of the ratio and added back. Width 1080, 16 px padding left and
        // right, and a 1200x600 image give ceil(1048 * 600 / 1200) = 524, plus the top and bottom
        // padding.
        int height = (int) Math.ceil((float) contentWidth * drawable.getIntrinsicHeight()
                / drawable.getIntrinsicWidth()) + getPaddingTop() + getPaddingBottom();
        // Under AT_MOST the height is capped at the limit. An EXACTLY height spec is not applied;
        // the ratio height is used.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }
}
