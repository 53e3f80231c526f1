/*
 * Collects in one singleton the strings the app uses to reach its backend and its web pages. There
 * are two kinds of member. The const val entries are fixed strings that the Kotlin compiler copies
 * into every caller. The plain val entries are built when the object is first initialized, by
 * joining properties of DomainUrl to fixed route pieces. The const strings come in three shapes:
 * bare codes with no slash, codes with an "/api/" prefix, and multi-segment service paths, and
 * nothing here joins any of them to a host. The built entries depend on declaration order, since
 * each one that extends H5_BAISE_URL, H5_BAISE_MEMBER_URL or H5_BAISE_GOODS_URL needs that base to
 * be set first.
 */
package com.dalsanor.withbiz.base

/**
 * As a Kotlin object this is a singleton. Its const members need no instance at all, while its val
 * members are computed together, once, when the class is first initialized, and keep those values
 * for the life of the process. Because const values are inlined at compile time, a caller compiled
 * against an old value keeps that value until it is rebuilt.
 */
object CommonUrl {

    /**
     * This holds a bare code with no leading slash, while LOGIN_URL just below is a slash-led
     * service path, so anything that joins these entries to a host has to cope with both shapes.
     */
    const val NO_PASS_LOGIN_URL = "PP0105"

    /**
     * Many entries repeat the full member-auth-service prefix, among them ONE_KEY_LOGIN,
     * CHANGEPASS, VALIDATE_CODE_4_LOGIN and the password and mobile entries further down. Each
     * writes out the whole literal, so a change to that prefix has to be made in every one of
     * them.
     */
    const val LOGIN_URL = "/member-auth-service/web/api/v1/login/pwd-login"

    const val FETCH_USER_ID = "PP9001"

    /**
     * This uses the bbs-city-service prefix that TEA_MOMENTS_TEA_HOUSE and the city and location
     * entries further down also use.
     */
    const val DISCOVERY_MODULE_URL = "/bbs-city-service/web/find/findList"

    /**
     * CHANGEPASS ends at the change segment, and the SMS variants below add one more segment,
     * "/sms", to this same path.
     */
    const val CHANGEPASS = "/member-auth-service/web/api/v1/user/password/change"

    /**
     * ONE_KEY_LOGIN, LOGIN_URL and VALIDATE_CODE_4_LOGIN differ only in their last segment under
     * the login path: flash-login, pwd-login and sms-login.
     */
    const val ONE_KEY_LOGIN = "/member-auth-service/web/api/v1/login/flash-login"

    /**
     * CHANGEPASSBYSMS and MODIFY_PWD_BY_SMS hold the identical path. They are separate constants,
     * so editing the literal in one leaves the other unchanged, and callers using different names
     * would then reach different endpoints.
     */
    const val CHANGEPASSBYSMS = "/member-auth-service/web/api/v1/user/password/change/sms"

    const val MODIFY_PWD_BY_SMS = "/member-auth-service/web/api/v1/user/password/change/sms"

    const val VALIDATE_CODE_4_LOGIN = "/member-auth-service/web/api/v1/login/sms-login"

    /**
     * This holds the same code as VALIDATE_CODE further down, but without the "/api/" prefix. The
     * two strings are not equal, so one cannot stand in for the other where a given shape is
     * expected. SEND_SAVE_TEA_CODE and SEND_CODE pair up the same way.
     */
    const val VERIFICATION_SAVE_TEA_CODE = "PE0903"

    const val SEND_SAVE_TEA_CODE = "PE0901"

    /**
     * EXTRACTTEA and REQUSTEXTRACTTEA belong to one PE08 code family with MY_SAVE_TO, MY_SAVE_TEA,
     * EXTRACTPACE, SEE_DETAIL, MYSAVETOTAL, MYSAVETEAEXTRACTDATA, RECEIVINGADDRESS, CONFIRMRECEIPT
     * and CANCEL_SAVE_TEA. They are declared out of code order, so searching by the code is more
     * reliable than reading the list in sequence.
     */
    const val EXTRACTTEA = "PE0803"

    const val REQUSTEXTRACTTEA = "PE0804"

    /**
     * VALIDATE_CODE, SEND_SYSCODE and SEND_CODE show the third shape: an "/api/" prefix in front
     * of a code, standing between the bare codes and the full service paths.
     */
    const val VALIDATE_CODE = "/api/PE0903"

    const val SEND_SYSCODE = "/api/PE0902"

    const val SEND_CODE = "/api/PE0901"

    const val MYSAVETEAEXTRACTDATA = "PE0808"

    const val MYSAVETOTAL = "PE0807"

    const val MINE_ORDER_TOATAL = "PE0411"

    const val MINE_TEA_SPOOR_TOATLA = "PC0123"

    const val CANCEL_SAVE_TEA = "PE0811"

    const val MY_SAVE_TO = "PE0801"

    const val EXTRACTPACE = "PE0805"

    const val MY_SAVE_TEA = "PE0802"

    const val RECEIVINGADDRESS = "PE0809"

    /**
     * TREASURE_BOX shares the PE12 code family with EXCHANGE_BOX, COTTREASURE and
     * TREASURE_BOX_DETAIL, which are declared further down and apart from it.
     */
    const val TREASURE_BOX = "PE1203"

    /**
     * LOTTERY_MY_CODE is a PE code, while LOTTERY_DETAIL and LOTTERY_RESULT use R codes and the
     * two LUCY_DROW entries use LD codes, so the lottery-named entries span three code families.
     */
    const val LOTTERY_MY_CODE = "PE0119"

    const val LOTTERY_DETAIL = "R1004"

    const val LOTTERY_RESULT = "R1005"

    /**
     * 抽奖支付结果
     */
    const val LUCY_DROW_PAYRESULT_LUCKYDRAW = "LD1004"

    /**
     * 抽奖分享记录
     */
    const val LUCY_DROW_SHARE_RECORD = "LD2001"

    /**
     * LUCKY_CLOVER_TRANS_LIST and LUCKY_CLOVER_MY_LUCKY_CLOVER share the ebs-lucky-clover-service
     * prefix but sit under different second segments, trans and luckyclover.
     */
    const val LUCKY_CLOVER_TRANS_LIST = "/ebs-lucky-clover-service/web/trans/getPage"

    const val LUCKY_CLOVER_MY_LUCKY_CLOVER = "/ebs-lucky-clover-service/web/luckyclover/getMyLuckyClover"

    const val SEE_DETAIL = "PE0806"

    /**
     * Unlike every other const in this object, this one holds a scheme and host rather than a path
     * or code. Putting another base address in front of it would give a malformed address.
     */
    const val SCAN_BANKCARD_URL = "http://124.api.apistore.cn"

    const val CONFIRMRECEIPT = "PE0810"

    const val COTTREASURE = "PE1202"

    const val EXCHANGE_BOX = "PE1201"

    const val TREASURE_BOX_DETAIL = "PE1204"

    /**
     * 推荐的商品列表
     */
    const val MALL_FETCH_HOME_DATA = "PE0202"

    /**
     * 推荐的商品列表-最新
     */
    const val MALL_FETCH_HOME_DATA_BANNER = "PE0208"

    /**
     * 推荐的商品列表-最新
     */
    const val MALL_FETCH_HOME_DATA_FLOOR = "PE0209"

    /**
     * 限时特卖
     */
    const val MALL_FETCH_KILL_MODULE = "K0001"

    /**
     * 商品详情推荐商品
     */
    const val MALL_FETCH_RECOMMEND_GOODS = "/ebs-assist-service/web/goodsRecommend/goodsDetailGoodsRecommend"

    /**
     * 限时商品额度券列表
     */
    const val MALL_FETCH_TICKETS_4_LIMIT_BUSINESS = "/api/K0301"

    /**
     * 兑换商品
     */
    const val MALL_FETCH_PRODUCT_EXCHANGE_DETAIL = "PE0205app"

    /**
     * 商品详情
     */
    const val MALL_FETCH_PRODUCT_DETAIL = "PE0205app"

    /**
     * 购买商品详情
     */
    const val MALL_BUYING_PRODUCT_DETAIL = "PE0402"

    /**
     * 购买商品-付款前-获取配送地址
     */
    const val MALL_SHIP_INFO_URL = "PE0412"

    /**
     * 兑换商品
     */
    const val MALL_CURRENCY_EXCHANGE_GOODS = "PE0414"

    /**
     * 兑换商品详情
     */
    const val MALL_EXCHANGE_PRODUCT_BY_CUR_DETAIL = "PE0415"

    /**
     * 商品分类
     */
    const val GOODS_CATEGORY = "PE0203app"

    /**
     * 易购搜索
     */
    const val YIGOU_SEARCH = "PE0204app"


    /**
     * 商品高返现
     */
    const val GOODS_HIGHREBATE = "PE0207"

    /**
     * 加入购物车
     */
    const val MALL_ADD_MYCART = "PE0303app"

    /**
     * 设置购物车选择状态
     */
    const val MALL_SET_MYCART_SELECTED = "PE0307app"

    /**
     * 我的购物车
     */
    const val MALL_BUYINGGOODS_MYCART = "PE0401"

    /**
     * 删除加入购物车数据
     */
    const val MALL_DELETE_MYCART = "/ebs-cart-service/web/cart/deleteCartGoods"

    /**
     * 我的购物车列表
     */
    const val MALL_FETCH_MYCART_LIST = "/ebs-cart-service/web/cart/getCart"

    /**
     * 修改购物车数量
     */
    const val MALL_UPDATE_MYCART = "/ebs-cart-service/web/cart/updateCartNums"

    /**
     * 购买购物车列表中的商品-预览
     */
    const val MALL_BUYING_PRODUCTS_ORDER = "PE0417"

    /**
     * 有晒单的订单列表
     */
    const val MALL_FETCH_HAS_RATING_ORDER_LIST = "PE0419"

    /**
     * 完成 评价、晒单
     */
    const val PUBLISH_GOODS_RATING = "/goods-appraise-service/web/goodsAppraise/saveAppraise"

    /**
     *获取评分
     */
    const val MALL_FETCH_GOODSAPPRAISERESULT = "/goods-appraise-service/web/goodsAppraise/getGoodsAppraiseResult"

    /**
     * 查看评论
     */
    const val APPRAISEPAGE_LIST = "/goods-appraise-service/web/goodsAppraise/getAppraisePage"

    /**
     * 查看自己的评论
     */
    const val APPRAISEPAGE_LIST_LOGIN = "/goods-appraise-service/web/goodsAppraise/getMyAppraisePage"

    /**
     * 待评价/曬单订单列表
     */
    const val MALL_FETCH_WAIT_RATING_ORDER_LIST = "PE0418"

    /**
     * 支付前-获取预览数据和兑换券信息
     */
    const val MALL_BEFORE_PAY_INFO = "PE0519"

    /**
     * 确认收货
     */
    const val MALL_CONFIRMRECEIPT = "PE0409"

    /**
     * 商品订单详情
     */
    const val MALL_ORDERDETAIL_URL = "PE0408"

    /**
     * 申请取消订单
     */
    const val MALL_CANCEL_ORDER = "PE0407"

    /**
     * 待支付订单
     */
    const val MALL_WILL_PAY_GOOD_ORDER = "PE0404"

    /**
     * 待支付-获取支付渠道
     */
    const val MALL_FETCH_PAY_CHANNEL = "PE0515"

    /**
     * 支付前-获取订单信息/订单号
     */
    const val MALL_FETCH_RECHARGE_ID = "PE0516"

    /**
     * 支付前-确认支付渠道
     */
    const val MALL_PAY_GOOD_ORDER_BY_EKATONG = "PE0518"

    /**
     * 活动订单-确认支付渠道
     */
    const val MALL_PAY_ACTIVITY_ORDER_BY_EKATONG = "PE0518"

    /**
     * 购买商品-确认支付
     */
    const val MALL_PAY_GOOD_ORDER = "PE0517"

    /**
     * 支付结果
     */
    const val MALL_PAY_GOOD_ORDER_RESULT = "PE0521"

    /**
     * MALL_FETCH_YIKATONG_CODE_NEW holds exactly the same code as MALL_FETCH_YIKATONG_CODE below
     * it, so the suffix in its name does not select a different endpoint. The same holds for
     * MALL_FETCH_PRODUCT_EXCHANGE_DETAIL and MALL_FETCH_PRODUCT_DETAIL, and for the two BY_EKATONG
     * entries, each pair sharing one literal.
     */
    const val MALL_FETCH_YIKATONG_CODE_NEW = "PE0520"

    /**
     * 绑定易卡通
     */
    const val MALL_FETCH_YIKATONG_CODE = "PE0520"

    /**
     * 商品订单列表
     */
    const val MALL_FETCH_ORDER_LIST = "/ebs-order-service/web/orderQuery/queryOrderList"

    /**
     * 订单转移至回收站
     */
    const val MALL_ORDER_RECOVERY = "/ebs-order-service/web/orderRecycle/recycle"

    /**
     * 整单删除订单回收站中的订单
     */
    const val MALL_ORDER_DELETE = "/ebs-order-service/web/orderRecycle/delete"

    /**
     * 整单移回订单列表
     */
    const val MALL_ORDER_REVERT = "/ebs-order-service/web/orderRecycle/revert"

    /**
     * 再次购买
     */
    const val BUY_AGAIN = "/ebs-order-service/web/order/buyAgain"

    /**
     * 购物车再次购买
     */
    const val MALL_AGAIN_FETCH_MYCART = "/ebs-cart-service/web/cart/reloadCart"

    /**
     * 额度券列表
     */
    const val MALL_FETCH_TICKETS_4_BUSINESS = "PE1001"

    /**
     * 商品额度券抵扣规则
     */
    const val MALL_MAX_YESTAECURRENCY_AVAILABLECOUNT = "PE0413"

    /**
     * 限时活动商品额度券抵扣规则
     */
    const val MALL_MAX_YESTAECURRENCY_AVAILABLECOUNT_LIMITGOODS = "/api/K0104"

    /**
     * 添加额度券
     */
    const val MALL_ADD_TEA_TICKET_4_BUSINESS = "PE1003"

    /**
     * 添加额度券-VAS
     */
    const val MALL_ADD_TEA_TICKET = "PE1002"

    /**
     * 最新额度券列表
     */
    const val MALL_TEA_TICKET_LIST = "PE1004"

    /**
     *  额度券list  VAS
     */
    const val MALL_TEA_TICKET_LIST_FOR_VAS = "PE1012"

    /**
     * 额度券兑换
     */
    const val MALL_TEA_TICKET_EXCHANGE = "PE1804"

    /**
     * 额度券兑换说明
     */
    const val MALL_TEA_TICKET_EXCHANGE_DESC = "PE1805"

    /**
     * 额度券首页列表
     */
    const val TEA_COUPON_HOMELIST_URL = "PE1006"

    /**
     * 额度券二维码
     */
    const val TEA_COUPON_QRCODE_URL = "PE1007"

    /**
     * 额度券气泡数量
     */
    const val TEA_COUPON_BUBBLESNUMBER_URL = "PE1009"

    /**
     * 额度券聚合
     */
    const val TEA_COUPON_AGGREGATION_URL = "PE1010"
    
    /**
     * 电子发票
     */
    const val MALL_FETCH_INVOICE_LIST = "PE0702"
    /**
     * 申请开票
     */
    const val MALL_DRAW_INVOICE = "PE0703"
    /**
     * vas签约开票
     */
    const val MALL_DRAW_VASINVOICE = "PE1614app"
    /**
     * 开通电子发票（原发送邮件地址）
     */
    const val MALL_SEND_EMAIL = "PE0704"

    /**
     * 删除发票
     */
    const val MALL_DELETE_INVOICE = "PE0705"

    /**
     * 预约-获取订单信息
     */
    const val FETCH_GOPAY_INFO = "PE1608app"

    /**
     * 获取预约订单号
     */
    const val FETCH_GOPAY_ORDERID = "PE1607appv2"

    /**
     * 获取预约支付参数
     */
    const val FETCH_GOPAY_PARAMETER = "PE1609app"

    /**
     * 查询系统时间
     */
    const val MALL_FETCH_SYSTEM_TIME = "R0103"

    /**
     * 获取预约地址
     */
    const val MALL_FETCH_SUBSCRIBE_URL = "R0104"

    /**
     * 获取订单id
     */
    const val MALL_FETCH_SUBSCRIBE_ORDERID = "R0102"

    /**
     * 查询商品详情
     */
    const val MALL_FETCH_SUBSCRIBE_DETAIL = "R0101"

    /**
     * 提交订单
     */
    const val MALL_FETCH_SUBSCRIBE_RUSHN_ORDER = "R0106"

    /**
     * 获取随机机会
     */
    const val MALL_FETCH_SUBSCRIBE_RUSHRANDOM = "R0105"

    /**
     * 获取livedata数据源
     */
    const val MALL_FETCH_SUBSCRIBE_STATIC_RESOURCE = "R0107"

    /**
     * 获取首页页面显示数据
     */
    const val SUBSCRIBE_HOME_INFO = "R1001"

    /**
     * 获取详情页面显示数据
     */
    const val SUBSCRIBE_DETAIL_INFO = "R1002"

    /**
     * 获取用户个人数据
     */
    const val SUBSCRIBE_DETAIL_USER_INFO = "R1003"

    /**
     * 开始抽签数据
     */
    const val SUBSCRIBE_CHECK_QUALIFICATION = "YY1001"

    /**
     * 用户聚合信息
     */
    const val FETCH_USER_INFO = "/member-service/web/api/v1/user/agg-info"

    /**
     * 退出登录
     */
    const val LOGOUT_URL = "/member-auth-service/web/api/v1/login/logout/refresh-token"

    /**
     * 抽签提交用户地址
     */
    const val SUBSCRIBE_SUBMIT_ADDRESS = "YY1002"

    /**
     * 个人中心抽签是否参与信息
     */
    const val SUBSCRIBE_BESPEAK_CURRENT_SUBSCRIBE = "YY1003"

    /**
     * 绑定手机号
     */
    const val SUBSCRIBE_BESPEAK_ADD_PHONE = "YY1005"

    /**
     * 绑定房子
     */
    const val SUBSCRIBE_BESPEAK_ADD_HOUSE = "YY1006"

    /**
     * 提交抽签信息
     */
    const val SUBSCRIBE_BESPEAK_CHECK = "YY1004"

    /**
     * 热门楼盘列表
     */
    const val RUSH_HOUSE_LIST = "/api/YY1007"

    /**
     * 补录1、2级抽签信息
     */
    const val AUTH_SUBMIT_INFO = "/api/PE1502app"

    /**
     * 超级粉认证基本信息
     */
    const val AUTH_GET_INFO = "/api/PE1501"

    /**
     * 绑定星座
     */
    const val AUTH_SAVE_ZODIAC = "/api/PE1504"

    /**
     * 抽签常见问题
     */
    const val AUTH_FQA = "PE1505"

    /**
     * 超级粉二次认证
     */
    const val AUTH_CONFIRM_INFO = "/api/PP0131"

    /**
     * 16寻约信息提交(抽签)
     */
    const val RUSH_APPOINTMENT_SUBMIT_ADDRESS = "E2003"

    /**
     * 16查询商品信息(抽签)
     */
    const val RUSH_APPOINTMENT_SUBMIT_INFO = "E2005"

    /**
     * 16校验提交信息(抽签)
     */
    const val RUSH_APPOINTMENT_RULES_CHECK = "E2002"

    /**
     * 16是否是手机号参与订单(抽签)
     */
    const val RUSH_APPOINTMENT_CHECK_SUBMIT = "E20011"

    /**
     * 16查询是否布春季抢购(抽签)
     */
    const val CHECK_SUBSCRIBE_BUY= "E2001"

    /**
     * 16获取订单号(抽签)
     */
    const val RUSH_APPOINTMENT_GET_LOTS_CODE = "E2004"

    /**
     * 16挑战成功下单(抽签)
     */
    const val RUSH_APPOINTMENT_LOTS_ORDERSETTLEMENT = "E2006"

    /**
     * 超级会员首页
     */
    const val TEATEACHERS_LIST = "PC0118"

    /**
     * 茶之师入驻
     */
    const val TEATEACHERS_ENTER = "PC0117"

    /**
     * 取消申请待发货订单
     */
    const val APPLY_CANCEL_ORDER = "PE0608"

    /**
     * 取消售后申请
     */
    const val CANCEL_AFTER_SALE_APPLY = "/api/PE0604"

    /**
     * 条形码验证
     */
    const val VERIFICODE = "FX1007"

    /**
     * 确认退货，
     */
    const val COMMIT_BACK_SHIP_NO = "/api/PE0605"

    /**
     * 售后可重新提交（取消申请）
     */
    const val AFTER_SALE_CAN_RESUBMIT = "/api/PE0613"

    /**
     *  退货换货物流信息
     */
    const val FETCH_AFTERSALES_LOGISTICSPAGE = "/api/PE0612"

    /**
     * 更换收货地址
     */
    const val AFTER_SALE_CHANGE_ADDRESS = "/api/PE0611"

    /**
     * 售后详情
     */
    const val FETCH_AFTER_SALE_DETAIL = "/api/PE0607"

    /**
     * 售后列表
     */
    const val FETCH_AFTER_SALE_LIST = "/api/PE0606"

    /**
     * 商品售后信息-原
     */
    const val AFTER_SALE_FETCH_PRODUCTS = "/api/PE0601"

    /**
     * 商品售后信息-new
     */
    const val AFTER_SALE_FETCH_PRODUCTS_NEW = "/order-aftersales-service/aftersales/find/aftersaleGoods"

    /**
     * 申请售后-原
     */
    const val AFTER_SALE_COMMIT_INFO = "/api/PE0602"

    /**
     * 申请售后-new
     */
    const val AFTER_SALE_SUBMIT = "/order-aftersales-service/aftersales/apply"

    /**
     * vas-首页-获取到个人基本资料（是否超级会员）
     */
    const val FETCH_USER_VAS_DEATAIL = "/vas-service/web/vas/record/honor/status"

    /**
     * vas-首页-获取首页数据
     */
    const val TEA_TEACHER_INDEX = "/api/TCM1001"

    /**
     * vas-首页-基本信息（包含表单信息）
     */
    const val TEA_TEACHER_FETCH_INFO = "/api/TCM1002"

    /**
     * vas-首页-证书详情（表单信息）
     */
    const val TEA_TEACHER_CERT_DETAIL = "/api/TCM1003"

    /**
     * vas-首页-会诊列表（表单信息）
     */
    const val TEA_TEACHER_CONSULT = "/api/TCM1004"

    /**
     * vas-首页-反馈列表（表单信息）
     */
    const val TEA_TEACHER_FEEDBACK = "/api/TCM1005"

    /**
     * 商品评论列表
     */
    const val GOODS_COMMENT_COMMENT_LIST = "/goods-appraise-service/web/commentReplyApp/getCommentPage"

    /**
     * 商品评论详情
     */
    const val GOODS_COMMENT_DETAIL = "/goods-appraise-service/web/goodsAppraise/getAppraise"

    /**
     * 用户点赞
     */
    const val GOODS_COMMENT_PRAISE = "/goods-appraise-service/web/goodsAppraise/praise"

    /**
     * 字典表信息
     */
    const val BASE_DATA = "PE1301"

    /**
     * 删除商品评论
     */
    const val GOODS_COMMENT_DELETE = "/goods-appraise-service/web/goodsAppraise/deleteAppraise"

    /**
     * 删除用户对其他人的评论
     */
    const val GOODS_COMMENT_COMMENT_DELETE = "/goods-appraise-service/web/commentReplyApp/deleteComment"

    /**
     * 删除用户回复
     */
    const val GOODS_COMMENT_COMMENT_REPLY_DELETE = "/goods-appraise-service/web/commentReplyApp/deleteReply"

    /**
     * 对评价发表评论
     */
    const val GOODS_COMMENT_GO_COMMENT = "/goods-appraise-service/web/commentReplyApp/appraiseComment"

    /**
     * 用户对他人回复(最多两级)
     */
    const val GOODS_COMMENT_COMMENT_REPLY = "/goods-appraise-service/web/commentReplyApp/commentReply"

    /**
     * 获取评论的回复列表
     */
    const val GOODS_COMMENT_COMMENT_REPLY_LIST = "/goods-appraise-service/web/commentReplyApp/getReplyPage"

    /**
     * 样品测评列表
     */
    const val GOODS_REPORT_LIST = "/goods-appraise-service/web/sampleEvaluateAppraise/getAppraisePageByGoodsId"

    /**
     * 样品测评详情
     */
    const val GOODS_REPORT_DETAIL = "/goods-appraise-service/web/sampleEvaluateAppraise/getAppraise"

    /**
     * 样品测评评论列表
     */
    const val GOODS_REPORT_COMMENT_LIST = "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/getCommentPage"

    /**
     * 对样品测评发表评论
     */
    const val GOODS_REPORT_GO_COMMENT = "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/appraiseComment"

    /**
     * 删除样品测评评论
     */
    const val GOODS_REPORT_COMMENT_DELETE = "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/deleteComment"

    /**
     * 回复样品测评评论
     */
    const val GOODS_REPORT_COMMENT_REPLY = "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/commentReply"

    /**
     * 删除样品测评回复
     */
    const val GOODS_REPORT_COMMENT_REPLY_DELETE = "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/deleteReply"

    /**
     * 样品测评评论的回复列表
     */
    const val GOODS_REPORT_COMMENT_REPLY_LIST = "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/getReplyPage"
    /**
     * 分类跳转信息
     */
    const val GOODS_TYPE_NODE_URL = "/ebs-goods-service/web/goodsType/getGoodsTypeNodeSet"

    /**
     * 分类跳转列表
     */
    const val GOODS_TYPE_GOODS = "/ebs-goods-service/web/goodsType/getGoodsPage"

    /**
     * vas帐户余额
     */
    const val MALL_WALLET_FETCH_ACCOUNT_BALANCE = "PE0110app"

    /**
     * vas帐户流水
     */
    const val MALL_WALLET_FETCH_ACCOUNT_FLOW = "PE0120"

    /**
     * 验证餘额密码
     */
    const val MALL_WITHOUTPASSWORD_INFO = "PE1702"

    /**
     * vas支付设置信息
     */
    const val MALL_PAY_SETTINGS_SETTING_PASSWORD = "PE1706"

    /**
     * vas 提现信息
     */
    const val MALL_PAY_SETTINGS_CHECKOUT_PASSWORD = "PE1705"

    /**
     * 根据配置计算对应绊蛋政策的额度券
     */
    const val MALL_ZALDENOR_CURRENCY_RULE = "PE1701"

    /**
     * 绊蛋
     */
    const val MALL_CHECK_CORRECT_ADDR = "/api/PE0531"

    /**
     * 获取到额度券信息
     */
    const val MALL_MINE_YESTAECURRECY_INFO = "PE1707"

    /**
     * 开通vas
     */
    const val MALL_WITHOUTPASSWORD_HAVEREALIZED_INFO = "PE1703"

    /**
     * 开关餘额密码
     */
    const val MALL_WITHOUTPASSWORD_OPEN_CLOSE = "PE1704"

    /**
     * 编辑收货信息
     */
    const val MALL_INSERT_OR_UPDATE_ADDR = "PE1101"

    /**
     * 查询收货信息
     */
    const val MALL_RETRIEVE_ADDR = "PE1102"

    /**
     * 编辑发票信息
     */
    const val MALL_ADD_EDIT_INVOICE = "PE0701"

    /**
     * 绑定发票
     */
    const val MALL_BEFORE_CHANGE_ADDRESS = "PE1303"

    /**
     * 绑定易购券地址
     */
    const val MALL_BEFORE_CHANGE_LIMITADDRESS = "PE1305"

    /**
     * 头像上传
     */
    const val MALL_UPLOAD_IMG_URL = "/api/PE1304"

    /**
     * 注销账号校验信息
     */
    const val CLOSE_ACCOUNT_VERIFY = "PE0116app"

    /**
     * vas首次充值后获取到用户等级
     */
    const val MALL_AFTER_RECHARGE_FETCH_USERLEVEL = "PE0108app"

    /**
     * 删除绊蛋地址
     */
    const val MALL_DELETE_ADDR = "PE1103"

    /**
     * 购物车数量
     */
    const val MALL_SHOPCART_NUM= "PE0301app"


    /**
     * 地址下拉联想
     */
    const val MALL_LOCATION_ADDR= "/api/PE0530"








    /**
     * 发送验证码
     */
    const val NEW_SEND_CODE = "/member-auth-service/web/api/v1/sms/send-ver-code"
    /**
     * 校验验证码
     */
    const val VALIDATE_CODE_4_CHANGE_PWD = "/api/SMS02"
    /**
     * 编辑个人信息
     */
    const val EDIT_PERSONAL = "member-service/web/api/v1/user/basic/save"
    /**
     * 超级会员管理-获取超级会员列表
     */
    const val RECOMMENT_URL = "/api/PE5001"

    /**
     * 首页
     */
    const val HOME_URL = "PC0004"
    /**
     * 搜索所以业务
     */
    const val SEARCHALLBIZ_URL = "/api/PC0002"
    /**
     * 用户中心
     */
    const val GETFANS_URL = "/bbs-user-service/web/userfollow/getFansPage"
    /**
     * GETFOLLOWERS_URL differs from GETFANS_URL only in the last segment, getFollowPage versus
     * getFansPage. Both sit under the userfollow path, which TEA_MOMENTS_OTHERSHOMEPAGE_FOLLOW and
     * its cancel counterpart also use.
     */
    const val GETFOLLOWERS_URL = "/bbs-user-service/web/userfollow/getFollowPage"
    /**
     * VALIDATEPASS sits under the same user/password path as CHANGEPASS and ends in verify instead
     * of change.
     */
    const val VALIDATEPASS = "/member-auth-service/web/api/v1/user/password/verify"
    /**
     * VALIDATEPHONE and CHANGEPHONE share the user/mobile path and differ only in the final
     * segment, exists versus change.
     */
    const val VALIDATEPHONE = "/member-auth-service/web/api/v1/user/mobile/exists"
    const val CHANGEPHONE = "/member-auth-service/web/api/v1/user/mobile/change"
    /**
     * MINE_MAIN_INFO combines both code shapes: the "/api/" prefix and a code with an "app"
     * suffix, like AUTH_SUBMIT_INFO. The suffix without the prefix appears in entries such as
     * CLOSE_ACCOUNT_VERIFY.
     */
    const val MINE_MAIN_INFO = "/api/PE0105app"
    /**
     * 用户中心-修改头像
     */
    const val CHANGEIMG_URL = "PP0107"
    /**
     * 根据城市找房子
     */
    const val CITYHOUSE_URL = "PC0006"
    /**
     * 车当信息
     */
    const val CHADIAN_DETAIL = "/bbs-product-service/web/product/get"
    /**
     * PREVIEW_CHADIAN_DETAIL and CHADIAN_DETAIL differ only in their final segment, preview versus
     * get. TEA_PREVIEW_ARTICLE_DETAIL and TEA_ARTICLE_DETAIL form the same pair under the article
     * service.
     */
    const val PREVIEW_CHADIAN_DETAIL = "/bbs-product-service/web/product/preview"
    /**
     * The three CHADIAN_DETAIL_TEA_MOMENTS entries live under the topic path of bbs-feed-service,
     * not the product service the other CHADIAN entries use. They end in getFeedByProduct, its
     * Page form and its Batch form.
     */
    const val CHADIAN_DETAIL_TEA_MOMENTS = "/bbs-feed-service/web/topic/getFeedByProduct"
    const val CHADIAN_DETAIL_TEA_MOMENTS_MORE = "/bbs-feed-service/web/topic/getFeedByProductPage"
    const val CHADIAN_DETAIL_TEA_MOMENTS_REALTION = "/bbs-feed-service/web/topic/getFeedByProductBatch"
    /**
     * CHADIAN_SEARCH_FUZZY through CHADIAN_YEAR_LIST share the product path of
     * bbs-product-service. CHADIAN_MY_COLLECTION switches to the productCollect segment of the
     * same service.
     */
    const val CHADIAN_SEARCH_FUZZY = "/bbs-product-service/web/product/lenovoPage"
    const val CHADIAN_SEARCH_CONDITIONS = "/bbs-product-service/web/product/getSearchCondition"
    const val CHADIAN_SEARCH_HOT = "/bbs-product-service/web/product/getHotPage"
    const val CHADIAN_CLOUT_LIST = "/bbs-product-service/web/product/getPageByClout"
    const val CHADIAN_YEARS = "/bbs-product-service/web/product/getQtyOfPublishYear"
    const val CHADIAN_YEAR_LIST = "/bbs-product-service/web/product/getPageByYear"
    const val CHADIAN_MY_COLLECTION = "/bbs-product-service/web/productCollect/getPage"


    /**
     * 分享茶余
     */
    const val GETQRCODEINFO_URL = "PC0801"
    /**
     * 搜索文章
     */
    const val SEARCHARTICLES_URL = "PC0510"
    /**
     * SEARCHPRODUCTS_URL and SEARCHUSERS_URL are bare PC codes like SEARCHARTICLES_URL, while
     * SEARCHALLBIZ_URL carries the "/api/" prefix, so the search entries mix shapes.
     */
    const val SEARCHPRODUCTS_URL = "PC0302"
    const val SEARCHUSERS_URL = "PC0003"

    /**
     * 首页推荐
     */
    const val HOME_RECOMMEND_DATAS = "/bbs-content-service/web/home/getAppHome"
    /**
     * SEARCH_FEEDPAGE and SEARCH_RECOMMEND share the feed segment of bbs-feed-service with
     * TEA_MOMENTS_PUBLISH, TEA_MOMENTS_TEA_SQUARE and the other feed entries.
     */
    const val SEARCH_FEEDPAGE = "/bbs-feed-service/web/feed/searchFeedPage"
    const val SEARCH_RECOMMEND = "/bbs-feed-service/web/feed/searchRecommend"
    /**
     * ALLMESSAGECOUNT_URL is a bare code, while HOME_MESSAGE_UNREADCOUNT further down is a
     * bbs-message-service path, so the two count-named entries are unrelated strings.
     */
    const val ALLMESSAGECOUNT_URL = "PC0009"
    /**
     * MESSAGE_SETTING_URL and SETTING_MESSAGE_SETTING_URL both sit under the v1/setting path of
     * bbs-message-service and end in getInfo and message respectively.
     */
    const val MESSAGE_SETTING_URL = "/bbs-message-service/web/v1/setting/getInfo"

    /**
     * 启动页
     */
    const val START_ADV = "/bbs-content-service/web/home/get/startpage"
    /**
     * CommonUrl.UPGRADE_URL and DomainUrl.UPGRADE_URL are distinct properties with the same name.
     * DOWNLOAD_URL below reads the DomainUrl one by qualifying it, while an unqualified
     * UPGRADE_URL inside this object means this path constant.
     */
    const val UPGRADE_URL = "/tsp-appversion-service/web/appVersion/checkUpdate"
    const val FEEDBACK_URL = "/api/PP0116"
    @JvmField
    val DOWNLOAD_URL: String = DomainUrl.UPGRADE_URL
    /**
     * ADDRESS_GETUSERADDRESS is an ebs-user-service path, while the MALL address entries use bare
     * codes, so none of them can stand in for another.
     */
    const val ADDRESS_GETUSERADDRESS = "/ebs-user-service/web/address/getUserAddress"
    /**
     * UPLOAD_URL is a bare code, unlike the bbs-upload-service paths TEA_MOMENTS_SAVE_IMG_VIDEO
     * and TEA_MOMENTS_PUBLISH_TOKEN.
     */
    const val UPLOAD_URL = "PP0702"

    /*小茶院模块_start*/
    // 茶当
    const val TEA_ARTICLE_LIST = "/bbs-article-service/web/article/getPage"
    /**
     * TEA_ARTICLE_DETAIL_RECOMMEND sits under the same article path as TEA_ARTICLE_LIST and
     * TEA_ARTICLE_DETAIL and ends in articleRecommendPage.
     */
    const val TEA_ARTICLE_DETAIL_RECOMMEND = "/bbs-article-service/web/article/articleRecommendPage"
    const val TEA_ARTICLE_DETAIL = "/bbs-article-service/web/article/get"
    const val TEA_PREVIEW_ARTICLE_DETAIL = "/bbs-article-service/web/article/preview"

    /**
     * FETCH_LIMITED_GOOD_INFO carries the "/api/" prefix, as do the other K-code entries after it
     * and MALL_FETCH_TICKETS_4_LIMIT_BUSINESS. MALL_FETCH_KILL_MODULE is the only K code that is
     * bare.
     */
    const val FETCH_LIMITED_GOOD_INFO = "/api/K0002"

    /**
     * 限时兑换-下单
     */
    const val LIMIT_GOODS_PAY_ORDER = "/api/K0102"

    /**
     * 限时兑换-获取订单中的兑奖券
     */
    const val FETCH_LIMIT_GOODS_ORDERID = "/api/K0103"

    /**
     * 限时兑换详情
     */
    const val MALL_BUYING_LIMITED_PRODUCT_DETAIL = "/api/K0101"

    /**
     * 限时兑换系统时间
     */
    const val MALL_FETCH_FETCH_SERVER_TIME = "/api/K0201"

    //茶殿
    /**
     * 查看茶院-房产
     */
    const val TEA_MOMENTS_TEA_HOUSE = "/bbs-city-service/web/city/getShopList"

    /**
     * 点赞互动消息列表
     */
    const val HOME_MESSAGE_HUDONG_URL = "/bbs-message-service/web/v1/normalMessage/getPage"


    /**
     * HOME_MESSAGE_UNREADCOUNT uses the v1/message segment, while the two list entries around it
     * use v1/normalMessage and v1/systemMessage.
     */
    const val HOME_MESSAGE_UNREADCOUNT = "/bbs-message-service/web/v1/message/getUnreadCount"
    /**
     * 点赞系统消息列表
     */
    const val HOME_MESSAGE_SYSTEMMESSAGE_URL = "/bbs-message-service/web/v1/systemMessage/getPage"
    /**
     * 消息设置
     */
    const val SETTING_MESSAGE_SETTING_URL = "/bbs-message-service/web/v1/setting/message"
    /**
     * 删除帖子
     */
    const val TEA_MOMENTS_PRAISE_DELETEFEED = "/bbs-feed-service/web/feed/deleteFeed"
    /**
     * 我关注的话题列表，我的参与
     */
    const val TEA_MOMENTS_PRAISE_FETCH_FOLLOWTOPICPAGE =
        "/bbs-feed-service/web/userRelated/followTopicPage"
    /**
     * 我关注的话题-话题详情列表
     */
    const val TEA_MOMENTS_PRAISE_FETCH_GETTOPICFEEDPAGE =
        "/bbs-feed-service/web/topic/getFeedByTopic"

     /**
     * 话题详情-新话题插入
     */
    const val TEA_MOMENTS_PRAISE_FETCH_GETTOPIC_DETAIL =
        "/bbs-feed-service/web/topic/getTopic"
     /**
     * 我的发布接口
     */
    const val TEA_MOMENTS_PUBLISH_FEEDS = "/bbs-feed-service/web/userRelated/publishFeedPage"
      /**
     * 我的评论接口
     */
    const val TEA_MOMENTS_PUBLISH_COMMENTS = "/bbs-feed-service/web/userRelated/publishCommentPage"
      /**
     * 我的评论的回复接口
     */
    const val TEA_MOMENTS_PUBLISH_ANSWER = "/bbs-feed-service/web/userRelated/publishReplyPage"
    /**
     * 查看他人主页的接口
     */
    const val TEA_MOMENTS_PRAISE_FETCH_OTHERSHOMEPAGE =
        "/bbs-feed-service/web/userRelated/userHomeFeedPage"
    /**
     * 收藏的文章列表接口
     */
    const val TEA_MOMENTS_GET_COLLECTARTICLEPAGE = "/bbs-article-service/web/articleCollect/getPage"
    /**
     * 我收藏的帖子列表
     */
    const val TEA_MOMENTS_GET_COLLECTFEEDPAGE = "/bbs-feed-service/web/userRelated/collectFeedPage"
    /**
     * 他人主页的个人信息接口
     */
    const val TEA_MOMENTS_FETCH_OTHERSHOMEPAGE_USER = "/bbs-user-service/web/v1/user/home"
    /**
     * 他人主页的关注接口
     */
    const val TEA_MOMENTS_OTHERSHOMEPAGE_FOLLOW = "/bbs-user-service/web/userfollow/follow"
    /**
     * 他人主页的取消关注接口
     */
    const val TEA_MOMENTS_OTHERSHOMEPAGE_CANCEL_FOLLOW = "/bbs-user-service/web/userfollow/unFollow"
    /**
     * 帖子详情的接口
     */
    const val TEA_MOMENTS_PRAISE_GETFEEDDETAIL = "/bbs-feed-service/web/feed/getFeedDetail"
    /**
     * 评论列表的接口
     */
    const val TEA_MOMENTS_PRAISE_GETCOMMENTPAGE = "/bbs-feed-service/web/comment/getCommentPage"
    /**
     *
     * 评论的回复列表接口
     */
    const val TEA_MOMENTS_PRAISE_GETREPLYPAGE = "/bbs-feed-service/web/reply/getReplyPage"
    /**
     * 对茶事评论的接口
     */
    const val TEA_MOMENTS_PRAISE_PUBLISHCOMMENT =
        "/bbs-feed-service/web/comment/publishComment"
    /**
     * 对评论的回复的接口
     */
    const val TEA_MOMENTS_PRAISE_REPLYCOMMENT = "/bbs-feed-service/web/comment/replyComment"
    /**
     * 通过评论id查询评论
     */
    const val TEA_MOMENTS_GETCOMMENTBYID = "/bbs-feed-service/web/comment/getCommentById"

    /**
     * vas 获取兑奖券 签名信息下单
     */
    const val MALL_FETCH_TICKETS_AFTER_PAY = "PE1008"

    /**
     * 话题
     */
    const val TEA_MOMENTS_TOPIC_ADD = "/bbs-feed-service/web/topic/saveTopic"
    /**
     * TEA_MOMENTS_TOPIC_SEARCH and TEA_MOMENTS_TOPIC_ADD share the topic path and end in
     * getTopicPage and saveTopic. The topic detail and topic feed entries above sit under that
     * same path.
     */
    const val TEA_MOMENTS_TOPIC_SEARCH = "/bbs-feed-service/web/topic/getTopicPage"
    /**
     * 导入视频图片到文件夹
     */
    const val TEA_MOMENTS_SAVE_IMG_VIDEO = "/bbs-upload-service/web/upload/saveMedia"
    /**
     * 获取token类型
     */
    const val TEA_MOMENTS_PUBLISH_TOKEN = "/bbs-upload-service/web/upload/getToken"
    /**
     * 省市列表
     */
    const val TEA_MOMENTS_CITY_LIST = "/bbs-city-service/web/city/getProvinceCityList"
    /**
     * 地址联想
     */
    const val TEA_MOMENTS_ADDRESS_AROUND = "/bbs-city-service/web/location/getKeywordsList"
    /**
     * 发帖
     */
    const val TEA_MOMENTS_PUBLISH = "/bbs-feed-service/web/feed/saveFeed"
    /**
     * 给帖子点赞/取消点赞（通用）
     */
    const val TEA_MOMENTS_TEA_PRAISE = "/bbs-feed-service/web/praise/praise"// (通用)
    /**
     * 茶事
     */
    const val TEA_MOMENTS_TEA_SQUARE = "/bbs-feed-service/web/feed/getFeedPage"
    /**
     * 更换背景
     */
    const val TEA_MOMENTS_UPDATE_PERSON_BG = "/bbs-user-service/web/v1/user/background/save"
    /**
     * 这是我关注的人的分页接口
     */
    const val TEA_MOMENTS_TEA_FOLLOWERFEEDPAGE = "/bbs-feed-service/web/feed/getFollowerFeedPage"
    /**
     * 收藏、取消收藏帖子
     */
    const val TEA_MOMENTS_PRAISE_COLLECTIONSFEED =
        "/bbs-feed-service/web/collection/collection"
    /**
     * 多视频多图像选中背景获取第一帧（通用）
     */
    const val TEA_MOMENTS_CHANGE_THUMBNAIL = "/bbs-upload-service/web/upload/updateVideoCoverUrl"

    /**
     * 获取帖子状态
     */
    const val TEA_MOMENTS_FEEDSTATUS = "/bbs-feed-service/web/feed/getFeedStatus"
    /**
     * 删除茶事评论
     */
    const val TEA_MOMENTS_DELETE_COMMENT = "/bbs-feed-service/web/comment/delete"
    /**
     * 删除茶事评论的回复
     */
    const val TEA_MOMENTS_DELETE_REPLY = "/bbs-feed-service/web/reply/delete"

    // 茶会
    const val HAND_GOODS_LIST_ORDER = "/ebs-goods-service/web/handyBuy/getHandyBuyListForOrder"
    /**
     * HAND_GOODS_DETAIL and HAND_GOODS_LIST_ORDER both use the handyBuy segment of
     * ebs-goods-service.
     */
    const val HAND_GOODS_DETAIL = "/ebs-goods-service/web/handyBuy/getHandyBuyDetailByProductId"

    /**
     * FETCH_ACTIVITY_DETAIL and MY_ACTIVE_JOIN_LIST_ALL are "/api/" codes of one TP family, set
     * among bbs-feed-service paths.
     */
    const val FETCH_ACTIVITY_DETAIL = "/api/TP0001"
    /**
     * COMPLAIN_FEED and CHECK_COMPLAIN_EXIST share the complaint path and end in save and
     * checkExist.
     */
    const val COMPLAIN_FEED = "/bbs-feed-service/web/complaint/save"
    const val CHECK_COMPLAIN_EXIST = "/bbs-feed-service/web/complaint/checkExist"
    const val MY_ACTIVE_JOIN_LIST_ALL = "/api/TP0003"
    /**
     * The four hide entries share the hide path: two list endpoints, for feeds and for users, and
     * two matching action endpoints, hideFeed and hideUser.
     */
    const val HIDE_FEED_LIST = "/bbs-feed-service/web/hide/myHideFeedList"
    const val HIDE_USER_LIST = "/bbs-feed-service/web/hide/myHideUserList"
    const val HIDE_FEED = "/bbs-feed-service/web/hide/hideFeed"
    const val HIDE_USER = "/bbs-feed-service/web/hide/hideUser"
    /*小茶院模块_end*/

    /**
     * 发票须知
     */
    const val INVOICE_REQUEST_DATA = "PE0707"

    /**
     * 接收例子
     */
    const val INVOICE_SEND_EXAMPLE_EMAIL = "PE0708"

    /**
     * 首页优惠豆-满减优惠
     */
    /**
     * 获取限时活动商品条件
     */
    const val FULL_REDUCTION_GETACTIVITYLABELS = "/ebs-sales-promotion-service/web/fullreduction/getActivityLabels"
    /**
     * 获取限时活动商品列表
     * 参数:
     * limiteType:0;;
     * activityLabel:;;
     * current:页数
     */
    const val FULL_REDUCTION_GETACTIVITYPRODUCTLIST = "/ebs-sales-promotion-service/web/fullreduction/getActivityProductList"

    /**
     * 获取限时活动购物车优惠条件
     */
    const val FULL_REDUCTION_PROMOTION_TIPSY = "/ebs-cart-service/web/cart/getPromotionTips"
    /**
     * 获取限时活动购物车优惠详情
     */
    const val FULL_REDUCTION_PROMOTION_DETAIL = "/ebs-cart-service/web/cart/getPromotionDetail"

    /**
     * 优惠货品列表
     */
    const val SALES_PROMOTION = "ebs-sales-promotion-service/web/salesPromotion/getActivityProductPage"

    /**
     * 购物车满减信息
     */
    const val FULL_REDUCTION_GETCARTACTIVITY = "/ebs-sales-promotion-service/web/fullreduction/getCartActivity"

    /**
     * 商品详情所有标签
     */
    const val GOODSDETAIL_GETGOODS_ALL_LABELS = "/ebs-goods-service/web/goodsLabels/getGoodsAllLabels"

    // 依赖域名配置的地址
    @JvmField
    val IMAGE_URL: String = DomainUrl.IMAGE_URL

    @JvmField
    val MALL_IMAGE_URL: String = DomainUrl.MALL_IMAGE_URL

    /**
     * SHARE_URL reads DomainUrl.SHARE_URL directly. It is a different string from MALL_SHARE_URL,
     * which is built from MALL_DOMAIN_4_H5.
     */
    @JvmField
    val SHARE_URL: String = DomainUrl.SHARE_URL

    /**
     * MALL_SHARE_URL is built from exactly the same pieces as H5_BAISE_URL on the next line, so
     * the two always hold equal strings. Within this object only H5_BAISE_URL serves as a base for
     * later entries.
     */
    @JvmField
    val MALL_SHARE_URL: String = DomainUrl.MALL_DOMAIN_4_H5 + "/share/index.html/#"

    val H5_BAISE_URL: String = DomainUrl.MALL_DOMAIN_4_H5 + "/share/index.html/#"

    /**
     * This follows the same pattern with a member page in place of share. MEMBER_SERVICE_H5,
     * MEMBERCENTER_INDEX, MALL_PAY_SETTINGS_CLOSE_ACCOUNT and BENEFIT_TICKET build on it, so it
     * must stay declared above them.
     */
    @JvmField
    val H5_BAISE_MEMBER_URL: String = DomainUrl.MALL_DOMAIN_4_H5 + "/member/index.html/#"

    /**
     * This is the goods-page base used by INVOICE_DETAIL, DRAWLOTS_ABOUT_CODE_H5, GO_CUSTOM_GOODS
     * and CUSTOM_GOODS_DETAILS. Moving it below any of them would break the declaration order
     * their initializers rely on.
     */
    @JvmField
    val H5_BAISE_GOODS_URL: String = DomainUrl.MALL_DOMAIN_4_H5 + "/goods/index.html/#"

    /**
     * SAVETO_URL spells out the whole suffix itself, but it yields the same string as
     * SAVE_TEA_URL, which is built as H5_BAISE_URL plus "/helper/saveTea". The two have to be
     * edited together to stay equal.
     */
    @JvmField
    val SAVETO_URL: String = DomainUrl.MALL_DOMAIN_4_H5 + "/share/index.html/#/helper/saveTea"

    /**
     * Worked example: if MALL_DOMAIN_4_H5 were D, this reads D + "/share/index.html/#" +
     * "/helper/invoice", which is D/share/index.html/#/helper/invoice. Everything after the hash
     * is a page route that the server never receives.
     */
    @JvmField
    val FQA_INVOICE_URL: String = H5_BAISE_URL + "/helper/invoice"

    @JvmField
    val SAVE_TEA_URL: String = H5_BAISE_URL + "/helper/saveTea"

    /**
     * The word member appears twice in the result, once as the page folder of the base and once in
     * the route: D/member/index.html/#/member/member.
     */
    @JvmField
    val MEMBER_SERVICE_H5: String = H5_BAISE_MEMBER_URL + "/member/member"

    val MEMBERCENTER_INDEX: String = H5_BAISE_MEMBER_URL + "/memberCenter/index?_isFullScreen_=true&sourcePage=1"

    val HELPER_RIGHTS: String = H5_BAISE_URL + "/helper/rights"

    val HELP_URL: String = H5_BAISE_URL + "/helper/index"

    /**
     * This ends in "?version=" with an empty value, so the caller must append the version text.
     * Appending v gives D/share/index.html/#/about?version=v.
     */
    val ABOUT_URL: String = H5_BAISE_URL + "/about?version="

    val BBS_MANAGEMENT_URL: String = H5_BAISE_URL + "/helper/FeedStipulate"

    /**
     * SERVICE_CLAUSE_URL and the four SERVICE_ entries after it all extend H5_BAISE_URL with a
     * helper route and differ only in the last segment.
     */
    @JvmField
    val SERVICE_CLAUSE_URL: String = H5_BAISE_URL + "/helper/protocol"

    @JvmField
    val SERVICE_PRIVACY_URL: String = H5_BAISE_URL + "/helper/policy"

    @JvmField
    val SERVICE_PERMISSION_URL: String = H5_BAISE_URL + "/helper/descPermissions"

    @JvmField
    val SERVICE_SHARE_URL: String = H5_BAISE_URL + "/helper/shared"

    @JvmField
    val SERVICE_PERSONAL_INFO_URL: String = H5_BAISE_URL + "/helper/collect"

    /**
     * GOLD_CARD_SERVE_WEB starts from DomainUrl.VAS_SERVER rather than an H5 base and has no
     * "index.html/#" piece. It carries the same _isFullScreen_ query parameter as
     * MEMBERCENTER_INDEX.
     */
    @JvmField
    val GOLD_CARD_SERVE_WEB: String = DomainUrl.VAS_SERVER + "/honorable/member?_isFullScreen_=true"

    @JvmField
    val MALL_PAY_SETTINGS_CLOSE_ACCOUNT: String = H5_BAISE_MEMBER_URL + "/member/logoff"

    @JvmField
    val BENEFIT_TICKET: String = H5_BAISE_MEMBER_URL + "/benefitTicket/ticket"

    /**
     * INVOICE_DETAIL extends the goods base, while FQA_INVOICE_URL and INVOICE_PROTOCOL_BOOK_H5
     * extend the share base, so invoice-named entries land on different pages.
     */
    @JvmField
    val INVOICE_DETAIL: String = H5_BAISE_GOODS_URL + "/invoice/detail"

    @JvmField
    val INVOICE_PROTOCOL_BOOK_H5: String = H5_BAISE_URL + "/helper/countersign"

    @JvmField
    val BASKETBALL_CLUB: String = H5_BAISE_URL + "/basketballClub/index"

    /**
     * DISTRIBUTION_INDEX has a domain of its own and appends "/#/retail/index" directly, with no
     * index.html file in between.
     */
    @JvmField
    val DISTRIBUTION_INDEX: String = DomainUrl.DISTRIBUTION_SELL4H5_DOMAIN + "/#/retail/index"

    /**
     * READ_CLUB and READ_CLUB_BUY_HISTORY differ only in the last route segment under bookClub.
     */
    @JvmField
    val READ_CLUB: String = H5_BAISE_URL + "/bookClub/index"

    @JvmField
    val READ_CLUB_BUY_HISTORY: String = H5_BAISE_URL + "/bookClub/buylog"

    /**
     * SUBSCRIBE_DETAIL_H5 and DRAWLOTS_AGREEMENT_H5 put their drawlots routes after the share
     * base, while DRAWLOTS_ABOUT_CODE_H5 puts its route after the goods base.
     */
    @JvmField
    val SUBSCRIBE_DETAIL_H5: String = H5_BAISE_URL + "/drawlots/heavyDetail"

    /**
     * Unlike the other built entries, the fragment here is appended straight after
     * DomainUrl.luckyDrowH5 with no slash of its own. The text just before the hash is therefore
     * whatever that property ends with.
     */
    @JvmField
    val LOTTERY_DETAIL_H5: String = DomainUrl.luckyDrowH5 + "#/drawlots/sudoku"

    @JvmField
    val DRAWLOTS_AGREEMENT_H5: String = H5_BAISE_URL + "/drawlots/agreement"

    /**
     * This uses the goods base, so the result is D/goods/index.html/#/drawlots/lotteryInfo rather
     * than a share-page route like its drawlots neighbours.
     */
    @JvmField
    val DRAWLOTS_ABOUT_CODE_H5: String = H5_BAISE_GOODS_URL + "/drawlots/lotteryInfo"

    /**
     * This ends in "?goodsId=", so a goods id must be appended. For id g the result is
     * D/goods/index.html/#/custom/index?goodsId=g, and because the query follows the hash it is
     * read by the page, not sent to the server.
     */
    @JvmField
    val GO_CUSTOM_GOODS: String = H5_BAISE_GOODS_URL + "/custom/index?goodsId="

    val CUSTOM_GOODS_DETAILS: String = H5_BAISE_GOODS_URL + "/custom/detail?orderId="

}
