package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the support design library's AppBarLayout (not served): the members the refresh
 * layout kernel calls. It does not scroll, so it reports no offset change and no scroll range.
 */
public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** It never scrolls, so a listener is never called. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public final int getTotalScrollRange() {
        return 0;
    }
}
