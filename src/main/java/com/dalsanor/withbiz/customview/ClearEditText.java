/*
 * Adds a clear button to an edit field. The constructor uses the end drawable set in XML, or
 * builds a grey 16 dp circle if there is none. It then registers the view as its own focus
 * listener and text watcher, so updateIcon runs on every focus change and every edit. onTouchEvent
 * treats a release over the icon area as a request to empty the field. A listener passed to
 * setOnFocusChangeListener is kept separately and called after the icon is updated, because the
 * view's real focus-listener slot holds the view itself.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear button at its right end, shown while it has focus and text; touching
 * the button empties the field. setClearIconVisible(false) keeps the button hidden.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private final Drawable clearDrawable;
    private boolean clearEnabled = true;
    private OnFocusChangeListener outerFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end one, which is the right side in
        // left-to-right layouts.
        Drawable right = getCompoundDrawablesRelative()[2];
        if (right == null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFCCCCCC);
            circle.setSize(size, size);
            right = circle;
        }
        // Compound drawables are drawn at their bounds, so without this the icon would have no
        // size; setSize gives the circle its intrinsic size.
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        clearDrawable = right;
        // Calls super directly, because the override below would only store this view as the outer
        // listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        updateIcon();
    }

    /** Shows or hides the clear button; false also keeps it from coming back while typing. */
    public void setClearIconVisible(boolean visible) {
        clearEnabled = visible;
        updateIcon();
    }

    private void updateIcon() {
        // All four conditions must hold, so once clearEnabled is false the icon stays hidden
        // whatever the focus or text.
        boolean show = clearEnabled && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        outerFocusListener = l;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return outerFocusListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateIcon();
        if (outerFocusListener != null) outerFocusListener.onFocusChange(v, hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is a band as wide as the icon that ends at the right padding edge,
            // across the full height. Example: width 600, paddingRight 20 and a 48 px icon give x
            // between 532 and 580.
            if (event.getX() > right - clearDrawable.getBounds().width() && event.getX() < right) {
                // Clearing the text runs afterTextChanged, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates the icon after each edit, so it appears with the first character and goes
        // away when the field is emptied.
        if (clearDrawable != null) updateIcon();
    }
}
