/*
 * Puts the given content into a parameter map under the searchWords key.
 */
package com.zaldenor.dyfindmodule.activity

import java.util.HashMap

internal class AddSearchLabelFunction(private val content: String) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(it: HashMap<String, Any?>) {
        it["searchWords"] = content
    }
}
