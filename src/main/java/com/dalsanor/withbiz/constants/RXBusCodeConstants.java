/*
 * Holds int codes, each the shared base 10000 plus a small offset, giving 50 distinct values from
 * 10001 (LOCATION_SUCCESS) to 10065 (CATEGORY_BRIDGE_DATA). They are declared out of numeric
 * order, and some offsets are skipped, for example 3, 4, 12, 18 and 33. Because every field is a
 * static final int with a constant initializer, Java treats each as a compile-time constant and
 * copies its value into any class that reads it, so classes that use these codes must be
 * recompiled after a value changes. SELECTED_SCAND_PHOTO is the only field written as the literal
 * 10021, which equals the base plus 21. It therefore keeps that value if CODECONSTANTS_BASE
 * changes, while every other code moves with the base. Before adding a code, check the offsets
 * already in use across the whole class, since a duplicate value would make two codes
 * indistinguishable. No field here checks for that. The class has no methods and no instance
 * state, and its codes are read only through the static fields.
 */
package com.dalsanor.withbiz.constants;

/**
 * 常量存储
 */
public class RXBusCodeConstants {
    /**
     * 常量基数
     */
    public static final int CODECONSTANTS_BASE = 10000;
    /**
     * 定位成功
     */
    public static final int LOCATION_SUCCESS = CODECONSTANTS_BASE + 1;
    /**
     * 定位失败
     */
    public static final int LOCATION_FAIL = CODECONSTANTS_BASE + 2;
    /**
     * 保存用户等级信息
     */
    public static final int FETCH_USER_LEVEL = CODECONSTANTS_BASE + 5;
    /**
     * 保存用户茶票数量
     */
    public static final int FETCH_TEATICKET_NUM = CODECONSTANTS_BASE + 6;
    /**
     * 保存用户优惠券数量
     */
    public static final int FETCH_TEA_COUPON_CODE = CODECONSTANTS_BASE + 7;
    /**
     * 打开活动弹窗
     */
    public static final int OPEN_ACTIVITY_DIALOG = CODECONSTANTS_BASE + 9;
    /**
     * 通知首页刷新
     */
    public static final int HOME_REFRESH_HOMEDATA = CODECONSTANTS_BASE + 10;
    /**
     * 更换兑换页面零食
     */
    public static final int SET_EXCHANGE_PRODUCT_ID = CODECONSTANTS_BASE + 11;
    /**
     * 刷新商品详情
     */
    public static final int GOODS_DETAIL_REFRESH = CODECONSTANTS_BASE + 30;
    /**
     * 刷新订单详情
     */
    public static final int ORDER_DETAIL_REFRESH = CODECONSTANTS_BASE + 29;
    /**
     * 刷新关注界面点击限购后的列表信息
     */
    public static final int GOOD_INFO_LIMITED_CHANGE_NUM = CODECONSTANTS_BASE + 15;
    /**
     * 关注点击限购后更新商品是否可买
     */
    public static final int GOOD_INFO_LIMITED_BUY = CODECONSTANTS_BASE + 16;
    /**
     * 获取商品规格参数
     */
    public static final int FETCH_GOOD_SPECIAL_DATA = CODECONSTANTS_BASE + 17;

    /**
     * 禁用选择规格种类按钮
     */
    public static final int SELECT_GOOD_SPEC = CODECONSTANTS_BASE + 13;
    /**
     * 通知商品详情 点击后需重新获取数据，且展示加载条
     */
    public static final int SET_PRODUCT_ID = CODECONSTANTS_BASE + 14;
    /**
     * 刷新首页加油广告条
     */
    public static final int HOME_AGAIN_TEA_TICKET_LIST = CODECONSTANTS_BASE + 28;
    /**
     * 刷新加油确认订单页
     */
    public static final int GOOD_INFO_LIMITED_TO_PAY_ACTIVITY = CODECONSTANTS_BASE + 26;

    /**
     * 选择照片后返回
     */
    public static final int SELECTED_SCAND_PHOTO_BACK = CODECONSTANTS_BASE + 19;
    /**
     * 相册返回
     */
    public static final int LABUM_BACK = CODECONSTANTS_BASE + 20;
    /**
     * 用户线下选择相册拍照成功
     */
    public static final int SELECTED_SCAND_PHOTO = 10021;
    /**
     * 刷新商详下方专辑动态推荐列表
     */
    public static final int ABLUM = CODECONSTANTS_BASE + 22;
    //TEA动态-好友动态-评论
    /**
     * 好友动态-评论列表
     */
    public static final int FETCH_TEAARTICLE_COMMENTS = CODECONSTANTS_BASE + 23;
    /**
     * 重新获取用户信息
     */
    public static final int RE_FETCH_USER_INFO = CODECONSTANTS_BASE + 24;
    /**
     * 刷新订单列表
     */
    public static final int FETCH_ORDER_LIST = CODECONSTANTS_BASE + 25;
    /**
     * 刷新投诉成功页
     */
    public static final int COMPLAIN_REPORT_SUCCESS = CODECONSTANTS_BASE + 53;
    /**
     * 刷新TEA动态首页的屏蔽用户的填充数据
     */
    public static final int UNHIDE_FEED_MORE_HANDLER = CODECONSTANTS_BASE + 54;
    /**
     * 刷新兑换中心tab
     */
    public static final int REFRESH_FETCH_TEA_COUPON = CODECONSTANTS_BASE + 31;
    /**
     * 刷新售后状态
     */
    public static final int REFRESH_FETCH_AFTER_SALE_LIST = CODECONSTANTS_BASE + 32;
    /**
     * 刷新查看更多处理信息
     */
    public static final int REFRESH_FETCH_TEA_MORE_HANDLE = CODECONSTANTS_BASE + 34;
    /**
     * 刷新退出登录
     */
    public static final int REFRESH_FETCH_LOGIN_OUT = CODECONSTANTS_BASE + 40;
    /**
     * 已选择加油
     */
    public static final int TEA_TICKET_LIST_FOR_VAS = CODECONSTANTS_BASE + 27;

    /**
     * 刷新TEA动态feed
     */
    public static final int TEA_MOMENTS_REFRESH_FEED = CODECONSTANTS_BASE + 43;
    /**
     * 解除关注
     */
    public static final int TEA_MOMENTS_UNFOLLOW_USER = CODECONSTANTS_BASE + 44;
    /**
     * 刷新TEA动态feed列表
     */
    public static final int  TEA_MOMENTS_REFRESH_FEED_LIST= CODECONSTANTS_BASE + 45;
    /**
     * 刷新茶点详情feed流的收藏
     */
    public static final int  CHADIAN_DETAIL_REFRESH_COLLECT_STATE= CODECONSTANTS_BASE + 50;
    /**
     * 刷新评论列表
     */
    public static final int TEA_MOMENTS_REFRESH_COMMENT_LIST = CODECONSTANTS_BASE + 46;
    /**
     * 刷新茶点详情feed流的关注点赞等信息
     */
    public static final int  CHADIAN_DETAIL_REFRESH_FEEDS_STATE= CODECONSTANTS_BASE + 51;
    /**
     * 屏蔽feed流里面的用户
     */
    public static final int HIDE_FEED_USER= CODECONSTANTS_BASE + 52;
    /**
     * Evaluates to 10000 + 57 = 10057, between HIDE_FEED_USER at 10052 and the other codes near
     * it. Unlike most neighbouring fields, it carries no descriptive comment, so its meaning has
     * to be learned from the code that sends or compares it. The nearby values 10055, 10056,
     * 10058, 10059 and 10060 are already taken, and 10057 appears nowhere else in the class. Any
     * new code therefore needs an offset outside the used set, such as 66 or above.
     */
    public static final int NOTIFY_JUMP_LIMIT = CODECONSTANTS_BASE + 57;
    /**
     * 首页tab刷新RXBUS
     */
    public static final int MAINTAB_ONRESUME_CODE = CODECONSTANTS_BASE + 8;

    /**
     * 评价商品列表
     */
    public static final int RATING_GOODS_REFRESH = CODECONSTANTS_BASE + 55;
    /**
     * 删除商品列表
     */
    public static final int DELETE_GOODS_REFRESH = CODECONSTANTS_BASE + 56;

    /**
     * 刷新购物车收货地址
     */
    public static final int SHOP_CART_CHANGE_ADDRESS = CODECONSTANTS_BASE + 63;

    /**
     * 刷新购物车页面
     */
    public static final int SHOP_CART_ON_REFRESH = CODECONSTANTS_BASE + 64;
    /**
     * 通知首页跳转分类 刷新分类tab
     */
    public static final int CATEGORY_BRIDGE_DATA = CODECONSTANTS_BASE + 65;
    /**
     * 刷新订单页面
     */
    public static final int DELETE_ORDER = CODECONSTANTS_BASE + 61;

    /**
     * 被限制下单城市不可用
     */
    public static final int LOCATION_IS_FALSE_CITY = CODECONSTANTS_BASE + 62;
    /**
     * 刷新豆的数量
     */
    public static final int TEA_ZALDENOR_USER_CHANGE = CODECONSTANTS_BASE + 58;
    /**
     * 关闭WebView
     */
    public static final int WEBVIEW_FINISH = CODECONSTANTS_BASE+59;
    /**
     * 刷新售后详情
     */
    public static final int REFRESH_AFTER_DETAIL = CODECONSTANTS_BASE+60;
}
