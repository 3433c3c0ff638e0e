/*
 * Builds a six-digit code entry: six equal boxes in a row, with a transparent, cursorless EditText
 * stretched over them that takes the actual typing. Each change to the text copies its characters
 * into the boxes one by one and then tells the listener. The listener's onSucess gets the code
 * once all six digits are in; any other change calls onInput.
 */
package com.caldanex.work.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The SMS code entry: one box per digit over a hidden input; reports the code once all digits are in. */
public class PhoneCode extends FrameLayout {
    /**
     * Sets the number of boxes, the input's length cap and the completion check all at once.
     */
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Zero width with weight 1 gives every box an equal share of the row; the 8-pixel side
            // margins space the boxes apart.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(8, 0, 8, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The input is added after the row, so it sits on top and receives the taps and the
        // keyboard. Its transparent text and background leave the boxes as the only visible
        // digits.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at LENGTH, so the equality check below is the completion
        // test.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // For example, the text "123" puts 1, 2 and 3 in boxes 0 to 2 and clears boxes
                    // 3 to 5. Deleting a digit likewise clears the boxes after it.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes update even when no listener is set.
                if (onInputListener == null) {
                    return;
                }
                // The listener fires on every edit. After completion, deleting one digit calls
                // onInput again, and retyping it calls onSucess again.
                if (code.length() == LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }
}
