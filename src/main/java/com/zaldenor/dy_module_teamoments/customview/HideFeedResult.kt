/*
 * Callback for hiding a moment: it passes the result to handleHideResult with the feed id as the
 * third argument.
 */
package com.zaldenor.dy_module_teamoments.customview

internal class HideFeedResult(
    private val feedView: BaseFeedView
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        feedView.handleHideResult(result, "", feedView.feedDto.id)
    }
}
