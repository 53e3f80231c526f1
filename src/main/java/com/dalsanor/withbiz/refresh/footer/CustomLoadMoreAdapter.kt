/*
 * Renders the trailing load-more footer of a paged list. The base adapter supplies a LoadState,
 * and binding shows exactly one of four footer views for it, or none. Each holder is inflated
 * once, and its click listeners feed taps back into the base adapter's retry and load-more
 * callbacks. The end text comes from the string given to the constructor and is written on every
 * bind.
 */
package com.dalsanor.withbiz.refresh.footer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.dalsanor.withbiz.databinding.TrailingLoadMoreBinding

class CustomLoadMoreAdapter(private var noMoreText: String?) :
    TrailingLoadStateAdapter<CustomLoadMoreAdapter.CustomVH>() {

    class CustomVH(val viewBinding: TrailingLoadMoreBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Each branch sets all four views so a recycled holder never keeps a view visible from an
     * earlier state. For example, NotLoading with endOfPaginationReached true shows only the end
     * view, while NotLoading with it false shows only the complete view.
     */
    override fun onBindViewHolder(holder: CustomVH, loadState: LoadState) {
        /**
         * A null noMoreText leaves the end text empty.
         */
        holder.viewBinding.loadMoreLoadEndText.setText(noMoreText)
        when (loadState) {
            is LoadState.NotLoading -> {
                if (loadState.endOfPaginationReached) {
                    // 已经加载到末尾
                    holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadEndView.visibility = View.VISIBLE
                } else {
                    // 加载完成
                    holder.viewBinding.loadMoreLoadCompleteView.visibility = View.VISIBLE
                    holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
                }
            }
            is LoadState.Loading -> {
                // 正在加载
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.VISIBLE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }
            is LoadState.Error -> {
                // 加载失败
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.VISIBLE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }
            is LoadState.None -> {
                // 不可见
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }
        }
    }

    /**
     * Listeners are attached here rather than in bind, so each holder registers them once. Tapping
     * the fail view asks the base adapter for a retry, and tapping the complete view asks it for
     * the next page.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CustomVH {
        val viewBinding = TrailingLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = CustomVH(viewBinding)
        viewBinding.loadMoreLoadFailView.setOnClickListener {
            invokeFailRetry()
        }
        viewBinding.loadMoreLoadCompleteView.setOnClickListener {
            invokeLoadMore()
        }
        return vh
    }

}
