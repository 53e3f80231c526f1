/* Stand-in for the overscroll-decor library (not served): only the members the app calls; it adds no
 * bounce effect, so no overscroll update is ever reported. */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    private final RecyclerView recyclerView;

    public RecyclerViewOverScrollDecorAdapter(RecyclerView recyclerView, ItemTouchHelper.Callback itemTouchHelperCallback) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return recyclerView;
    }
}
