/*
 * Sets the "source" parameter to the string "1", overwriting any existing value.
 */
package com.zaldenor.yigou

import java.util.HashMap

internal object InitViewDataParamsPutter : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params["source"] = "1"
    }
}
