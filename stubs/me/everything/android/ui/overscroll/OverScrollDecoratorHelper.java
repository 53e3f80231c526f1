/* Stand-in for the overscroll-decor library (not served): only the members the app calls; it adds no
 * bounce effect, so no overscroll update is ever reported. */
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.HorizontalScrollView;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class OverScrollDecoratorHelper {
    public static IOverScrollDecor setUpOverScroll(final HorizontalScrollView scrollView) {
        return new HorizontalOverScrollBounceEffectDecorator(new IOverScrollDecoratorAdapter() {
            @Override
            public View getView() {
                return scrollView;
            }
        });
    }
}
