/*
 * Animates a view's layout width and height from the size it had when the animation was
 * constructed toward a target size. Each frame writes the new size into the view's layout params
 * and requests a new layout.
 */
package com.dorririx;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that controls the size of a view. You want to use this
 * animation in conjunction with {@link View#startAnimation(Animation)} or
 * {@link View#setAnimation(Animation)}.
 */
public class ResizeAnimation extends Animation {
    public View view;
    public final int targetHeight;
    public final int targetWidth;
    public final int startHeight;
    public final int startWidth;

    public ResizeAnimation(View v, int targetWidth, int targetHeight) {
        view = v;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        // The start size is read in the constructor, so a view that has not been laid out yet
        // reports 0 and grows from zero.
        this.startWidth = v.getWidth();
        this.startHeight = v.getHeight();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend between the start and target sizes, truncated by the int cast. For example,
        // a start width of 100, a target of 300 and interpolatedTime 0.5 give 200.
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that this animation changes the view's bounds, not just
        // how it is drawn.
        return true;
    }
}
