/*
 * Stand-in for the supertooltips library (com.spyhunter99.supertooltips), which is not served to
 * this build. Shows one tooltip at a time over an activity's content, pointing at a view.
 */
package com.spyhunter99.supertooltips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Adds a tooltip bubble to the activity's content frame, below the view it points at (above it
 * when there is no room below), and removes it again with closeActiveTooltip.
 */
public class ToolTipManager {

    private final Activity activity;
    private ToolTipView activeView;

    public ToolTipManager(Activity activity) {
        this.activity = activity;
    }

    /** Shows the tooltip pointing at anchor, replacing the one shown before. */
    public void showToolTip(ToolTip toolTip, View anchor) {
        closeActiveTooltip();
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || anchor == null || toolTip.getContentView() == null) {
            return;
        }
        final ToolTipView view = new ToolTipView(activity, toolTip);
        root.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.placeAt(anchor, root);
        activeView = view;
        view.setVisibility(View.INVISIBLE);
        view.postDelayed(view.appearTask, toolTip.getDelay());
    }

    /** Fades out and removes the tooltip on screen, if any. */
    public void closeActiveTooltip() {
        final ToolTipView view = activeView;
        activeView = null;
        if (view == null) {
            return;
        }
        view.removeCallbacks(view.appearTask);
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }).start();
    }

    /** A rounded bubble in the tooltip's colour with a pointer towards its view. */
    static class ToolTipView extends FrameLayout {
        private final ToolTip toolTip;
        final Runnable appearTask = this::appear;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF bubble = new RectF();
        private final float pointer;
        private final float radius;
        private final int padding;
        private boolean pointerUp = true;
        private float pointerX;

        ToolTipView(Context context, ToolTip toolTip) {
            super(context);
            this.toolTip = toolTip;
            float density = context.getResources().getDisplayMetrics().density;
            pointer = 8 * density;
            radius = 6 * density;
            padding = (int) (8 * density);
            paint.setColor(toolTip.getColor());
            if (toolTip.hasShadow()) {
                paint.setShadowLayer(3 * density, 0, density, 0x66000000);
                setLayerType(LAYER_TYPE_SOFTWARE, paint);
            }
            setWillNotDraw(false);
            setClipChildren(false);
            View content = toolTip.getContentView();
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setPointerUp(true);
        }

        private void setPointerUp(boolean up) {
            pointerUp = up;
            int extra = (int) pointer;
            setPadding(padding, padding + (up ? extra : 0), padding, padding + (up ? 0 : extra));
        }

        /** Measures the bubble and moves it next to anchor, inside root. */
        void placeAt(View anchor, ViewGroup root) {
            int rootWidth = root.getWidth() > 0 ? root.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int rootHeight = root.getHeight() > 0 ? root.getHeight() : getResources().getDisplayMetrics().heightPixels;
            measure(MeasureSpec.makeMeasureSpec(rootWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(rootHeight, MeasureSpec.AT_MOST));
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            int[] anchorAt = new int[2];
            int[] rootAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            root.getLocationInWindow(rootAt);
            float anchorX = anchorAt[0] - rootAt[0] + anchor.getWidth() / 2f;
            float anchorTop = anchorAt[1] - rootAt[1];
            float anchorBottom = anchorTop + anchor.getHeight();

            float x = Math.max(0, Math.min(anchorX - width / 2f, rootWidth - width));
            boolean below = anchorBottom + height <= rootHeight || anchorTop < height;
            setPointerUp(below);
            setX(x);
            setY(below ? anchorBottom : anchorTop - height);
            pointerX = Math.max(radius + pointer, Math.min(anchorX - x, width - radius - pointer));
        }

        void appear() {
            setVisibility(VISIBLE);
            if (toolTip.getAnimationType() == ToolTip.AnimationType.FROM_MASTER_VIEW) {
                // Grows out of the pointer's tip, that is out of the view it points at.
                setPivotX(pointerX);
                setPivotY(pointerUp ? 0 : getMeasuredHeight());
                setScaleX(0f);
                setScaleY(0f);
                setAlpha(0f);
                animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(250).start();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float top = pointerUp ? pointer : 0;
            float bottom = getHeight() - (pointerUp ? 0 : pointer);
            bubble.set(0, top, getWidth(), bottom);
            path.reset();
            path.addRoundRect(bubble, radius, radius, Path.Direction.CW);
            path.moveTo(pointerX - pointer, pointerUp ? top : bottom);
            path.lineTo(pointerX, pointerUp ? 0 : getHeight());
            path.lineTo(pointerX + pointer, pointerUp ? top : bottom);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
