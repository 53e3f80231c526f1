package in.srain.cube.views.ptr.loadmore;

/**
 * Listener that will be called when the last item of the scrolling list becomes visible.
 */
public interface PtrOnLastItemVisibleListener {

    /**
     * Called when the last item of the scrolling list becomes visible.
     */
    void onLastItemVisible();

}
