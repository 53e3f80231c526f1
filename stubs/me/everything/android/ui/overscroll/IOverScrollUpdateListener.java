/* Stand-in for the overscroll-decor library (not served): only the members the app calls; it adds no
 * bounce effect, so no overscroll update is ever reported. */
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
