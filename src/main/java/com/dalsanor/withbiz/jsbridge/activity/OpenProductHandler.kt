/*
 * Parses a type and an id from the bridge JSON and opens one of two detail pages through ARouter,
 * choosing by type.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import org.json.JSONException
import org.json.JSONObject

class OpenProductHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        var jo: JSONObject? = null
        // type	Number	类型 1 普通商品 2 茶书
        // id	String	商品id
        var type = 0
        var id = ""
        try {
            // Null data becomes "{}", which parses cleanly and leaves type at 0, so nothing opens.
            jo = JSONObject(data ?: "{}")
            type = jo.optInt("type")
            id = jo.optString("id")
        } catch (e: JSONException) {
            // Malformed JSON also leaves type at its initial 0, so the branches below skip
            // navigation.
            e.printStackTrace()
        }
        // Example: {"type":2,"id":"a7"} opens TeaBookDetailPage with proId "a7"; any type other
        // than 1 or 2 opens nothing.
        if (type == 1) {
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", id).navigation()
        } else if (type == 2) {
            ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                .withString("proId", id).navigation()
        }
    }
}
