/*
 * Fills the searchWords key with the activity's cached search list serialized to JSON, read again
 * at each invocation.
 */
package com.zaldenor.dyfindmodule.activity

import com.dalsanor.withbiz.utils.ChadianCacheUtil
import com.torvomex.utils.GsonUtils

import java.util.HashMap

internal class SearchListJsonFunction(private val activity: ChadianSearchActivity) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(it: HashMap<String, Any?>) {
        it["searchWords"] = GsonUtils.toJson(ChadianCacheUtil.getSearchList(activity))
    }
}
