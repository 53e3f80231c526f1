/*
 * Builder extension that wraps the given listener in a CustomLoadMoreAdapter carrying the end
 * text, which defaults to "- THE END -", and installs it as the trailing load-state adapter.
 */
@file:JvmName("CustomLoadMoreAdapterKt")

package com.dalsanor.withbiz.refresh.footer

import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

// 设置自定义的加载更多尾部适配器
fun QuickAdapterHelper.Builder.setLoadMoreTrailingListener(
    listener: TrailingLoadStateAdapter.OnTrailingListener?,
    noMoreText: String? = "- THE END -"
): QuickAdapterHelper.Builder {
    val customLoadMoreAdapter = CustomLoadMoreAdapter(noMoreText)
    customLoadMoreAdapter.setOnLoadMoreListener(listener)
    return setTrailingLoadStateAdapter(customLoadMoreAdapter)
}
