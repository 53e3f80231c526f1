/*
 * Extends AllBaseResponse with an optional Gson JsonElement payload held in datas.
 */
package com.torvomex.base

import com.google.gson.JsonElement

//kotlin版本的JsonResponse
class NewResponse @JvmOverloads constructor(data: JsonElement? = null) : AllBaseResponse() {
    var datas: JsonElement? = data
}
