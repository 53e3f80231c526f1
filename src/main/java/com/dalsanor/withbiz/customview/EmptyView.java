/*
 * Builds an empty-state column entirely in code, with no layout file. The constructor adds the
 * picture, the message, a second line and a button in that order, below 80 dp of top padding. The
 * second line and the button start hidden. The children are public fields, so callers can change
 * them directly or use the setters, which set the picture and texts and show or hide the optional
 * parts.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Empty-list state: a picture, a message, an optional second line and an optional button
 * (empty_button, whose click the caller sets).
 */
public class EmptyView extends LinearLayout {

    public ImageView empty_image;
    public TextView empty_message;
    public TextView empty_message2;
    public TextView empty_button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(80);
        setPadding(0, pad, 0, 0);
        empty_image = new ImageView(context);
        addView(empty_image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Grey 14 sp message, 16 dp below the picture.
        empty_message = text(context, 0xFF999999, 14, dp(16));
        empty_message2 = text(context, 0xFF999999, 12, dp(6));
        empty_message2.setGravity(Gravity.CENTER);
        // The second line and the button stay hidden until setImageMessage2 or setImagebutton
        // shows them.
        empty_message2.setVisibility(GONE);
        empty_button = text(context, 0xFF333333, 14, dp(20));
        empty_button.setPadding(dp(24), dp(8), dp(24), dp(8));
        empty_button.setVisibility(GONE);
    }

    /**
     * Each call adds its TextView at the end, so the order of calls in the constructor sets the
     * order on screen; color is an ARGB value, and top is a margin in px.
     */
    private TextView text(Context context, int color, int sp, int top) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = top;
        addView(tv, lp);
        return tv;
    }

    private int dp(float v) {
        // The cast drops the fraction: 6 dp at density 2.625 is 15.75, which gives 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Picture, message and button text; an empty button text hides the button. */
    public void setImagebutton(int imageRes, String message, String buttonText) {
        setImageMessage(imageRes, message);
        empty_button.setText(buttonText);
        // A null or empty text hides the button.
        empty_button.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
    }

    public void setImageMessage(int imageRes, String message) {
        empty_image.setImageResource(imageRes);
        empty_message.setText(message);
    }

    /** Second line: its text, colour resource and visibility. */
    public void setImageMessage2(String message, int colorRes, int visibility) {
        empty_message2.setText(message);
        // colorRes is a resource id, not a colour value.
        empty_message2.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Takes View.VISIBLE, INVISIBLE or GONE; the text and colour are set either way.
        empty_message2.setVisibility(visibility);
    }
}
