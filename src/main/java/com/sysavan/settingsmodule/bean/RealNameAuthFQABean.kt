/*
 * Holds an FAQ: a head title and a nullable list of ContentBean entries, where each entry is a
 * question head paired with content text. Both classes implement Serializable.
 */
package com.sysavan.settingsmodule.bean

import java.io.Serializable

class RealNameAuthFQABean : Serializable {
    /**
     * content : [{"head":"问题刷个","content":"恶趣味宝宝自己"},{"head":"问题如何","content":"恶趣味宝宝自己"},{"head":"问题是不是成功","content":"恶趣味宝宝自己"},{"head":"问题非常跟","content":"恶趣味宝宝自己"},{"head":"问题一个","content":"恶趣味宝宝自己"},{"head":"问题二个","content":"恶趣味宝宝自己"},{"head":"问题三个","content":"恶趣味宝宝自己"},{"head":"问题四个","content":"恶趣味宝宝自己"},{"head":"问题五个","content":"恶趣味宝宝自己"},{"head":"问题六个","content":"恶趣味宝宝自己"}]
     * head : 常见问题
     */
    var content: List<ContentBean>? = null
    /**
     * This title belongs to the whole FAQ, while ContentBean.head is the title of a single
     * question.
     */
    var head: String? = null

    class ContentBean : Serializable {
        /**
         * head : 问题刷个
         * content : 恶趣味宝宝自己
         */
        var head: String? = null
        var content: String? = null

    }
}
