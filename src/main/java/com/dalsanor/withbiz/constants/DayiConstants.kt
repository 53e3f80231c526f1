/*
 * Holds the app's shared codes as named values, grouped by feature: QR and verification-code
 * types, activity, order, coupon, invoice and after-sale states, payment channels, home-floor
 * layouts, jump targets and third-party SDK keys. The object has no logic. Most members are const
 * val, which the compiler copies into each use, so reading them never runs the object's
 * initializer. The four non-const members are read at run time. The first read of any of them
 * initializes the object, and that calls SecretData.getSecretDataInstance() three times.
 */
package com.dalsanor.withbiz.constants

import com.torvomex.constants.SecretData

object DayiConstants {

    //PUBLIC DEFINE
    const val QRCODETYPE_REGIST = 1
    const val QRCODETYPE_UPDATEGOLD = 2
    const val QRCODETYPE_LOGIN = 3
    const val QRCODETYPE_TEAPRODUCTDETAILE = 5
    const val QRCODETYPE_ACTIVITYDETAILE = 6
    const val QRCODETYPE_ARTICLEDETAILE = 7
    const val QRCODETYPE_GOODSDETAILE = 8
    const val QRCODETYPE_HOMEPAGE = 9              // 首页
    const val QRCODETYPE_VAS_SERVER = 10        // 增值服务
    const val QRCODETYPE_MALLHOMEPAGE = 11
    const val QRCODETYPE_TEACOUPON = 12
    /**
     * These share 6 and 7 with QRCODETYPE_ACTIVITYDETAILE and QRCODETYPE_ARTICLEDETAILE, so a 6
     * means pay only when it comes from a field that holds these code types.
     */
    const val _codeType_pay = 6
    const val _codeType_pickTea = 7

    const val CODETYPE_HCOUT = 10

    /**
     * Verification-code purposes run 0 to 5 and then jump to 8, 9 and 11, so they are not
     * contiguous and cannot index an array of purposes.
     */
    const val codeType_login = 0
    const val codeType_register = 1
    const val codeType_updatePassword = 2
    const val codeType_oldMobile = 3             // 验证原手机号
    const val codeType_newMobile = 4            // 验证新手机号
    const val codeType_forgetPassword = 5
    const val codeType_closeAccount = 8
    const val codeType_activity = 9
    const val codeType_qualify = 11

    /**
     * In numeric order the phases run: start 1010, subscribe success 1020 and 1021, subscribe end
     * 1030, draw begin 1040, draw end 1050 and 1051. That differs from the declaration order,
     * where SUBSCRIBE_END comes last.
     */
    const val SUBSCRIBE_START = 1010
    const val SUBSCRIBE_SUCC = 1020
    const val SUBSCRIBE_SUCC_BEGIN = 1021
    const val DRAW_BEGIN = 1040
    const val DRAW_END = 1050
    const val DRAW_END_SUBSCRIBE = 1051
    const val SUBSCRIBE_END = 1030

    const val ACTIVITY_STATE_UNPUBLISHED = 0 // 已编辑
    const val ACTIVITY_STATE_PUBLISHED = 1 // 已发布
    const val ACTIVITY_STATE_END = 2 //运营活动结束
    const val ACTIVITY_STATE_DEL = 3 // 已删除

    const val ACTIVITY_DRAWLOTS_END = 3//活动列表 - 活动已开奖

    /**
     * ACTIVITY_STATE_* above also uses 0 to 2, but with other meanings. A status must be compared
     * with the set that matches the field it came from.
     */
    const val ACTIVITY_STATUS_UPCOMING = 0//即将开始
    const val ACTIVITY_STATUS_BEGIN = 1//进行中
    const val ACTIVITY_STATUS_END = 2//已结束

    const val LOCATION_CITY = "location_city"//定位城市
    const val LOCATION_DATA = "location_data"//定位数据

    //换货或修改地址判断
    const val Address_INSERT_ADDRESS = 1
    const val Address_UPDATE_ADDRESS = 2
    const val Address_TREASUREBOX = 3 // 跳转趣味口感编辑地址
    const val Address_SUBMIT_ADDRESS = 4

    //首页楼层
    const val HOME_DATA_BANNER = 1

    const val HOME_DATA_NAVIGATION = 2
    const val HOME_DATA_FLOOR_SPACING = 3
    const val HOME_DATA_FLOOR_TITLE = 4
    const val HOME_DATA_PICTURES_COMBINES = 5
    const val HOME_DATA_GOODS_COMBINES = 6
    const val HOME_DATA_LIMITED = 7
    const val HOME_DATA_FLOOR_LIST = 11
    const val HOME_DATA_FLOOR_LIST_BANNER = 30
    const val HOME_DATA_FLOOR_LIST_IMAGE = 29
    const val HOME_DATA_FLOOR_LIST_GOODS = 31
    const val HOME_DATA_FLOOR_LIST_MORE = 32
    const val HOME_DATA_EMPTY = 50

    //推荐模块推荐业务类型
    const val RecommendBizType_TEAPRODUCT = 1
    const val RecommendBizType_ARTICLE = 2
    const val RecommendBizType_ACTIVITY = 3
    const val RecommendBizType_TEAHOUSE = 4
    const val RecommendBizType_TEATEACHER = 5
    const val RecommendBizType_FEED = 6
    const val RecommendBizType_GOODS = 7
    const val RecommendBizType_TEA_PARTY_ACTIVITY = 9 // 茶会

    // 订单业务类型
    const val ORDER_BUSINESS_TYPE_NORMAL = "1"//普通订单
    const val ORDER_BUSINESS_TYPE_RUSH = "2"//限时抢购
    const val ORDER_BUSINESS_TYPE_LIMIT_PURCHASE = "3"//限量兑换
    const val ORDER_BUSINESS_TYPE_BOX = "4" //趣味口感珍藏版
    const val ORDER_BUSINESS_TYPE_CLUB = "5"//会员俱乐部购买送的一些测试商品
    const val ORDER_BUSINESS_TYPE_CLUB_GIFT = "6"//会员俱乐部新人送的一些商品
    const val ORDER_BUSINESS_TYPE_READER = "7"//故事识读器
    const val ORDER_BUSINESS_TYPE_HEAVY_RUSH = "8"//秒杀（秒杀结束后会占用限时抢购的活动id）
    const val ORDER_BUSINESS_TYPE_MARKETING = "9"//营销活动商品
    const val ORDER_BUSINESS_TYPE_MARKETING_GIFT = "10"//营销赠品活动订单
    const val ORDER_BUSINESS_TYPE_LUCKY_DRAW = "11" // 抽奖商品
    const val ORDER_BUSINESS_TYPE_TASTE = "12" //茶陪
    const val ORDER_BUSINESS_TYPE_STORE = "13" //馆配
    const val ORDER_BUSINESS_TYPE_CUSTOMIZATION = "15"//定制

    //订单-列表状态
    const val ORDER_LIST_STATE_CANCLED = 0
    const val ORDER_LIST_STATE_WAITPAY = 1
    const val ORDER_LIST_STATE_WAITSHIP = 2
    const val ORDER_LIST_STATE_SHIPPED = 3
    const val ORDER_LIST_STATE_FINISHED = 4
    const val ORDER_LIST_STATE_CLOSE = 5
    const val ORDER_LIST_STATE_6 = 6
    const val ORDER_LIST_STATE_7 = 7
    const val ORDER_LIST_STATE_8 = 8

    // 订单类型
    const val ORDER_LIST_ORDER_TYPE_4 = 4 // 强行选择待任务取货订单

    //限时抢购活动状态：0-即将开始;1-进行中;2-已结束
    const val RUSH_NOT_START = 0
    const val RUSH_STARTED = 1
    const val RUSH_OVER = 2

    // 限量领取
    const val GOOD_LIMITED_STATUS_OVER = 1       // 兑换活动已结束
    const val GOOD_LIMITED_STATUS_NO_PAY = 1    // 未付款
    const val GOOD_LIMITED_STATUS_OUT = 2        // 已兑完

    /**
     * Put together with the three values above, the codes are: 0 not started, 1 over or unpaid, 2
     * sold out, 3 started, 4 exchanged, 5 handling. Numeric order does not follow the lifecycle,
     * so a range test such as status < 3 does not mean "before starting".
     */
    const val GOOD_LIMITED_STATUS_WILL_START = 0 // 未开始
    const val GOOD_LIMITED_STATUS_ALREADY_START = 3  // 已开始
    const val GOOD_LIMITED_STATUS_ORDER_FINISH = 4 // 已兑换
    const val GOOD_LIMITED_STATUS_HANDLING = 5

    //订单类型
    const val ORDERS_DATA_TYPE_ALL = -1
    const val ORDERS_DATA_TYPE_WAITPAY = 1          // 待付款
    const val ORDERS_DATA_TYPE_WAITSHIP = 2         // 待发货
    const val ORDERS_DATA_TYPE_SHIPPED = 3          // 已发货
    const val ORDERS_DATA_TYPE_REFUND = 4           // 退款中
    const val ORDERS_DATA_TYPE_WAIT_RECIVE = 5      // 缺货待收货 跟已发货状态一样 后端说3就行
    const val ORDERS_DATA_TYPE_COMPLETED = 6        // 已完成
    const val ORDERS_DATA_TYPE_CANCELD = 7          // 已取消

    //已开和过期
    const val TEACOUPON_DEFAULTSELECTED = 1
    const val TEACOUPON_USABLECOUPON = 2
    const val TEACOUPON_DISABLECOUPON = 3
    const val TEACOUPON_OVERDUECOUPON = 4


    //茶券类型：0-代金券1-满减券2-满赠券3-兑换券 4-免运费券
    const val TEA_COUPON_TYPE_VOUCHER = 0 // 代金券
    const val TEA_COUPON_TYPE_DISCOUNT = 1 // 满减券
    const val TEA_COUPON_TYPE_QUALIFICATION = 2 // 满赠券
    const val TEA_COUPON_TYPE_EXCHANGE = 3 // 兑换券
    const val TEA_COUPON_TYPE_FREE_FREIGHT = 4 // 免运费券

    //茶叶券返回的状态 1-未使用 2-已使用 3-已失效
    const val TEA_TICKET_UNUSED = 1
    const val TEA_TICKET_USED = 2
    const val TEA_TICKET_INVALIDATE = 3

    const val IS_NORMAL_CARD = 1
    const val IS_GOLD_CARD = 2
    const val IS_UPVAS = 3

    //用于目的页面回跳到登录页面
    //header是sp的key   params是携带的参数
    const val LOGIN_TO_ROUTE_PATH="LOGIN_TO_ROUTE_PATH"
    const val LOGIN_TO_PARAMS="LOGIN_TO_PARAMS"


    // 支付方式
    const val PayType_WXPAY = 1
    const val PayType_ALIPAY = 2
    const val PayType_UNIONPAY = 3
    const val PayType_YESTAEPAY = 4

    const val PayType_APPLE_PAY = 5 //apple支付

    // 平台币购买商品增加了2个 和正常的联合支付和平台支付
    const val PayType_YESTAECURRENC_YESTAEPAY = 64 // 平台币支付
    const val PayType_YESTAECURRENC_WXPAY = 61
    const val PayType_YESTAECURRENC_ALIPAY = 62
    const val PayType_YESTAECURRENC_UNIONPAY = 63

    //购买平台币支付时返回的支付渠道(组合支付状态时为渠道)
    const val PAYTYPE_NO_TYPE = -1
    const val PAYTYPE_YESTAECURRENCY_PAY = 6
    const val PayType_WXPAY_YESTAECURRENC = 16
    const val PayType_ALIPAY_YESTAECURRENCY = 26
    const val PayType_UNIONPAY_YESTAECURRENCY = 36
    const val PayType_YESTAEPAY_YESTAECURRENCY = 46
    const val PayType_APPLEPAY_YESTAECURRENCY = 56 //平台币 + 苹果支付

    // 平台币购买商品增加了3个 苹果支付
    const val PayType_YESTAECURRENC_APPLEPAY = 65 // 平台币支付

    // 等于-1时标识为未安装插件
    const val PLUGIN_NOT_INSTALLED = -1
    // 等于0时表示该插件为本地安装，并且可用
    const val PLUGIN_VALID = 0
    // 等于2时表示本地的插件版本比客户端要求使用的版本还要低，
    // 并且没有同时安装Base.Android
    const val PLUGIN_NEED_UPGRADE = 2

    //用户状态
    const val USER_STATUS_SUBSCRIBE = 1
    const val USER_STATUS_UN_SUBSCRIBE = 0

    //限时抢购
    const val APPLYSCOPETYPE_APP = 1
    const val APPLYSCOPETYPE_WX = 2
    const val APPLYSCOPETYPE_ALL = 3

    // 支付方式，取货
    const val OrderPay_RECHARGE = 0 //充值
    const val OrderPay_USUAL = 1 //普通商品
    const val OrderPay_PICKTEA = 2 //提货
    const val OrderPay_SERVICE = 3 //增值服务中的消费

    //定制相关常量
    const val ANDROID = 2

    //购物车
    const val JUMPTYPE_APP = 1
    const val JUMPTYPE_WEBVIEW = 2

    //用户是否保存茶叶
    const val SAVETEA_FALSE = 0
    const val SAVETEA_TRUE = 1
    const val SAVETEA_ISSAVETEA = 2

    //请求类型
    const val ONE_KEY_LOGIN_PHONE_CODE_1022 = 1022

    const val COUPON_ORIGIN_TYPE_APP = 1//app
    const val COUPON_ORIGIN_TYPE_WXM = 2//微商城
    const val COUPON_ORIGIN_TYPE_PC = 3//主站

    const val COUPON_USE_SCOPE_ALL = 1//通用（订单商品）
    const val COUPON_USE_SCOPE_CATEGORY = 2//品类（订单商品）
    const val COUPON_USE_SCOPE_GOODS = 3//商品
    const val COUPON_USE_SCOPE_AGGREGATION = 4//聚合（多场景多组合优惠券）

    //超出最多购买数 - 新方案添加
    const val GOODS_CURRENT_SPEC_NUM = "goods_current_spec_num"
    const val GOODS_CURRENT_SPEC = "goods_current_spec" //商品详情当前Spec

    //密码错误次数过多前提示
    const val PAY_PWD_ERROR = "pay.pwd.error"


    //发票
    const val INVOICE_NOTAPPLIED = 1 //未申请
    const val INVOICE_WAITISSUE = 2 //待开票
    const val INVOICE_ISSUED = 3 //已开票
    const val INVOICE_INVALID = 4 //无效

    /**
     * INVOICE_NOTAPPLIED to INVOICE_INVALID (1 to 4) are application states. INVOICE_FORBID and
     * the INVOICE_LIST_* values are query filters. The invoice kinds below reuse 1 to 5, so the
     * same number has a different meaning in each field.
     */
    const val INVOICE_FORBID = 5 //普票/增票被禁用的发票类型（查询用）
    const val INVOICE_LIST_ALL = -1
    const val INVOICE_LIST_ONLY_PASS = 1//只查询税号验证通过的增票（查询用）
    const val INVOICE_LIST_ONLY_E = 2//只查询电子发票（查询用）

    const val INVOICE_PERSONAL_E = 1//发票类型 - 电子普票个人
    const val INVOICE_COMPANY_E = 2//发票类型 - 电子普票公司
    const val INVOICE_PERSONAL_P = 3//发票类型 - 纸质普票个人
    const val INVOICE_COMPANY_P = 4//发票类型 - 纸质普票公司
    const val INVOICE_VAT_SPECIAL = 5//发票类型 - 增票

    const val MMODE = "00"

    //调用个人认证状态  user.auth.info.inconformity资料信息不全   user.auth.info.exist有资料数据
    const val AUTH_SUBMIT_INFO_ICONFORMITY = "user.auth.info.inconformity"
    const val AUTH_SUBMIT_INFO_EXIST = "user.auth.info.exist"
    const val AUTH_SUBMIT_TODAY_TIMES = "user.auth.no.times.today"
    /**
     * Unlike the three string result codes above, success is the Int 1.
     */
    const val AUTH_SUBMIT_SUCCESS = 1

    //调用绑定手机号验证已绑定和未绑定
    const val MOBILE_EXIST = "user.mobile.exist"

    //运营转跳的类型
    const val YIGOUHOME_JUMPTYPE_NONE = 8//不转跳
    const val YIGOUHOME_JUMPTYPE_GOODS_DETAIL = 1
    const val YIGOUHOME_JUMPTYPE_H5_PAGE = 2
    const val YIGOUHOME_JUMPTYPE_RUSH_PAGE = 3
    const val YIGOUHOME_JUMPTYPE_GOODS_CATEGORY = 4
    const val YIGOUHOME_JUMPTYPE_LOTS = 5
    const val YIGOUHOME_JUMPTYPE_TEA_COUNPON = 6
    const val YIGOUHOME_JUMPTYPE_TEA_YESTAECURRENCY = 7//平台币界面
    const val YIGOUHOME_JUMPTYPE_LIMIT_GOODS = 9//限量兑换
    const val YIGOUHOME_JUMPTYPE_SHOP_LOCATE = 10 //商城定位

    const val INDEX_BIZ_TYPE_ARTICLE = 1
    const val INDEX_BIZ_TYPE_ACTIVITY = 2
    const val INDEX_BIZ_TYPE_FEED = 3
    const val INDEX_BIZ_TYPE_ACTIVITY_GUESS = 3
    const val INDEX_BIZ_TYPE_ACTIVITY_ZHONGBANG_BUY = 1 //中榜购买
    const val INDEX_BIZ_TYPE_ACTIVITY_ZHONGBANG_LOT = 2 //中榜抽签
    const val INDEX_BIZ_TYPE_ACTIVITY_APPLY = 4

    const val AFTER_SALE_PENDING_REVIEW = 1//待审核
    const val AFTER_SALE_EXAMINATION_PASSED = 2//审核已通过
    const val AFTER_SALE_PENDING_BUYERS_RETURN = 3//待买家退货
    const val AFTER_SALE_RETURN_AND_STORAGE = 4//退货已入库
    const val AFTER_SALE_PENDING_REFUND = 5//待退款，兼容之前的状态码
    const val AFTER_SALE_AFTER_SALE_COMPLETION = 6//售后完成
    const val AFTER_SALE_CANCELLED = 7//已取消
    const val AFTER_SALE_REJECTED = 8//已驳回
    const val AFTER_SALE_DISPUTESING = 9//待举证
    const val AFTER_SALE_REFUNDING = 10//退款申请中
    const val AFTER_SALE_REFUND_FAIL = 11//退款失败
    const val AFTER_SALE_REFUND_TOBE_CONFIRMED = 12//待确认退款
    const val AFTER_SALE_CLOSE = 13//关闭
    const val AFTER_SALE_WAITSHIP = 14//待发货

    const val FEEDMESSAGETYPE_REPLY = 0 //回复
    const val FEEDMESSAGETYPE_PRAISE = 1 //赞
    const val FEEDMESSAGETYPE_FOLLOW = 2 //系统通知

    /**
     * These have the same values as AFTERSALE_TYPE_* below: 1, 2 and 7.
     */
    const val RETURN_GOODS_AND_REFUND = 1

    const val ONLY_REFUND = 2

    const val FORCE = 3

    const val OPTIONAL = 2

    // 7 交换
    const val EXCHANGE_GOODS = 7

    //售后类型
    const val AFTERSALE_TYPE_RETURN_GOODS_AND_REFUND = 1

    //仅退款
    const val AFTERSALE_TYPE_ONLY_REFUND = 2

    //换货
    const val AFTERSALE_TYPE_EXCHANGE_GOODS = 7

    //布尔值和int的转化
    const val BOOL2INT_TRUE = 1
    const val BOOL2INT_FALSE = 0
    const val BOOL2INT_SKIP = 888

    //发布内容提交时的分类标注 1--文章 2--反馈  课程已经没有了 3--售后 4-- 发票协议
    const val UploadType_USER = 0
    const val UploadType_FEED = 1
    const val UploadType_FEEDBACK = 2
    const val UploadType_AFTERSALE = 3
    const val UploadType_INVOICE_PROTOCOL = 4

    //商品点赞、举报时传的数值
    const val FEED_FOR_GOODS_COMMENTS = 8
    const val FEED_FOR_GOODS_REPORT = 9

    //单独开一个key给sp 存之前的抢购时间
    const val LAST_RUSH_TIME = "LAST_RUSH_TIME"


    /*-------------------------------------------------------------------*/
    /*-------------------------外部参数---------------------------------*/
    /*-------------------------------------------------------------------*/
    const val SY_APP_ID = "YOUR_SY_APP_ID"
    const val SY_APP_KEY = "YOUR_SY_APP_KEY"

    /**
     * This value is read from SecretData when the object is first initialized. If
     * getSecretDataInstance() returns null, the !! throws there and initialization fails. After
     * that, every non-const member is unreadable, while the inlined const values still work.
     */
    @JvmField
    val MD5_KEY = SecretData.getSecretDataInstance()!!.mD5KEY

    /**
     * This is a literal, but it is not const. It stays a real static field, so reading it also
     * runs the initializer and the SecretData lookups.
     */
    @JvmField
    val DY_STATISTIC_ID = "zaldenor_001"
    /**
     * This follows the same !! rule as MD5_KEY. Each property calls getSecretDataInstance() again
     * instead of sharing one result.
     */
    @JvmField
    val CHANNELID = SecretData.getSecretDataInstance()!!.channelId

    const val VERSION_CODE = 1
    const val SINA_APP_KEY = "YOUR_SINA_APP_KEY"
    const val REDIRECT_URL = "http://www.sina.com"
    const val SCOPE = ""

    // ------ 微信 -------
    @JvmField
    val WEIXIN_APP_ID = SecretData.getSecretDataInstance()!!.weChatAPPID
    const val WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_KEY"
    const val WX_ORI_ID = "YOUR_WX_ORI_ID"

    const val TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn"

    const val APP_KEY = "YOUR_APP_KEY"
}
