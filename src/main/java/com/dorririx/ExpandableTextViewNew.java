/*
 * A TextView that shows a shortened copy of its text followed by a colored ellipsis label, and
 * switches between the short and full text on each tap. setText stores the full text, builds the
 * short copy and passes whichever one the trim flag selects to the base TextView. setTrimLength
 * rebuilds the short copy from the stored text. The constructor reads the trim length from XML
 * attributes and installs the click listener, which flips trim unless isAllowExpend is false.
 */
package com.dorririx;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.soldaria.R;

public class ExpandableTextViewNew extends TextView {
    public static final int DEFAULT_TRIM_LENGTH = 150;
    public int trimLength = 0;
    public CharSequence originalText;
    public CharSequence trimmedText;
    public BufferType bufferType;
    public boolean trim = true;
    public boolean isAllowExpend=true;

    /**
     * Static, so every instance shares this one span object, and each trimmed build sets the color
     * span on it again.
     */
    public static   SpannableString ellipsisSpan= new SpannableString("... ادامه");

    public ExpandableTextViewNew(Context context) {
        this(context, null);

    }

    public static void refreshText(ExpandableTextViewNew etv) {
        etv.updateText();
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    /**
     * Reads originalText rather than its argument, so originalText must already hold the current
     * text. Null text or text no longer than trimLength comes back unchanged.
     */
    public final CharSequence buildTrimmedText(CharSequence textSource) {

        if (originalText != null && originalText.length() > trimLength) {
            ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan( getResources().getColor(R.color.gray_v6) );
            ellipsisSpan.setSpan(blueForegroundColorSpan, 0, ellipsisSpan.length(), 0);

            // Keeps trimLength + 1 characters, then a space and the ellipsis label. With
            // trimLength 150 and 200 characters, this shows the first 151 characters. Text of
            // exactly 151 characters also passes the length check, so it is shown whole with the
            // label appended.
            return new SpannableStringBuilder(originalText, 0, trimLength + 1).append(" ").append(ellipsisSpan);
        } else {
            return originalText;
        }

    }

    public final void updateText() {
        super.setText(getDisplayableText(), bufferType);
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    public CharSequence getTrimText() {
        return trimmedText;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // originalText has to be assigned before buildTrimmedText runs, because that method reads
        // the field and ignores its argument.
        originalText = text;
        trimmedText = buildTrimmedText(text);
        bufferType = type;
        updateText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = buildTrimmedText(originalText);
        updateText();
    }

    public ExpandableTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Falls back to 150 when the attribute is absent. At this point originalText may still be
        // null, in which case the trimmed text is also null.
        setTrimLength(a.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH));
        a.recycle();

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!isAllowExpend)
                    return;

                // Each allowed tap flips between the trimmed and full text, then redraws through
                // updateText.
                trim = !trim;
                refreshText(ExpandableTextViewNew.this);
            }
        });
    }

}
