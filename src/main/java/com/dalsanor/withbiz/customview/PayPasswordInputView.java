/*
 * Keeps the real digits in the EditText's text but never draws them. onDraw paints a rounded box
 * split into six cells with one dot per character, and onTextChanged notifies the listeners and
 * redraws on each change. The input type, the length filter and the disabled long click keep typed
 * input to at most six digits from the number keyboard. showSoftInput and dismissSoftKeyboard open
 * and close the keyboard for this field.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit pay password box: draws six cells with a dot for each digit typed instead of the text.
 * The changed listener hears every edit, the finish listener the full six digits.
 */
public class PayPasswordInputView extends AppCompatEditText {

    /**
     * Serves as the number of cells, the length-filter limit and the length that triggers the
     * finish listener.
     */
    private static final int MAX = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnInputChangedListener changedListener;
    private OnInputFinishListener finishListener;

    public PayPasswordInputView(Context context) {
        this(context, null);
    }

    public PayPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        setCursorVisible(false);
        // Without long click no text menu opens, so nothing can be pasted into the box.
        setLongClickable(false);
        // Removing the background drops the EditText's own decoration, and onDraw draws the whole
        // box instead.
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.parseColor("#D8D8D8"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String pwd = text == null ? "" : text.toString();
        if (changedListener != null) changedListener.onInputChanged(pwd);
        // Fires once the text reaches six characters through an edit that added characters,
        // including setText from code.
        if (pwd.length() == MAX && lengthAfter > 0 && finishListener != null) finishListener.onInputFinish(pwd);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is a sixth of the width. The border is inset by half its stroke so that the
        // 2px line is not clipped at the view's edges.
        float w = getWidth(), h = getHeight(), cell = w / MAX, half = borderPaint.getStrokeWidth() / 2f;
        rect.set(half, half, w - half, h - half);
        canvas.drawRoundRect(rect, 8f, 8f, borderPaint);
        // Five inner lines split the box into six cells.
        for (int i = 1; i < MAX; i++) canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
        int len = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller of cell width and height; a 600x100 view
        // gives cells 100 wide and dots of radius 12.5.
        float r = Math.min(cell, h) / 8f;
        // super.onDraw is not called, so the digits themselves never appear, only one dot centred
        // in each filled cell.
        for (int i = 0; i < len; i++) canvas.drawCircle(cell * i + cell / 2f, h / 2f, r, dotPaint);
    }

    public String getPwdText() {
        return getText() == null ? "" : getText().toString();
    }

    public void clearText() {
        setText("");
    }

    public void showSoftInput() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        // The 200ms delay lets the focus request take effect before the keyboard is asked for.
        postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    public void dismissSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that belongs to this view's window.
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void setOnInputChangedListener(OnInputChangedListener listener) {
        this.changedListener = listener;
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnInputChangedListener {
        void onInputChanged(String text);
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
