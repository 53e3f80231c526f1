/*
 * Fills searchWords from the activity's keyValue and isReturnData from the shared IntRef as text,
 * both read when invoked.
 */
package com.zaldenor.dyfindmodule.activity

import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class SearchWordsAndFlagFunction(private val activity: ChadianSearchActivity, private val isGetData: Ref.IntRef) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(it: HashMap<String, Any?>) {
        it["searchWords"] = activity.keyValue
        it["isReturnData"] = isGetData.element.toString()
    }
}
