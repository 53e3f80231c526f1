/*
 * Adds no behaviour of its own: each constructor passes its arguments unchanged to the matching
 * FlowLayout constructor, so measuring and layout are entirely FlowLayout's.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The search pages' history / recommendation tags: a FlowLayout. */
public class CustomFlowLayout extends FlowLayout {

    public CustomFlowLayout(Context context) {
        super(context);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
