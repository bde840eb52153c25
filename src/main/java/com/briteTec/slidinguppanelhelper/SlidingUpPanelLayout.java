/*
 * Positions two children itself: the first at the top padding edge, the second at a top computed
 * from slideOffset. A ViewDragHelper moves the panel, either under the finger or in a settle
 * animation that computeScroll drives frame by frame. Each position change updates slideOffset and
 * tells the listener, and the end of a settle turns the resting offset back into a PanelState.
 * Before the first layout, setPanelState only records the state and onLayout places the panel from
 * it; attach and detach restart that phase.
 */
package com.briteTec.slidinguppanelhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A layout with two children: the first is the main content and fills the layout, the second is a
 * panel that slides up over it from the bottom edge. Collapsed, only the top {@code panelHeight}
 * pixels of the panel show at the bottom; expanded, the panel covers the layout; hidden, it is
 * below the bottom edge. The panel is dragged by that top strip (its collapsed bar), and released
 * it settles expanded or collapsed by fling direction or by whether it passed half way.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * DRAGGING is set on every position change, dragged or animated, and is replaced when the
     * movement settles.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    /**
     * slideOffset is 0 when collapsed and 1 when expanded; it is below 0 while the panel goes
     * hidden.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    private static final int MIN_FLING_VELOCITY_DP = 400;
    /** Offset of the ANCHORED state. */
    private static final float ANCHOR_POINT = 0.5f;

    private int panelHeight;
    private boolean touchEnabled = true;
    private PanelState slideState = PanelState.COLLAPSED;
    private float slideOffset = 0f;
    /**
     * The panel's measured height minus panelHeight, set in onMeasure. It is 0 when the panel is
     * no taller than its collapsed strip, and then every offset computes to 0.
     */
    private int slideRange;
    /**
     * True until a layout has run since construction or the last attach or detach; while it is
     * true, state requests are only recorded.
     */
    private boolean firstLayout = true;
    private boolean isUnableToDrag;
    private View mainView;
    private View slideableView;
    private PanelSlideListener panelSlideListener;
    private final ViewDragHelper dragHelper;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 1.33125, 68 dp is 90.525 px and becomes 91.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragHelperCallback());
        // ViewDragHelper reports release velocities below this minimum as 0, so a slow release
        // falls through to the half-way rule in onViewReleased.
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY_DP * density);
        setWillNotDraw(false);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public boolean isTouchEnabled() {
        // Dragging needs the flag, a panel child and a state other than HIDDEN; a hidden panel
        // comes back only through setPanelState.
        return touchEnabled && slideableView != null && slideState != PanelState.HIDDEN;
    }

    /**
     * While false the panel can't be dragged; it still moves by setPanelState.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Height in pixels of the part of the panel that shows when collapsed.
     */
    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int height) {
        if (panelHeight == height) {
            return;
        }
        panelHeight = height;
        // Before the first layout nothing has been placed yet, so the coming layout uses the new
        // height.
        if (!firstLayout) {
            requestLayout();
        }
    }

    public PanelState getPanelState() {
        return slideState;
    }

    /**
     * Slides the panel to the given state, or, before the first layout, places it there at once.
     * DRAGGING can't be requested, and a request made while the user drags is ignored.
     */
    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        // With no panel after the first layout there is nothing to move. While DRAGGING, the
        // running drag or settle keeps control, so the request is dropped.
        if (!isEnabled() || (!firstLayout && slideableView == null)
                || state == slideState || slideState == PanelState.DRAGGING) {
            return;
        }
        if (firstLayout) {
            // The state is only recorded; the first onLayout reads it through stateOffset.
            // Listeners are told only if a panel child already exists.
            setPanelStateInternal(state);
            return;
        }
        if (slideState == PanelState.HIDDEN) {
            // A hidden panel is INVISIBLE, so it is shown and laid out again before it slides
            // back.
            slideableView.setVisibility(View.VISIBLE);
            requestLayout();
        }
        switch (state) {
            case ANCHORED:
                smoothSlideTo(ANCHOR_POINT);
                break;
            case COLLAPSED:
                smoothSlideTo(0f);
                break;
            case EXPANDED:
                smoothSlideTo(1f);
                break;
            case HIDDEN:
                // HIDDEN puts the panel's top at the bottom padding edge, one panelHeight below
                // the collapsed top. The offset is negative: -150 / 850 with a 150 px strip and
                // slideRange 850.
                smoothSlideTo(computeSlideOffset(computePanelTopPosition(0f) + panelHeight));
                break;
            default:
                break;
        }
    }

    private void setPanelStateInternal(PanelState state) {
        if (slideState == state) {
            return;
        }
        slideState = state;
        if (panelSlideListener == null || slideableView == null) {
            return;
        }
        switch (state) {
            case EXPANDED:
                panelSlideListener.onPanelExpanded(slideableView);
                break;
            case COLLAPSED:
                panelSlideListener.onPanelCollapsed(slideableView);
                break;
            case ANCHORED:
                panelSlideListener.onPanelAnchored(slideableView);
                break;
            case HIDDEN:
                panelSlideListener.onPanelHidden(slideableView);
                break;
            default:
                break;
        }
    }

    private void smoothSlideTo(float offset) {
        if (slideableView == null) {
            return;
        }
        int panelTop = computePanelTopPosition(offset);
        // smoothSlideViewTo returns true when an animation starts; computeScroll then advances it
        // each frame, and onViewDragStateChanged reports the end.
        if (dragHelper.smoothSlideViewTo(slideableView, slideableView.getLeft(), panelTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Already there: no settling pass will report the state, so report it here.
            onPanelDragged(panelTop);
            updateStateAfterSettle();
        }
    }

    /** Top of the panel for an offset: collapsed at 0, expanded at 1. */
    private int computePanelTopPosition(float offset) {
        // Example: layout height 1000, no padding, panelHeight 150 and a panel 1000 tall give a
        // collapsed top of 850. Offset 1 gives top 0 and offset 0.5 gives 425; a panel no taller
        // than panelHeight stays at the collapsed top.
        int slidingViewHeight = slideableView != null ? slideableView.getMeasuredHeight() : 0;
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
        return collapsedTop - (int) (offset * Math.max(slidingViewHeight - panelHeight, 0));
    }

    private float computeSlideOffset(int topPosition) {
        int collapsedTop = computePanelTopPosition(0f);
        // Inverse of computePanelTopPosition: with the numbers above, top 425 gives 0.5 and top
        // 1000 gives about -0.18.
        return slideRange == 0 ? 0f : (float) (collapsedTop - topPosition) / slideRange;
    }

    /**
     * Resting offset for each state, used by onLayout to place the panel; DRAGGING falls to 0 like
     * COLLAPSED.
     */
    private float stateOffset(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return ANCHOR_POINT;
            case HIDDEN:
                return computeSlideOffset(computePanelTopPosition(0f) + panelHeight);
            case COLLAPSED:
            default:
                return 0f;
        }
    }

    private void onPanelDragged(int newTop) {
        slideOffset = computeSlideOffset(newTop);
        if (panelSlideListener != null && slideableView != null) {
            panelSlideListener.onPanelSlide(slideableView, slideOffset);
        }
    }

    private void updateStateAfterSettle() {
        if (slideableView == null) {
            return;
        }
        slideOffset = computeSlideOffset(slideableView.getTop());
        // Exactly 0 is COLLAPSED. Any value strictly between 0 and 1 counts as ANCHORED, not only
        // ANCHOR_POINT.
        if (slideOffset >= 1f) {
            setPanelStateInternal(PanelState.EXPANDED);
        } else if (slideOffset == 0f) {
            setPanelStateInternal(PanelState.COLLAPSED);
        } else if (slideOffset < 0f) {
            setPanelStateInternal(PanelState.HIDDEN);
            slideableView.setVisibility(View.INVISIBLE);
        } else {
            setPanelStateInternal(PanelState.ANCHORED);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching treats the next layout as a first one, so the panel is placed straight from
        // slideState.
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        firstLayout = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are picked by index, and onViewAdded and onViewRemoved refresh them the
        // same way. A third child is measured and laid out at the top but never slides.
        mainView = getChildCount() > 0 ? getChildAt(0) : null;
        slideableView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        mainView = getChildCount() > 0 ? getChildAt(0) : null;
        slideableView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mainView = getChildCount() > 0 ? getChildAt(0) : null;
        slideableView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the full size of both specs, whatever their mode, and never wraps its children.
        setMeasuredDimension(widthSize, heightSize);

        int layoutWidth = Math.max(widthSize - getPaddingLeft() - getPaddingRight(), 0);
        int layoutHeight = Math.max(heightSize - getPaddingTop() - getPaddingBottom(), 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A GONE main view is skipped; the panel is measured even when it is GONE, which keeps
            // slideRange current.
            if (child.getVisibility() == GONE && child == mainView) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec;
            // Each dimension follows the child's LayoutParams: WRAP_CONTENT is capped at the inner
            // size, MATCH_PARENT fills it, and a fixed size is used as given even if it is larger.
            if (lp.width == LayoutParams.WRAP_CONTENT) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.AT_MOST);
            } else if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            }
            int childHeightSpec;
            if (lp.height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.AT_MOST);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (child == slideableView) {
                slideRange = Math.max(child.getMeasuredHeight() - panelHeight, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        if (firstLayout) {
            // On the first layout the offset comes from the recorded state; only HIDDEN starts
            // INVISIBLE.
            slideOffset = stateOffset(slideState);
            if (slideableView != null) {
                slideableView.setVisibility(slideState == PanelState.HIDDEN ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (slideState == PanelState.HIDDEN || slideState == PanelState.COLLAPSED) {
            // Keeps the panel at its resting place when panelHeight or the size changes.
            slideOffset = stateOffset(slideState);
        }

        // EXPANDED and ANCHORED keep the offset of their last move, so after a size change the
        // panel's top is recomputed at the same fraction.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE && child == mainView) {
                continue;
            }
            // Every child starts at the left padding edge. All but the panel sit at the top
            // padding edge; the panel's top comes from slideOffset.
            int childTop = paddingTop;
            if (child == slideableView) {
                childTop = computePanelTopPosition(slideOffset);
            }
            child.layout(paddingLeft, childTop,
                    paddingLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled() || !isEnabled()) {
            // Cancelling drops any gesture the helper was tracking, so after re-enabling a drag
            // needs a fresh ACTION_DOWN.
            dragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // Up or cancel ends the gesture; returning false leaves it with the child that had it.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch outside the strip, over the content or the expanded panel's body, is never
            // intercepted, so the children below get the whole gesture.
            isUnableToDrag = !isInDragArea(ev.getX(), ev.getY());
        }
        if (isUnableToDrag) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled() || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isUnableToDrag = !isInDragArea(ev.getX(), ev.getY());
        }
        if (isUnableToDrag) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /** The drag handle is the panel's top strip, the part that shows when collapsed. */
    private boolean isInDragArea(float x, float y) {
        if (slideableView == null) {
            return false;
        }
        int top = slideableView.getTop();
        // Hit test in this layout's coordinates. The strip follows the panel's current top, so it
        // moves up with the panel.
        return x >= slideableView.getLeft() && x < slideableView.getRight()
                && y >= top && y < top + panelHeight;
    }

    @Override
    public void computeScroll() {
        // Advances a running settle by one frame and asks for the next until the settle ends;
        // disabling the layout mid-animation aborts the settle.
        if (dragHelper.continueSettling(true)) {
            if (!isEnabled()) {
                dragHelper.abort();
                return;
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be captured, and only in a gesture that began on its strip.
            return !isUnableToDrag && child == slideableView;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // IDLE arrives when a drag or settle ends, and turns the resting offset into a
                // state.
                updateStateAfterSettle();
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            slideableView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Also runs for animated settles, so a requested slide sets DRAGGING as well.
            setPanelStateInternal(PanelState.DRAGGING);
            onPanelDragged(top);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float target;
            // A negative y velocity is upward: an upward fling expands and a downward one
            // collapses. With no fling, half way decides. A release never targets ANCHORED or
            // HIDDEN.
            if (yvel < 0) {
                target = 1f;
            } else if (yvel > 0) {
                target = 0f;
            } else {
                target = slideOffset >= 0.5f ? 1f : 0f;
            }
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), computePanelTopPosition(target));
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // When intercepting, the helper only starts a vertical drag past the touch slop if
            // this range is positive.
            return slideRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int collapsedTop = computePanelTopPosition(0f);
            int expandedTop = computePanelTopPosition(1f);
            // Keeps a drag between the expanded top above and the collapsed top below, so a drag
            // can't hide the panel.
            return Math.min(Math.max(top, expandedTop), collapsedTop);
        }
    }
}
