/*
 * Gathers shared string keys and two integer request codes in one singleton, so code that stores a
 * value and code that reads it use the same string. @JvmStatic makes each annotated property
 * callable from Java as a static getter on ArouterKey.
 */
package com.dalsanor.withbiz.utils

object ArouterKey {
    /**
     * The key string here is "proId" and does not follow the property name. Values are matched by
     * this string, so renaming the property is harmless but changing the string is not.
     */
    @JvmStatic
    val CHADIAN_DETAIL_PID = "proId"
    @JvmStatic
    val CHADIAN_DETAIL_FROM_PAGE = "chadian_detail_from_page"
    @JvmStatic
    val CHADIAN_DISCUSS_PID = "chadian_discuss_pid"
    @JvmStatic
    val CHADIAN_DISCUSS_LEVEL = "chadian_discuss_level"
    @JvmStatic
    val CHADIAN_DISCUSS_TOPIC_IDS = "chadian_discuss_topic_ids"
    @JvmStatic
    val RECOMMED_READ_DATAS = "recommed_read_datas"
    @JvmStatic
    val RECOMMED_READ_CHADIAN_PID = "recommed_read_chadian_id"
    @JvmStatic
    val CONCEPT_ID = "id"
    @JvmStatic
    val CONCEPT_NAME = "name"
    @JvmStatic
    val CONCEPT_DESC = "desc"
    @JvmStatic
    val GOODS_LIST = "goods_list"

    @JvmStatic
    val ORDER_ID = "order_id"
    @JvmStatic
    val ORDER_NO = "order_no"
    @JvmStatic
    val ORDER_CREATE_TIME = "order_crate_time"
    @JvmStatic
    val LOGISTICS_APPRAISE_FLAG = "logistics_appraise_flag"

    @JvmStatic
    val FROM_SOURCE = "from_source"//通用：来源
    @JvmStatic
    val INFO_TYPE_CATEGORY = "category_type"

    //商品分类标识
    @JvmStatic
    val TYPE_CATEGORY = "goods_category"
    @JvmStatic
    val TYPE_TEA_BOX = "goods_tea_box"
    @JvmStatic
    val TYPE_TAGGREGATION = "goods_taggregation"
    @JvmStatic
    val TYPE_RETURN_GOOGS = "goods_return_googs"
    @JvmStatic
    val TYPE_SALES_PROMOTION = "goods_sales_promotion"
    val IS_FINISH_BREWEBVIEW = "isFinishBre"

    @JvmStatic
    val VIEW_VISIBILE_STATE = "view_visible_state"


    /**
     * 商品单规格页面跳转请求码
     */
    @JvmStatic
    var REQUEST_CODE_AFTER_SELECT_GOODS = 10

    /**
     * 收货地址跳转我的地址列表页面region请求码
     */
    @JvmStatic
    var REQUEST_CODE_AFTER_SELECT_ADDRESS = 11
}
