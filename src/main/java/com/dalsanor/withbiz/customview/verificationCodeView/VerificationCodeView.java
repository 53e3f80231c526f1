/*
 * Builds NUMBER EditTexts in code and wires them into one code field. Each box has a one-digit
 * filter, a watcher that advances the focus and reports the code, and a key listener that steps
 * back on delete. getCode joins the boxes in order. Callers can restyle every box or clear them
 * all.
 */
package com.dalsanor.withbiz.customview.verificationCodeView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code. Typing moves to the next box, delete on an empty box
 * moves back. The listener hears every change and, once every box is filled, the whole code.
 */
public class VerificationCodeView extends LinearLayout {

    /**
     * Box count; also the code length at which onComplete fires.
     */
    private static final int NUMBER = 6;
    private final EditText[] boxes = new EditText[NUMBER];
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 5 dp on each side of each box, so neighbours sit 10 dp apart.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < NUMBER; i++) {
            final int index = i;
            EditText et = new EditText(context);
            et.setGravity(Gravity.CENTER);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The one-character limit rejects a second digit, so a filled box keeps its digit.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            et.setTextColor(Color.BLACK);
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Zero width with weight 1 gives each box an equal share of the row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, 0, margin, 0);
            addView(et, lp);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A digit moves the focus forward, except in the last box.
                    if (s.length() == 1 && index < NUMBER - 1) boxes[index + 1].requestFocus();
                    // onTextChange hears every change, deletions included. onComplete fires
                    // whenever all boxes are full, so editing a box of a full code fires it again.
                    String code = getCode();
                    if (listener != null) {
                        listener.onTextChange(VerificationCodeView.this, code);
                        if (code.length() == NUMBER) listener.onComplete(VerificationCodeView.this, code);
                    }
                }
            });
            et.setOnKeyListener((v, keyCode, event) -> {
                // Acts on ACTION_DOWN only; delete on an empty box, other than the first, clears
                // the previous box and focuses it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            // Boxes are stored after their listeners are set; the listeners read boxes only at
            // event time, when all boxes exist.
            boxes[i] = et;
        }
    }

    private String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) sb.append(box.getText());
        return sb.toString();
    }

    /** Text colour and box background (a drawable resource) of every box, e.g. red for a wrong code. */
    public void setCodeInputStyle(int textColor, int backgroundRes) {
        for (EditText box : boxes) {
            box.setTextColor(textColor);
            // Replaces each EditText's default background, underline included.
            box.setBackgroundResource(backgroundRes);
        }
    }

    /** Clears every box and puts the cursor back in the first, e.g. after a wrong code. */
    public void setEmpty() {
        // Clears from the last box to the first. With a full code, onTextChange hears codes of
        // length 5, 4 and so on down to 0.
        for (int i = NUMBER - 1; i >= 0; i--) boxes[i].setText("");
        boxes[0].requestFocus();
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }
}
