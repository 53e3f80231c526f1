package com.dalsanor.withbiz.jsbridge.activity

internal class GoodsNumParamsInjector(
    private val agentMap: HashMap<String, String>?,
    private val customGoodNumber: Int
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        if (agentMap != null) {
            map.putAll(agentMap)
        }

        // goodsNum is put after the copy, so it overrides any goodsNum already in agentMap.
        map.put("goodsNum", customGoodNumber.toString())
    }

}
