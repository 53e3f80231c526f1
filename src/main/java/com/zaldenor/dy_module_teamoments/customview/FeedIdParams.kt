/*
 * Puts the id of the shown feed into a parameter map under the key id.
 */
package com.zaldenor.dy_module_teamoments.customview

import java.util.HashMap

class FeedIdParams(private val feedView: BaseFeedView):Function1<HashMap<String, Any?>, Unit>{

  override fun invoke(params: HashMap<String, Any?>) {
    params["id"] = feedView.feedDto.id
  }

}
