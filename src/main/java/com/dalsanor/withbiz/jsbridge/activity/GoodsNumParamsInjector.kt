package com.dalsanor.withbiz.jsbridge.activity

internal class GoodsNumParamsInjector(
    private val hashMap: HashMap<String, String>?,
    private val customGoodNumber: Int
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        if (hashMap != null) {
            map.putAll(hashMap)
        }

        // goodsNum is put after the copy, so it overrides any goodsNum already in hashMap.
        map.put("goodsNum", customGoodNumber.toString())
    }

}
