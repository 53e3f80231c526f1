/*
 * Wires six EditTexts from an inflated layout into one code field. A text watcher and a key
 * listener on each box move the focus forward and back. The watcher checks for a full code after
 * each box gets a character. requestFocus is redirected to the first empty box, so focusing the
 * view resumes where the input stopped.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalsanor.withbiz.databinding.UnderlineGrayViewBinding;

/**
 * Six underlined one-character boxes for a verification code. Typing moves to the next box, delete
 * on an empty box moves back, and the listener gets the code once all six are filled.
 */
public class UnderLineGrayView extends RelativeLayout {

    /**
     * Boxes in input order; each listener uses its index to reach the next and previous box.
     */
    private final EditText[] boxes;
    private FinishInputListener finishListener;

    public UnderLineGrayView(Context context) {
        this(context, null);
    }

    public UnderLineGrayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineGrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UnderlineGrayViewBinding b = UnderlineGrayViewBinding.inflate(LayoutInflater.from(context), this, true);
        boxes = new EditText[]{b.etPay1, b.etPay2, b.etPay3, b.etPay4, b.etPay5, b.etPay6};
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A filled box that gets another character is trimmed to one. The delete fires
                    // afterTextChanged again with length 1, and that nested call moves the focus
                    // and checks completion, so returning here avoids doing it twice.
                    if (s.length() > 1) {
                        // keep the last typed character only
                        s.delete(0, s.length() - 1);
                        return;
                    }
                    // A box emptied to length 0 does nothing here; moving back is left to the key
                    // listener.
                    if (s.length() == 1) {
                        if (index < boxes.length - 1) boxes[index + 1].requestFocus();
                        String code = getText();
                        // Fires each time a character lands while all six boxes are full, so
                        // retyping a box of a complete code reports it again.
                        if (code.length() == boxes.length && finishListener != null) finishListener.onFinish(code);
                    }
                }
            });
            boxes[i].setOnKeyListener((v, keyCode, event) -> {
                // Acts on ACTION_DOWN only, so one press of delete is handled once. It only steps
                // back from an empty box that is not the first.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    public void setOnFinishListener(FinishInputListener listener) {
        this.finishListener = listener;
    }

    public void setBlackTextColor() {
        for (EditText box : boxes) box.setTextColor(Color.BLACK);
    }

    /** The characters typed so far. */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) sb.append(box.getText());
        return sb.toString();
    }

    /** Empties every box and puts the cursor back in the first. */
    public void clear() {
        // Each setText("") runs the watcher with length 0, which neither moves the focus nor
        // reports a code.
        for (int i = boxes.length - 1; i >= 0; i--) boxes[i].setText("");
        boxes[0].requestFocus();
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus goes to the first empty box; when all are filled, it goes to the last box.
        for (EditText box : boxes) {
            if (box.length() == 0) return box.requestFocus();
        }
        return boxes[boxes.length - 1].requestFocus();
    }

    public interface FinishInputListener {
        void onFinish(String text);
    }
}
