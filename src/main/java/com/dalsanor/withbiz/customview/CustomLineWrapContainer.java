/*
 * Measuring and layout come from FlowLayout; this class only adds three pass-through constructors
 * and a LayoutParams type that carries margins.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.util.AttributeSet;

/** Wraps its children onto new lines like FlowLayout; callers build its LayoutParams with margins. */
public class CustomLineWrapContainer extends FlowLayout {

    public CustomLineWrapContainer(Context context) {
        super(context);
    }

    public CustomLineWrapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineWrapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Margin-carrying params, built in code from a width and height, or from XML attributes
     * through the Context constructor.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
