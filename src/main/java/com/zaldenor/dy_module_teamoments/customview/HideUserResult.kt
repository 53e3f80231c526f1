/*
 * Callback for hiding a user: it passes the result to handleHideResult with the author's userId,
 * which may be null, as the second argument.
 */
package com.zaldenor.dy_module_teamoments.customview

internal class HideUserResult(
   private val feedView: BaseFeedView
): (String?) -> Unit {
    override fun invoke(result: String?) {
        feedView.handleHideResult(result, feedView.feedDto.userDto?.userId, "")
    }
}
