package com.zaldenor.home.api.bean

/**
 * 启动页广告：result 为空时不展示广告
 */
class StartAdvBean {
    var result: Result? = null

    /**
     * jumpType 1 opens the native page of bizType (1 goods, 2 article, 8 subscribe, ...) for bizId;
     * jumpType 2 opens jumpUrl. materialUrl is the picture shown.
     */
    class Result {
        var bizId: String? = null
        var bizType: Int? = null
        var jumpType: Int? = null
        var jumpUrl: String? = null
        var materialUrl: String? = null
    }
}
