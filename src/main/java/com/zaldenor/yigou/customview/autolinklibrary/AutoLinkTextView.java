/*
 * Turns every match of a custom regex in the shown text into a tappable span. Callers add
 * MODE_CUSTOM and set the regex, colours and listener; the work happens inside setText, so these
 * setters only affect text set after them. Each span reports its exact matched text to the
 * listener on tap and paints itself in the normal or pressed colour.
 */
package com.zaldenor.yigou.customview.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that marks the parts of its text matching its link modes (for the logistics list:
 * phone numbers, by a custom regex) in the link colour and reports taps on them.
 */
public class AutoLinkTextView extends AppCompatTextView {
    /**
     * addAutoLinkMode skips duplicates, so each mode appears at most once.
     */
    private final List<AutoLinkMode> modes = new ArrayList<>();
    private String customRegex;
    private int customModeColor = Color.BLUE;
    private int selectedStateColor = Color.BLUE;
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
        }
    }

    public void setCustomRegex(String regex) {
        this.customRegex = regex;
    }

    public void setCustomModeColor(int color) {
        this.customModeColor = color;
    }

    public void setSelectedStateColor(int color) {
        this.selectedStateColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // the TextView constructor sets text before this class's fields exist
        if (modes == null || TextUtils.isEmpty(text) || !modes.contains(AutoLinkMode.MODE_CUSTOM) || TextUtils.isEmpty(customRegex)) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // The pattern is compiled afresh on each setText, so a changed customRegex applies from
        // the next text set. Matches are found left to right and never overlap.
        Matcher matcher = Pattern.compile(customRegex).matcher(text);
        boolean found = false;
        while (matcher.find()) {
            // The match is copied into a final local so that each span reports its own match, not
            // the last one found.
            final String matched = matcher.group();
            found = true;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onAutoLinkTextClick(AutoLinkMode.MODE_CUSTOM, matched);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // ClickableSpan has no pressed state of its own, so isPressed here is the
                    // whole text view's state. All links therefore change colour together while
                    // the view is pressed. The underline is turned off.
                    ds.setColor(isPressed() ? selectedStateColor : customModeColor);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Link movement is enabled only when something matched, so that taps reach the spans. The
        // transparent highlight hides the tint the movement method would draw behind a tapped
        // link.
        if (found) {
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);
        }
        super.setText(spannable, type);
    }
}
