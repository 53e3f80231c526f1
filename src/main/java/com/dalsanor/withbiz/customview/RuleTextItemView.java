/*
 * Shows one rule as a title and content pair inside a LinearLayout. Every constructor chains to
 * the three-argument one, which inflates the row layout and looks up both text views before
 * setData can fill them.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsanor.withbiz.R;

/**
 * 规则条目
 */
public class RuleTextItemView extends LinearLayout {

    public TextView rule_title_tv;
    public TextView rule_content_tv;

    public RuleTextItemView(Context context) {
        this(context, null);
    }

    public void setData(String title, String content) {
        rule_title_tv.setText(title);
        rule_content_tv.setText(content);
    }

    public RuleTextItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RuleTextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated layout to the view itself, so findViewById on
        // the returned view finds this row's own children.
        View currentView = LayoutInflater.from(context).inflate(R.layout.zaldenor_currency_per_rule_layout, this);
        rule_title_tv = currentView.findViewById(R.id.rule_title_tv);
        rule_content_tv = currentView.findViewById(R.id.rule_content_tv);
    }
}
