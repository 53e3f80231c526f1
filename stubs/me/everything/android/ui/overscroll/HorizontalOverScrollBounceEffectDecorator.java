/* Stand-in for the overscroll-decor library (not served): only the members the app calls; it adds no
 * bounce effect, so no overscroll update is ever reported. */
package me.everything.android.ui.overscroll;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class HorizontalOverScrollBounceEffectDecorator implements IOverScrollDecor {
    private final IOverScrollDecoratorAdapter adapter;
    private IOverScrollUpdateListener listener;

    public HorizontalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        this.listener = listener;
    }
}
