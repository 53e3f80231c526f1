package com.dalsanor.withbiz.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a pull-to-refresh row on top, header views, and a load-more footer.
 * Positions the callers hand in are data positions; the headers come ahead of them.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface ScrollAlphaChangeListener {
        void onAlphaChange(int alpha);

        int setLimitHeight();
    }

    protected final ArrowRefreshHeader mRefreshHeader;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mFootView;
    private View mEmptyView;
    private WrapAdapter mWrapAdapter;
    protected LoadingListener mLoadingListener;
    private ScrollAlphaChangeListener mScrollAlphaChangeListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean newLoadLogic;
    private int noMoreBackGroudColor;
    private float mLastY = -1;
    private int scrolledY;
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + getHeaders_includingRefreshCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeaders_includingRefreshCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeaders_includingRefreshCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + getHeaders_includingRefreshCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int h = getHeaders_includingRefreshCount();
            mWrapAdapter.notifyItemMoved(fromPosition + h, toPosition + h);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        LoadingMoreFooter footer = new LoadingMoreFooter(context);
        mFootView = footer;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setScrollAlphaChangeListener(ScrollAlphaChangeListener listener) {
        mScrollAlphaChangeListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    /** The refresh row plus the header views: the offset of data position 0. */
    public int getHeaders_includingRefreshCount() {
        return mHeaderViews.size() + 1;
    }

    public void setFootView(@NonNull View view) {
        mFootView = view;
        if (mWrapAdapter != null) setAdapter(mWrapAdapter.adapter);
    }

    public View getFootView() {
        return mFootView;
    }

    private LoadingMoreFooter footer() {
        return mFootView instanceof LoadingMoreFooter ? (LoadingMoreFooter) mFootView : null;
    }

    private void setFooterState(int state) {
        if (footer() != null) {
            footer().setState(state);
        } else if (mFootView != null) {
            mFootView.setVisibility(state == LoadingMoreFooter.STATE_COMPLETE ? View.GONE : View.VISIBLE);
        }
    }

    /** Texts of the footer while loading and once nothing more comes, and their colour. */
    public void setFootViewText(String loading, String noMore, int textColorRes) {
        if (footer() == null) return;
        footer().setLoadingHint(loading);
        footer().setNoMoreHint(noMore);
        footer().setTextColor(textColorRes);
    }

    /** Texts of the footer while loading and once nothing more comes, in the footer's own colour. */
    public void setFootViewText(String loading, String noMore) {
        if (footer() == null) return;
        footer().setLoadingHint(loading);
        footer().setNoMoreHint(noMore);
    }

    public void setFootViewBackgroundColor(int colorRes) {
        if (footer() != null) footer().setFootBackgroudColor(colorRes);
    }

    public int getNoMoreBackGroudColor() {
        return noMoreBackGroudColor;
    }

    public void setNoMoreBackGroudColor(int colorRes) {
        noMoreBackGroudColor = colorRes;
        if (footer() != null) footer().setNoMoreBackgroudColor(colorRes);
    }

    public void setNoMoreLayoutHeight(int heightDp) {
        if (footer() != null) footer().setNoMoreHeight(heightDp);
    }

    public void setHideNoMoreTxt(boolean hide) {
        if (footer() != null) footer().setHideNoMoreText(hide);
    }

    public void setRefreshHeaderBackgroudColor(int colorRes) {
        mRefreshHeader.setBackgroundColorRes(colorRes);
    }

    /** With the new logic, load-more starts while scrolling as soon as the last row shows. */
    public void setNewLoadLogic(boolean newLoadLogic) {
        this.newLoadLogic = newLoadLogic;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mWrapAdapter == null) return;
        boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        boolean footerChanges = loadingMoreEnabled != enabled;
        loadingMoreEnabled = enabled;
        if (!enabled) setFooterState(LoadingMoreFooter.STATE_COMPLETE);
        if (footerChanges && mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public boolean getLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public boolean getNoMore() {
        return isNoMore;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    /** Shows the refresh row refreshing and asks the listener for the first page. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.showRefreshing();
            mLoadingListener.onRefresh();
        }
    }

    /** As refresh(), from the top of the list. */
    public void startHeaderRefresh() {
        scrollToPosition(0);
        scrolledY = 0;
        refresh();
    }

    /** Announces list.size() items put in at data position position. */
    public <T> void notifyItemInserted(List<T> list, int position) {
        if (mWrapAdapter == null) return;
        mWrapAdapter.adapter.notifyItemRangeInserted(position, list.size());
    }

    /** Announces the removal at data position position; list holds what stays. */
    public <T> void notifyItemRemoved(List<T> list, int position) {
        notifyItemRemoved(list, position, null);
    }

    public <T> void notifyItemRemoved(List<T> list, int position, Object payload) {
        if (mWrapAdapter == null) return;
        mWrapAdapter.adapter.notifyItemRemoved(position);
        if (list.size() > position) {
            mWrapAdapter.adapter.notifyItemRangeChanged(position, list.size() - position, payload);
        }
    }

    public void notifyItemChanged(int position) {
        if (mWrapAdapter != null) mWrapAdapter.adapter.notifyItemChanged(position);
    }

    public void notifyItemChanged(int position, Object payload) {
        if (mWrapAdapter != null) mWrapAdapter.adapter.notifyItemChanged(position, payload);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
        updateEmptyView();
    }

    /** The caller's own adapter, not the wrapper. */
    @Override
    public Adapter getAdapter() {
        return mWrapAdapter == null ? null : mWrapAdapter.adapter;
    }

    /** The wrapper the list shows: the header and footer rows around the caller's adapter. */
    public Adapter getTotalAdapter() {
        return mWrapAdapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter != null && mWrapAdapter.isFrame(position)) return grid.getSpanCount();
                    return own.getSpanSize(position - getHeaders_includingRefreshCount());
                }
            });
        }
    }

    private boolean atTop() {
        return mRefreshHeader.getParent() != null && mRefreshHeader.getTop() >= 0 && !canScrollVertically(-1);
    }

    protected void onPullReleased() {
        if (mLoadingListener != null) {
            mLoadingListener.onRefresh();
        }
    }

    protected boolean pullEnabled() {
        return pullRefreshEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (atTop() && pullEnabled() && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            default:
                mLastY = -1;
                if (atTop() && pullEnabled() && mRefreshHeader.releaseAction()) {
                    onPullReleased();
                }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledY = Math.max(0, scrolledY + dy);
        if (mScrollAlphaChangeListener != null) {
            int limit = Math.max(1, mScrollAlphaChangeListener.setLimitHeight());
            mScrollAlphaChangeListener.onAlphaChange(scrolledY >= limit ? 255 : scrolledY * 255 / limit);
        }
        if (newLoadLogic && dy > 0) checkLoadMore();
    }

    private void checkLoadMore() {
        LayoutManager lm = getLayoutManager();
        if (mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore || lm == null) return;
        if (mRefreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) return;
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = 0;
            for (int p : into) last = Math.max(last, p);
        } else {
            return;
        }
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 2 && lm.getItemCount() > lm.getChildCount()) {
            isLoadingData = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    private static class FrameHolder extends ViewHolder {
        FrameHolder(View v) {
            super(v);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        @SuppressWarnings("rawtypes")
        final Adapter adapter;

        @SuppressWarnings("rawtypes")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
        }

        boolean isFrame(int position) {
            return position < getHeaders_includingRefreshCount() || position >= getHeaders_includingRefreshCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeaders_includingRefreshCount() + adapter.getItemCount() + (mFootView != null && loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < getHeaders_includingRefreshCount()) return HEADER_INIT_INDEX + position - 1;
            int p = position - getHeaders_includingRefreshCount();
            if (p < adapter.getItemCount()) return adapter.getItemViewType(p);
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int p = position - getHeaders_includingRefreshCount();
            return p >= 0 && p < adapter.getItemCount() ? adapter.getItemId(p) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View frame = null;
            if (viewType == TYPE_REFRESH_HEADER) frame = mRefreshHeader;
            else if (viewType == TYPE_FOOTER) frame = mFootView;
            else if (viewType >= HEADER_INIT_INDEX && viewType - HEADER_INIT_INDEX < mHeaderViews.size()) {
                frame = mHeaderViews.get(viewType - HEADER_INIT_INDEX);
            }
            if (frame == null) return adapter.onCreateViewHolder(parent, viewType);
            if (frame.getParent() instanceof ViewGroup) ((ViewGroup) frame.getParent()).removeView(frame);
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams() != null ? frame.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                frame.setLayoutParams(lp);
            }
            return new FrameHolder(frame);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isFrame(position)) adapter.onBindViewHolder(holder, position - getHeaders_includingRefreshCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isFrame(position)) adapter.onBindViewHolder(holder, position - getHeaders_includingRefreshCount(), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FrameHolder)) adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FrameHolder)) adapter.onViewDetachedFromWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FrameHolder)) adapter.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
