/*
 * Stand-in for the TagView library (package com.cunoraz.tagview), which is not available to this
 * build. Only the members the app calls are here.
 */
package com.cunoraz.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags as rounded labels laid out in rows that wrap to the next line when the width runs
 * out. Rows start from the right in a right-to-left layout. A tap on a tag reports the tag and its
 * position, in the order the tags were added.
 */
public class TagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    private static final int TAG_TEXT_COLOR = Color.parseColor("#FF424242");
    private static final int TAG_BACKGROUND_COLOR = Color.parseColor("#FFEEEEEE");

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private final int tagMargin;
    private final int lineMargin;

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both margins are fixed at 6dp and every tag gets the same colours and padding: attrs
        // reaches only the superclass. The library's TagView reads lineMargin, tagMargin and the
        // text padding from the layout's attributes.
        tagMargin = dp(6);
        lineMargin = dp(6);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Adds the tags after those already shown. */
    public void addTags(List<Tag> newTags) {
        if (newTags == null) return;
        for (Tag tag : newTags) {
            final int position = tags.size();
            tags.add(tag);
            addView(createTagView(tag, position));
        }
    }

    /** The listener is read at tap time, so it may be set before or after the tags are added. */
    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private View createTagView(final Tag tag, final int position) {
        TextView label = new TextView(getContext());
        label.setText(tag.text);
        label.setTextColor(TAG_TEXT_COLOR);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(TAG_BACKGROUND_COLOR);
        background.setCornerRadius(dp(16));
        label.setBackground(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag, position);
                }
            }
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every tag goes on one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxRowWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            int needed = rowWidth == 0 ? childWidth : rowWidth + tagMargin + childWidth;
            if (rowWidth > 0 && needed > maxRowWidth) {
                totalHeight += rowHeight + lineMargin;
                widest = Math.max(widest, rowWidth);
                rowWidth = childWidth;
                rowHeight = child.getMeasuredHeight();
            } else {
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        }
        totalHeight += rowHeight;
        widest = Math.max(widest, rowWidth);

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int start = getPaddingLeft();
        int end = (r - l) - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > 0 && start + x + childWidth > end) {
                y += rowHeight + lineMargin;
                x = 0;
                rowHeight = 0;
            }
            int left = rtl ? end - x - childWidth : start + x;
            child.layout(left, y, left + childWidth, y + childHeight);
            x += childWidth + tagMargin;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
