/*
 * Stand-in for the OtpTextView library (in.aabhasjindal.otptextview), which is not served to this
 * build. Only the members the app calls are here, plus getOTP/setOTP to read and fill the code.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one per digit of a one-time code. Typing goes into one numeric field laid over
 * the boxes; each box shows its digit and the box to fill next is outlined. The listener hears
 * every change, and the whole code once the last box is filled. The app's codes have 5 digits.
 */
public class OtpTextView extends FrameLayout {

    /**
     * The number of boxes is fixed at 5 here. The library's OtpTextView takes it from the view's
     * length attribute, which this stub does not read.
     */
    private static final int LENGTH = 5;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OTPListener listener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Codes read left to right in a right-to-left layout too.
        row.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        int size = (int) (44 * density);
        int gap = (int) (4 * density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(gap, gap, gap, gap);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setLongClickable(false);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (listener != null) {
                    listener.onInteractionListener();
                    if (s.length() == LENGTH) {
                        listener.onOTPComplete(s.toString());
                    }
                }
            }
        });
        showCode("");
    }

    private void showCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(6 * density);
            outline.setColor(Color.WHITE);
            boolean next = i == code.length();
            outline.setStroke((int) ((next ? 2 : 1) * density), next ? 0xFF2962FF : Color.GRAY);
            boxes[i].setBackground(outline);
        }
    }

    public void setOtpListener(OTPListener listener) {
        this.listener = listener;
    }

    /** Focuses the code field and shows the keyboard. */
    public void requestFocusOTP() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The digits entered so far. */
    public String getOTP() {
        return input.getText().toString();
    }

    /** Replaces the entered code, as typing it would (the listener hears it). */
    public void setOTP(String otp) {
        input.setText(otp);
        input.setSelection(input.getText().length());
    }
}
