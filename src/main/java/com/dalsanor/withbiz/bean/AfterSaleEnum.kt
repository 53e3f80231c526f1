/*
 * Lists the fixed after-sale choices, each with a numeric code, a display title and a description.
 * rawType groups them: 1 marks request types, 2 marks goods-received states, and the reasons keep
 * the default of 3.
 */
package com.dalsanor.withbiz.bean

/**
 * Codes repeat across groups, for example 1 in TYPE_RETURNGOODS, STATE_RECIVE and REASON_DISLIKE.
 * They also repeat inside a group, as TYPE_RETURNFUND and TYPE_RETURNFUND_WAITSHIP both use 2. A
 * lookup by type must therefore also check rawType.
 */
enum class AfterSaleEnum(val type: Int, val title: String, val desc: String, var rawType: Int = 3) {
    /**
     * 退货
     */
    TYPE_RETURNGOODS(1, "退货退款", "已收到货，需要退还收到的货物后退款", 1),

    /**
     * 退款
     */
    TYPE_RETURNFUND(2, "仅退款", "未收到货，或与客服协商同意无需退货只退款", 1),

    /**
     * 申请退款
     */
    TYPE_RETURNFUND_WAITSHIP(2, "申请退款", "", 1),

    /**
     * 换货
     */
    TYPE_EXCHANGE_GOODS(7, "换货", "已收到货，需要更换有问题的产品", 1),

    /**
     * 收到货物
     */
    STATE_RECIVE(1, "已收到货", "", 2),

    /**
     * 未收到货物
     */
    STATE_UNRECIVE(0, "未收到货", "", 2),

    /**
     * 不喜欢
     */
    REASON_DISLIKE(1, "不喜欢/不想要", ""),

    /**
     * 多拍拍错
     */
    REASON_BUY_WRONG(2, "多拍、拍错", ""),

    /**
     * 未使用茶票优惠
     */
    REASON_UNUSE_COUPON(3, "未使用茶票优惠", ""),

    /**
     * 收货地址填写错误
     */
    REASON_ADDRESS_WRONG(4, "收货地址填写错误", ""),

    /**
     * 退运费
     */
    REASON_RETURN_FREIGHT(5, "退运费", ""),

    /**
     * 退差价
     */
    REASON_RETURN_CHAJIA(6, "退差价", ""),

    /**
     * 售后理赔
     */
    REASON_RETURN_LIPEI(7, "售后理赔", ""),

    /**
     * 发错货
     */
    REASON_RETURN_DELIVERY_WRONG(9, "发错货", ""),

    /**
     * 商品质量问题
     */
    REASON_RETURN_QUALITY(10, "商品质量问题", ""),

    /**
     * 商品信息描述不符
     */
    REASON_RETURN_DESC_WRONG(11, "商品信息描述不符", ""),

    /**
     * 7 天无理由退货
     */
    REASON_RETURN_7_DAYS(12, "7天无理由退货", ""),

    /**
     * 其他
     */
    REASON_RETURN_OTHER(15, "其他", "")


}
