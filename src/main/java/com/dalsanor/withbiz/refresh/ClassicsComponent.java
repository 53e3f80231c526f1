package com.dalsanor.withbiz.refresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** What the refresh layouts' header and footer share: the arrow, the spinner and how long the finish shows. */
public abstract class ClassicsComponent<T extends ClassicsComponent<T>> extends SimpleComponent {
    protected int finishDuration = 500;
    private ImageView arrow;
    private ImageView progress;

    protected ClassicsComponent(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    /** Takes the inflated arrow and spinner; the spinner starts hidden. */
    protected void bind(ImageView arrow, ImageView progress) {
        this.arrow = arrow;
        this.progress = progress;
        progress.setVisibility(GONE);
    }

    @SuppressWarnings("unchecked")
    public T setFinishDuration(int millis) {
        finishDuration = millis;
        return (T) this;
    }

    /** Size of the arrow and the spinner, in dp. */
    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        for (View v : new View[]{arrow, progress}) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = px;
            lp.height = px;
            v.setLayoutParams(lp);
        }
        return (T) this;
    }

    protected void spin(boolean on) {
        progress.setVisibility(on ? VISIBLE : GONE);
        Drawable d = progress.getDrawable();
        if (d instanceof Animatable) {
            if (on) ((Animatable) d).start();
            else ((Animatable) d).stop();
        }
    }
}
