/*
 * Defines string route paths for pages, fragments and a few services, so that other code can name
 * a destination through one shared constant instead of repeating the text. Ten private prefixes of
 * the form /group/ carry both slashes, and each public constant built on one appends a bare name:
 * "/dy_module_yigou/" + "PayPage" gives "/dy_module_yigou/PayPage". Some public constants write
 * their full path as a single literal and use no prefix field. Every value is a compile-time
 * constant, so nothing is computed at run time and no state or call order applies.
 */
package com.dalsanor.withbiz.constants;

/**
 * The class has only static final fields and no methods. Each value is a Java constant expression,
 * so the compiler copies the string into every class that reads it. A changed value therefore
 * reaches those classes only when they are recompiled. Because the values are constant
 * expressions, they are also legal wherever Java requires a constant, such as annotation element
 * values.
 */
public class RoutePathConstans {

    /**
     * Each prefix starts and ends with a slash, so appending a bare name yields exactly one
     * separator: "/dy_module_home/" + "MessagePage" = "/dy_module_home/MessagePage". Without the
     * trailing slash here, the group and the name would run together in every constant built on
     * this field.
     */
    private static final String DY_HOME_MODULE_PATH = "/dy_module_home/";
    private static final String DY_FIND_MODULE_PATH = "/dy_module_find/";
    private static final String DY_TEA_TEACHER_MODULE_PATH = "/dy_module_teaTeacher/";
    private static final String DY_YIGOU_MODULE_PATH = "/dy_module_yigou/";
    /**
     * This prefix resolves to /dy_module_mine_common/. It is used by settings, login,
     * payment-password, no-password-pay and invoice-edit entries, including several that sit under
     * the address header further down.
     */
    private static final String MINE_COMM_PATH = "/dy_module_mine_common/";
    private static final String DY_MODULE_MINE_REALNAME = "/dy_module_mine_realname/";
    private static final String DY_MODULE_MINE_PERSONAL_PATH = "/dy_module_mine_personal/";
    private static final String DY_TEAMOMENTS_MODULE_PATH = "/dy_module_tea_moments/";

    /**
     * Besides the address pages, this prefix also builds MineFragment, the comment list, the
     * benefit ticket and the invoice list. Two later constants spell the same
     * "/dy_module_mine_address/" text as a literal instead of using this field, so renaming the
     * prefix here would leave those two unchanged.
     */
    private static final String DY_MODULE_MINE_ADDRESS = "/dy_module_mine_address/";

    /**
     * Only the tea activity entries at the end of the class use this prefix.
     */
    private static final String DY_TEA_ACTIVITY_MODULE_PATH = "/dy_module_tea_activity/";

    /**
     * 首页模块
     */
    public static final String DY_HOME_MODULE_PATH_MESSAGEACTIVITY = DY_HOME_MODULE_PATH + "MessagePage";//消息页面
    public static final String DY_HOME_MODULE_PATH_CAPTUREACTIVITY = DY_HOME_MODULE_PATH + "CapturePage";//扫码页面
    /**
     * Although it is listed with the home pages, this constant is built on the yigou prefix and so
     * resolves to "/dy_module_yigou/SubscribeDetailPage". The header comments group entries by
     * screen area, but the prefix decides the actual path.
     */
    public static final String DY_HOME_MODULE_SUBSCRIBEDETAILACTIVITY = DY_YIGOU_MODULE_PATH + "SubscribeDetailPage";//预览页
    /**
     * Fragments share the home group with the pages. The suffix alone tells them apart, for
     * example "/dy_module_home/SystemMessageFragment".
     */
    public static final String DY_HOME_MODULE_SYSTEM_MESSAGE_FRAGMENT = DY_HOME_MODULE_PATH + "SystemMessageFragment";//系统消息推送
    public static final String DY_HOME_MODULE_HUDONG_MESSAGE_FRAGMENT = DY_HOME_MODULE_PATH + "HuDongMessageFragment";//互动消息推送
    public static final String DY_HOME_MODULE_PLAYVIDEO = DY_HOME_MODULE_PATH + "PlayVideoPage";//视频预览
    /**
     * 发现模块
     */
    public static final String DY_FIND_MODULE_FRAGMENT = DY_FIND_MODULE_PATH + "FindFragment";//发现
    public static final String DY_FIND_MODULE_TEABOOK = DY_FIND_MODULE_PATH + "TeaBookPage";//茶书
    public static final String DY_FIND_MODULE_TEABOOKDETAIL = DY_FIND_MODULE_PATH + "TeaBookDetailPage";//茶书详情
    public static final String DY_FIND_MODULE_BIG_HEAD_IMG = DY_FIND_MODULE_PATH + "BigHeadImgPage";//大图查看器
    public static final String DY_FIND_MODULE_TEA_SQUARE = DY_FIND_MODULE_PATH + "TeaSquarePage";//茶圈
    public static final String DY_FIND_MODULE_PATH_TEA_HOUSE = DY_FIND_MODULE_PATH + "TeaHousePage";//茶馆、茶园
    public static final String DY_FIND_MODULE_PATH_TEA_HOUSE_SEARCH = DY_FIND_MODULE_PATH + "TeaHouseSearchPage";//茶馆、茶园搜索
    public static final String DY_FIND_MODULE_SELECT_CITY_DIALOG = DY_FIND_MODULE_PATH + "SelectCityDialog";//选择城市
    public static final String DY_FIND_MODULE_ARTICLE_LIST = DY_FIND_MODULE_PATH + "ArticleListPage";//文章列表
    public static final String DY_FIND_MODULE_ARTICLE_DETAIL = DY_FIND_MODULE_PATH + "ArticleDetailPage";//文章详情
    public static final String DY_FIND_MODULE_IMAGES_DETAIL = DY_FIND_MODULE_PATH + "ImagesDetailPage";//图集详情
    /**
     * The four 茶典 entries share one comment but have distinct suffixes. The last one is
     * "RecommedRead", with no "Chadian" in it, giving "/dy_module_find/RecommedRead".
     */
    public static final String DY_FIND_MODULE_CHADIAN_DISCUSS = DY_FIND_MODULE_PATH + "ChadianDiscuss";//茶典
    public static final String DY_FIND_MODULE_CHADIAN_SEARCH = DY_FIND_MODULE_PATH + "ChadianSearch";//茶典
    public static final String DY_FIND_MODULE_CHADIAN_GAINIAN = DY_FIND_MODULE_PATH + "ChadianGainian";//茶典
    public static final String DY_FIND_MODULE_CHADIAN_RECOMMED_READ = DY_FIND_MODULE_PATH + "RecommedRead";//茶典
    /**
     * This constant shares the 大图查看器 comment with BigHeadImgPage, but the two paths differ, so
     * they are separate destinations.
     */
    public static final String DY_FIND_MODULE_SEND_IMAGE_PREVIEW = DY_FIND_MODULE_PATH + "SendImagePreviewPage";//大图查看器

    /**
     * 茶老师
     */
    public static final String DY_TEA_TEACHER_MODULE_PATH_HOME = DY_TEA_TEACHER_MODULE_PATH + "HomePage";//首页

    /**
     * 易购模块
     */
    public static final String DY_YIGOU_MODULE_PATH_YIGOUFRAGMENT = DY_YIGOU_MODULE_PATH + "YiGouFragment";//易购首页
    public static final String DY_YIGOU_MODULE_PATH_CATEGORYFRAGMENT = DY_YIGOU_MODULE_PATH + "CategoryFragment";//易购分类页
    public static final String DY_YIGOU_MODULE_PATH_YIGOUSEARCHACTIVITY = DY_YIGOU_MODULE_PATH + "YiGouSearchPage";//易购搜索页
    public static final String DY_YIGOU_MODULE_PATH_GOODSCATEGORYACTIVITY = DY_YIGOU_MODULE_PATH + "GoodsCategoryPage";//商品分类页
    public static final String DY_YIGOU_MODULE_PATH_GOODSDETAILSACTIVITY = DY_YIGOU_MODULE_PATH + "GoodsDetailsPage";//商品详情页
    /**
     * The limited and subscribe variants append "4Limited" and "4Subscribe" to the details name.
     * This gives separate paths such as "/dy_module_yigou/GoodsDetails4LimitedPage", not a
     * parameter on GoodsDetailsPage.
     */
    public static final String DY_YIGOU_MODULE_PATH_GOODSDETAILSACTIVITY4LIMITED = DY_YIGOU_MODULE_PATH + "GoodsDetails4LimitedPage";//限时商详
    public static final String DY_YIGOU_MODULE_PATH_GOODSDETAILSACTIVITY4SUBSCRIBE = DY_YIGOU_MODULE_PATH + "GoodsDetails4SubscribePage";//预约商详
    public static final String DY_YIGOU_MODULE_PATH_GOODSEXCHANGEACTIVITY = DY_YIGOU_MODULE_PATH + "GoodsExchangePage";
    public static final String DY_YIGOU_MODULE_PATH_SHOPPINGCARTACTIVITY = DY_YIGOU_MODULE_PATH + "ShoppingCartPage";//购物车
    /**
     * There are five settlement entries (plain, limit, exchange, rush and lots). Each has its own
     * suffix and therefore its own path within the yigou group.
     */
    public static final String DY_YIGOU_MODULE_PATH_ORDERSETTLEMENTACTIVITY = DY_YIGOU_MODULE_PATH + "OrderSettlementPage";//订单结算
    public static final String DY_YIGOU_MODULE_PATH_LIMITORDERSETTLEMENTACTIVITY = DY_YIGOU_MODULE_PATH + "LimitOrderSettlementPage";//限时订单结算
    public static final String DY_YIGOU_MODULE_PATH_EXCHANGEORDERSETTLEMENTACTIVITY = DY_YIGOU_MODULE_PATH + "ExchangeOrderSettlementPage";//兑换订单结算
    public static final String DY_YIGOU_MODULE_PATH_RUSHORDERSETTLEMENTACTIVITY = DY_YIGOU_MODULE_PATH + "RushOrderSettlementPage";//秒杀订单结算
    public static final String DY_YIGOU_MODULE_PATH_LOTSORDERSETTLEMENTACTIVITY = DY_YIGOU_MODULE_PATH + "LotsOrderSettlementPage";//抽签订单结算
    public static final String DY_YIGOU_MODULE_PATH_MYORDERLISTACTIVITY = DY_YIGOU_MODULE_PATH + "MyOrderListPage";//我的订单列表
    public static final String DY_YIGOU_MODULE_PATH_ORDERGOODSDETAILSACTIVITY = DY_YIGOU_MODULE_PATH + "OrderGoodsDetailsPage";//我的订单商品详情页
    public static final String DY_YIGOU_MODULE_PATH_AFTERSALEUPLOADINFOACTIVITY = DY_YIGOU_MODULE_PATH + "AfterSaleUploadInfoPage";//售后上传信息
    public static final String DY_YIGOU_MODULE_PATH_AFTERSALEMATERIALCERTIFICATE = DY_YIGOU_MODULE_PATH + "AfterSaleMaterialCertificate";//售后凭证材料提交
    public static final String DY_YIGOU_MODULE_PATH_AFTERSALEDETAIL = DY_YIGOU_MODULE_PATH + "AfterSaleDetailPage";//售后详情
    public static final String DY_YIGOU_MODULE_PATH_LOGISTICSINFOACTIVITY = DY_YIGOU_MODULE_PATH + "LogisticsInfoPage";//物流信息
    public static final String DY_YIGOU_MODULE_PATH_PAYACTIVITY = DY_YIGOU_MODULE_PATH + "PayPage";//支付页面
    /**
     * This constant shares the 支付页面 comment with PayPage, but its value is
     * "/dy_module_yigou/Pay4RechargePage", so it is a different route.
     */
    public static final String DY_YIGOU_MODULE_PATH_PAYACTIVITY4RECHARGE = DY_YIGOU_MODULE_PATH + "Pay4RechargePage";//支付页面
    public static final String DY_YIGOU_MODULE_PATH_PAYFORWEBGOODSACTIVITY = DY_YIGOU_MODULE_PATH + "PayWebGoodsPage";//充值商品支付
    public static final String DY_YIGOU_MODULE_PATH_PAYRESULTACTIVITY = DY_YIGOU_MODULE_PATH + "PayResultPage";//支付结果
    public static final String DY_YIGOU_MODULE_PATH_QUALIFICATIONAUDITACTIVITY = DY_YIGOU_MODULE_PATH + "QualificationAuditPage";//资质审核
    public static final String DY_YIGOU_MODULE_PATH_TREASUREBOXACTIVITY = DY_YIGOU_MODULE_PATH + "TreasureBoxPage";//宝箱免费领
    public static final String DY_YIGOU_MODULE_PATH_MESSAGENOTEACTIVITY = DY_YIGOU_MODULE_PATH + "MessageNotePage";//商品详情-留言
    public static final String DY_YIGOU_MODULE_PATH_EXTRACTPACEACTIVITY = DY_YIGOU_MODULE_PATH + "ExtractPacePage";//提货预约
    public static final String DY_YIGOU_MODULE_PATH_EXTRACTTEAACTIVITY = DY_YIGOU_MODULE_PATH + "ExtractTeaPage";//自提提货
    public static final String DY_YIGOU_MODULE_PATH_EXTRACTVERIFICATIONACTIVITY = DY_YIGOU_MODULE_PATH + "ExtractVerificationPage";//自提核销
    public static final String DY_YIGOU_MODULE_PATH_GOODSAFTERSALEACTIVITY = DY_YIGOU_MODULE_PATH + "GoodsAfterSalePage";//我的订单售后
    public static final String DY_YIGOU_MODULE_PATH_GOPAYACTIVITY = DY_YIGOU_MODULE_PATH + "GoPayPage";//付款成功
    public static final String DY_YIGOU_MODULE_PATH_LOTCONFIRMACTIVITY = DY_YIGOU_MODULE_PATH + "LotConfirmPage";//中签确认页
    public static final String DY_YIGOU_MODULE_PATH_LOTSDETAILACTIVITY = DY_YIGOU_MODULE_PATH + "LotsDetailPage";//中签详情
    public static final String DY_YIGOU_MODULE_PATH_LOTSLISTACTIVITY = DY_YIGOU_MODULE_PATH + "MyLotsListPage";//我的抽签列表
    public static final String DY_YIGOU_MODULE_PATH_MYTEATICKETACTIVITY = DY_YIGOU_MODULE_PATH + "MyTeaTicketPage";//茶券管理
    public static final String DY_YIGOU_MODULE_PATH_ADDTEATICKETACTIVITY = DY_YIGOU_MODULE_PATH + "AddTeaTicketPage";//添加茶券激活码
    public static final String DY_YIGOU_MODULE_PATH_SAVETEAFEEINTROACTIVITY = DY_YIGOU_MODULE_PATH + "SaveTeaFeeIntroPage";//茶费充值说明
    public static final String DY_YIGOU_MODULE_PATH_MYSAVETEAACTIVITY = DY_YIGOU_MODULE_PATH + "MySaveTeaPage";//我的存茶页
    public static final String DY_YIGOU_MODULE_PATH_SAVETOACTIVITY = DY_YIGOU_MODULE_PATH + "SaveToPage";//存入茶页
    public static final String DY_YIGOU_MODULE_PATH_YIKATONGPAYACTIVITY = DY_YIGOU_MODULE_PATH + "YiKaTongPayPage";//茶叶ETC支付页
    /**
     * The suffix keeps its lowercase first letter exactly as written, giving
     * "/dy_module_yigou/goodsCommentListPage". Several later yigou and tea activity entries also
     * start in lowercase.
     */
    public static final String DY_YIGOU_MODULE_PATH_GOODS_COMMENT_LIST_PAGE = DY_YIGOU_MODULE_PATH + "goodsCommentListPage";//商品详情评论列表页
    /**
     * "goodsRatingPage" here and "GoodsRating" below are different strings, so they produce two
     * distinct paths within the same group.
     */
    public static final String DY_YIGOU_MODULE_PATH_GOODS_RATING_PAGE = DY_YIGOU_MODULE_PATH + "goodsRatingPage";//商品评价页面
    public static final String DY_YIGOU_MODULE_PATH_MY_GOODS_COMMENT_PAGE = DY_YIGOU_MODULE_PATH + "MyGoodsCommentPage";//我的商品评论页
    public static final String DY_YIGOU_MODULE_PATH_AFTERSALE_LIST_PAGE = DY_YIGOU_MODULE_PATH + "afterSaleListPage";//我的售后列表页
    public static final String DY_YIGOU_MODULE_PATH_NEW_AFTER_SALE_SUBMIT = DY_YIGOU_MODULE_PATH + "newAfterSaleSubmit";//售后列表页
    public static final String DY_YIGOU_MODULE_PATH_ORDERRECOVERY_LIST = DY_YIGOU_MODULE_PATH + "OrderRecoveryListPage";//候补订单列表
    public static final String DY_YIGOU_MODULE_PATH_SELECTED_LOGISTICS_PAGE = DY_YIGOU_MODULE_PATH + "selectedLogisticsPage";//选择物品页
    public static final String DY_YIGOU_MODULE_PATH_SUBMITLOGISTICS_PAGE = DY_YIGOU_MODULE_PATH + "submitLogisticsPage";//填写物流信息页
    public static final String DY_YIGOU_MODULE_PATH_GOODS_RATING = DY_YIGOU_MODULE_PATH + "GoodsRating";//发表商品评论
    public static final String DY_YIGOU_MODULE_PATH_PUBLISH_GOODS_RATING = DY_YIGOU_MODULE_PATH + "PublishGoodsRating";
    /**
     * The value's suffix is "myLuckClover", which does not follow the constant's name. The path is
     * "/dy_module_yigou/myLuckClover".
     */
    public static final String DY_YIGOU_MODULE_PATH_LUCKYCLOVERACTIVITY_PAGE = DY_YIGOU_MODULE_PATH + "myLuckClover";//我的幸运草
    public static final String DY_YIGOU_MODULE_PATH_RUSH_ADD_PHONE = DY_YIGOU_MODULE_PATH + "AddPhone";//保存电话号码
    public static final String DY_YIGOU_MODULE_PATH_RUSH_TEA_HOUSE = DY_YIGOU_MODULE_PATH + "RushTeaHouse";
    /**
     * Entries ending in "Service" are built exactly like the page entries, by appending to the
     * yigou prefix: "/dy_module_yigou/QYKFService".
     */
    public static final String DY_YIGOU_MODULE_PATH_QYKFSERVICE = DY_YIGOU_MODULE_PATH + "QYKFService";
    public static final String DY_YIGOU_MODULE_PATH_TEACOUPONSERVICE = DY_YIGOU_MODULE_PATH + "TeaCouponService";

    /**
     * 我的模块
     */
//    公共模块
    public static final String DY_MODULE_MINE_PATH_MINE_FRAGMENT = DY_MODULE_MINE_ADDRESS + "MineFragment";//我的
    public static final String DY_MODULE_MINE_COMM_SETTINGACTIVITY = MINE_COMM_PATH + "SettingPage";//设置
    public static final String DY_MODULE_MINE_COMM_FEEDBACKACTIVITY = MINE_COMM_PATH + "FeedBackPage";//意见反馈
    public static final String DY_MODULE_MINE_COMM_ACCOUNTSECURITYACTIVITY = MINE_COMM_PATH + "AccountSecurityPage";//账号安全
    public static final String DY_MODULE_MINE_COMM_ABOUTACTIVITY = MINE_COMM_PATH + "AboutPage";//关于
    public static final String DY_MODULE_MINE_COMM_USERSERVICE = MINE_COMM_PATH + "UserService";//用户服务
    public static final String DY_MODULE_MINE_COMM_PERSONALSERVICEACTIVITY = MINE_COMM_PATH + "PersonalServicePage";//个人服务
    public static final String DY_MODULE_MINE_COMM_SECURITYCENTERACTIVITY = MINE_COMM_PATH + "SecurityCenterPage";//安全中心
    public static final String DY_MODULE_MINE_COMM_WALLETHOMEACTIVITY = MINE_COMM_PATH + "WalletHomePage";//钱包
    public static final String DY_MODULE_MINE_COMM_PAYSETTINGSACTIVITY = MINE_COMM_PATH + "PaySettingsPage";//支付设置
    public static final String DY_MODULE_MINE_COMM_PAYPASSWORDACTIVITY = MINE_COMM_PATH + "PayPasswordPage";//支付密码
    //WeChat客户经理二维码
    public static final String DY_MODULE_COMMON_BIZ_REVIEWIMAGEACTIVITY = "/dy_module_common_biz/ReviewImagePage";//客户经理微信二维码
    public static final String DY_MODULE_COMMON_BIZ_PHOTOWALLACTIVITY = "/dy_module_common_biz/PhotoWallPage";//发朋友圈相册
    public static final String DY_MODULE_COMMON_BIZ_PHOTOVIEWACTIVITY = "/dy_module_common_biz/PhotoViewPage";//照片预览
    public static final String DY_MODULE_COMMON_BIZ_PHOTOALBUMACTIVITY = "/dy_module_common_biz/PhotoAlbumPage";//发朋友圈相册选择
    public static final String DY_MODULE_COMMON_BIZ_SCANPHOTOWALLACTIVITY = "/dy_module_common_biz/ScanPhotoWallPage";//朋友圈图片选择
    public static final String DY_MODULE_COMMON_BIZ_SCANPHOTOALBUMACTIVITY = "/dy_module_common_biz/ScanPhotoAlbumPage";//朋友圈图片选择
    public static final String DY_MODULE_COMMON_BIZ_REVIEWIMAGE_4_CERT_ACTIVITY = "/dy_module_common_biz/ReviewImage4CertPage";//通用证书图片
    /**
     * Unlike its neighbours, this suffix ends in "Activity" rather than "Page". It shares the
     * 通用证书图片 comment with ReviewImage4CertPage but has a different path.
     */
    public static final String DY_MODULE_COMMON_BIZ_MEDIA_SELECT_ACTIVITY = "/dy_module_common_biz/MediaSelectActivity";//通用证书图片

    /**
     * 地址模块
     */
    public static final String DY_MODULE_MINE_PERSONAL_ADDOREDITADDRESS = DY_MODULE_MINE_ADDRESS + "AddOrEditAddressPage";//完善地址
    public static final String DY_MODULE_MINE_PERSONAL_CHANGEADDRESSLIST = DY_MODULE_MINE_ADDRESS + "ChangeAddressListPage";//更改地址
    public static final String DY_MODULE_MINE_PERSONAL_COMMENT_LIST = DY_MODULE_MINE_ADDRESS + "CommentListPage";//我的评论
    public static final String DY_MODULE_MINE_PERSONAL_BENEFIT_TICKET = DY_MODULE_MINE_ADDRESS + "BenefitTicketPage";//福利券
    /**
     * Under this header the prefixes are mixed. These two and the login, password and phone
     * entries use MINE_COMM_PATH and resolve under /dy_module_mine_common/.
     */
    public static final String DY_MODULE_MINE_COMM_CLOSENOPWDPAYACTIVITY = MINE_COMM_PATH + "CloseNoPwdPayPage";//解除免密支付
    public static final String DY_MODULE_MINE_COMM_OPENNOPWDPAYACTIVITY = MINE_COMM_PATH + "OpenNoPwdPayPage";//开通免密支付
    public static final String DY_MODULE_MINE_COMM_LOGINNEWACTIVITY = MINE_COMM_PATH + "LoginNewPage";//登录
    /**
     * This is a full literal in its own group, "/dy_module_app1/", which no prefix field shares.
     */
    public static final String DY_MODULE_APP_WXENTRYACTIVITY = "/dy_module_app1/WXEntryActivity";//微信登录
    public static final String DY_MODULE_MINE_COMM_ONEKEYLOGINACTIVITY = MINE_COMM_PATH + "OneKeyLoginPage";//一键登录
    public static final String DY_MODULE_MINE_COMM_INPUTPAYPWDACTIVITY = MINE_COMM_PATH + "InputPayPwdPage";//输入支付密码
    public static final String DY_MODULE_MINE_COMM_INPUTVERIFICATIONACTIVITY = MINE_COMM_PATH + "InputVerificationPage";//输入验证码
    public static final String DY_MODULE_MINE_COMM_SETTINGCHANGEPASSACTIVITY = MINE_COMM_PATH + "SettingChangePassPage";//支付前重设密码
    public static final String DY_MODULE_MINE_COMM_SETTINGCHANGEPHONEACTIVITY = MINE_COMM_PATH + "SettingChangePhonePage";//换绑手机-首页
    public static final String DY_MODULE_MINE_COMM_SETTINGINPUTVERIFICATIONACTIVITY = MINE_COMM_PATH + "SettingInputVerificationPage";//换绑手机-输入验证码
    /**
     * The main tab path is a literal in the "/dy_module_main/" group, which no prefix field
     * covers.
     */
    public static final String DY_MODULE_APP_MAINTABACTIVITY = "/dy_module_main/MainTabPage";//主页
    /**
     * Both web view constants spell out the address group text literally. Their paths match those
     * built from DY_MODULE_MINE_ADDRESS, but they do not follow a change to that field.
     */
    public static final String DY_MODULE_APP_BRIDGEWEBVIEWACTIVITY = "/dy_module_mine_address/BridgeWebViewWithUserPage";//协议页面
    public static final String DY_MODULE_APP_BRIDGEWEBVIEWACTIVITY_4_UNSUBSCRIBE = "/dy_module_mine_address/BridgeWebViewUnsubscribePage";//协议页面
    public static final String DY_MODULE_MINE_COMM_ADDOREDITINVOICEACTIVITY = MINE_COMM_PATH + "AddOrEditInvoicePage";//发票信息编辑
    public static final String DY_MODULE_MINE_PERSONAL_INVOICE_LIST = DY_MODULE_MINE_ADDRESS + "InvoiceListPage";//发票信息列表

    /**
     * 实名认证模块
     */
    public static final String DY_MODULE_MINE_PERSONAL_REALNAMEAUTH = DY_MODULE_MINE_REALNAME + "RealNameAuthPage";//实名认证
    public static final String DY_MODULE_MINE_PERSONAL_REALNAMEAUTH_FQA = DY_MODULE_MINE_REALNAME + "RealNameAuthFQAPage";//实名认证FQA

    /**
     * 从我的启动的个人模块
     */
    public static final String DY_MODULE_MINE_PERSONAL_EDITPERSONAL = DY_MODULE_MINE_PERSONAL_PATH + "EditPersonalPage";//编辑个人信息
    public static final String DY_MODULE_MINE_PERSONAL_FANSATTENTION = DY_MODULE_MINE_PERSONAL_PATH + "FansAttentionPage";//粉丝 关注
    public static final String DY_MODULE_MINE_PERSONAL_FANS_PAGE = DY_MODULE_MINE_PERSONAL_PATH + "FansPage";//粉丝
    public static final String DY_MODULE_MINE_PERSONAL_FOLLOWERS_PAGE = DY_MODULE_MINE_PERSONAL_PATH + "FollowerPage";//关注
    public static final String DY_MODULE_MINE_PERSONAL_COLLECT_LIST = DY_FIND_MODULE_PATH + "CollectListPage";//我的收藏

    /**
     * 发现模块
     */
    public static final String DY_TEAMOMENTS_MODULE_PATH_TEAMOMENTSFRAGMENT = DY_TEAMOMENTS_MODULE_PATH + "TeaMomentsFragment";//发现茶市
    public static final String DY_TEAMOMENTS_MODULE_PATH_FOLLOWERFRAGMENT = DY_TEAMOMENTS_MODULE_PATH + "FollowerFragment";//关注
    /**
     * The value "/dy_module_tea_moments/TeaSquareFragment" is separate from the find group's
     * "/dy_module_find/TeaSquarePage", even though both carry the 茶圈 comment.
     */
    public static final String DY_TEAMOMENTS_MODULE_PATH_TEASQUARE = DY_TEAMOMENTS_MODULE_PATH + "TeaSquareFragment";//茶圈
    public static final String DY_TEAMOMENTS_MODULE_PATH_FEEDSDETAILPAGE = DY_TEAMOMENTS_MODULE_PATH + "FeedsDetailPage";//详情
    public static final String DY_TEAMOMENTS_MODULE_PATH_VIDEOFEEDSDETAILPAGE = DY_TEAMOMENTS_MODULE_PATH + "VideoFeedsDetailPage";//视频详情页
    /**
     * "Hide", "HideYiyou" and "HideFeed" are three separate paths in the same group.
     */
    public static final String DY_TEAMOMENTS_MODULE_PATH_HIDE = DY_TEAMOMENTS_MODULE_PATH + "Hide";//屏蔽开关

    /**
     * This suffix ends in "Activity", and the video player suffix further down ends in
     * "ActivityPage". Both are used exactly as written.
     */
    public static final String DY_TEAMOMENTS_MODULE_PATH_PUBLISH = DY_TEAMOMENTS_MODULE_PATH + "PublishActivity";//发布
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYFEEDSFRAGMENT = DY_TEAMOMENTS_MODULE_PATH + "MyFeedsFragment";//我的主页
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYANSWERFRAGMENT = DY_TEAMOMENTS_MODULE_PATH + "MyAnswerFragment";
    /**
     * MyCollectPage and CollectFeedsPage both carry the 我的收藏 comment but are distinct paths.
     * CollectArticlePage is a third path in the same group.
     */
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYCOLLECTPAGE = DY_TEAMOMENTS_MODULE_PATH + "MyCollectPage";//我的收藏
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYFOLLOWEDTOPICACTIVITY = DY_TEAMOMENTS_MODULE_PATH + "MyFollowedTopicPage";//我关注的话题
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYCOMMENTFRAGMENT = DY_TEAMOMENTS_MODULE_PATH + "MyCommentFragment";//我的评论
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYCOMMENTDETAILACTIVITY = DY_TEAMOMENTS_MODULE_PATH + "MyCommentDetailPage";//我的评论-详情
    public static final String DY_TEAMOMENTS_MODULE_PATH_PERSONALHOMEPAGE = DY_TEAMOMENTS_MODULE_PATH + "PersonalHomePage";//个人主页
    public static final String DY_TEAMOMENTS_MODULE_PATH_TOPICDETAILPAGE = DY_TEAMOMENTS_MODULE_PATH + "TopicDetailPage";//话题详情
    public static final String DY_TEAMOMENTS_MODULE_PATH_VIDEOPLAYERACTIVITY = DY_TEAMOMENTS_MODULE_PATH + "VideoPlayerActivityPage";//视频播放页
    public static final String DY_TEAMOMENTS_MODULE_PATH_MYPUBLISHPAGE = DY_TEAMOMENTS_MODULE_PATH + "MyPublishPage";//我的发布列表
    public static final String DY_TEAMOMENTS_MODULE_PATH_COLLECTFEEDSPAGE = DY_TEAMOMENTS_MODULE_PATH + "CollectFeedsPage";//我的收藏
    public static final String DY_TEAMOMENTS_MODULE_PATH_COLLECTARTICLEPAGE = DY_TEAMOMENTS_MODULE_PATH + "CollectArticlePage";//我的收藏-文章/问答
    public static final String DY_TEAMOMENTS_MODULE_PATH_SEARCH_TEAFEED_PAGE = DY_TEAMOMENTS_MODULE_PATH + "SearchTeaFeedPage";//搜索全部内容
    public static final String DY_TEAMOMENTS_MODULE_PATH_HIDE_YIYOU = DY_TEAMOMENTS_MODULE_PATH + "HideYiyou";//屏蔽易友
    public static final String DY_TEAMOMENTS_MODULE_PATH_HIDE_FEED = DY_TEAMOMENTS_MODULE_PATH + "HideFeed";//屏蔽动态

    /**
     * The three complaint entries (report, result and upload) differ only by suffix within the tea
     * moments group.
     */
    public static final String DY_TEAMOMENTS_MODULE_PATH_COMPLAINREPORTACTIVITY = DY_TEAMOMENTS_MODULE_PATH + "ComplainReportPage";//投诉举报
    public static final String DY_TEAMOMENTS_MODULE_PATH_COMPLAINRESULTACTIVITY = DY_TEAMOMENTS_MODULE_PATH + "ComplainResultPage";//投诉举报结果
    public static final String DY_TEAMOMENTS_MODULE_PATH_COMPLAINUPLOADACTIVITY = DY_TEAMOMENTS_MODULE_PATH + "ComplainUploadPage";//投诉举报信息

    /**
     * 茶活动模块
     */
    public static final String DY_TEA_ACTIVITY_MODULE_MY_ACTIVE = DY_TEA_ACTIVITY_MODULE_PATH + "myActivityPage"; // 我的活动
    public static final String DY_TEA_ACTIVITY_MODULE_DETAIL = DY_TEA_ACTIVITY_MODULE_PATH + "teaActivityDetailPage"; // 茶活动详情

    public static final String DY_TEA_ACTIVITY_MODULE_MY_ACTIVE_DETAIL =DY_TEA_ACTIVITY_MODULE_PATH+"MyActiveDetailPage";//我的活动详情
    /**
     * The suffix is "PayForPage", so the path is "/dy_module_tea_activity/PayForPage". It is
     * separate from the yigou group's pay pages.
     */
    public static final String DY_TEA_ACTIVITY_MODULE_FOR_PAY = DY_TEA_ACTIVITY_MODULE_PATH+"PayForPage"; // 活动支付页
    public static final String DY_TEA_ACTIVITY_MODULE_APPLY_SUCCESS = DY_TEA_ACTIVITY_MODULE_PATH+"ApplySuccessPage"; //报名成功页

}
