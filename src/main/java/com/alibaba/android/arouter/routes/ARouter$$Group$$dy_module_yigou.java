/*
 * Registers the routes of the dy_module_yigou group with the router. Each put maps a path string
 * to a RouteMeta that names the activity, fragment or provider class answering that path. The
 * router makes the single loadInto call when a path in this group is first requested, and the call
 * fills the map the router hands in. Nothing is kept in this class. Keys keep their mixed case,
 * while the path stored inside each RouteMeta is all lower case, so a lookup must use the key's
 * exact spelling. The two provider routes share their paths and classes with the interface-keyed
 * entries in the dy_module_yigou_common provider group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldenor.yigou.YiGouFragment;
import com.zaldenor.yigou.activity.AddPhoneActivity;
import com.zaldenor.yigou.activity.AddTeaTicketActivity;
import com.zaldenor.yigou.activity.AfterSaleDetailActivity;
import com.zaldenor.yigou.activity.AfterSaleListActivity;
import com.zaldenor.yigou.activity.AfterSaleMaterialCertificateActivity;
import com.zaldenor.yigou.activity.AfterSaleSelectGoodsActivity;
import com.zaldenor.yigou.activity.AfterSaleSubmitActivity;
import com.zaldenor.yigou.activity.AfterSaleUploadInfoActivity;
import com.zaldenor.yigou.activity.ExchangeOrderSettlementActivity;
import com.zaldenor.yigou.activity.ExtractPaceActivity;
import com.zaldenor.yigou.activity.ExtractTeaActivity;
import com.zaldenor.yigou.activity.ExtractVerificationActivity;
import com.zaldenor.yigou.activity.GoPayForServiceActivity;
import com.zaldenor.yigou.activity.GoodsCategoryActivity;
import com.zaldenor.yigou.activity.GoodsCommentListActivity;
import com.zaldenor.yigou.activity.GoodsDetailsActivity;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Limited;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Subscribe;
import com.zaldenor.yigou.activity.GoodsRatingActivity;
import com.zaldenor.yigou.activity.LimitOrderSettlementActivity;
import com.zaldenor.yigou.activity.LogisticsInfoActivity;
import com.zaldenor.yigou.activity.LotConfirmActivity;
import com.zaldenor.yigou.activity.LotsDetailActivity;
import com.zaldenor.yigou.activity.LotsOrderSettlementActivity;
import com.zaldenor.yigou.activity.LuckyCloverActivity;
import com.zaldenor.yigou.activity.MessageNoteActivity;
import com.zaldenor.yigou.activity.MyGoodsCommentActivity;
import com.zaldenor.yigou.activity.MyLotsCodeActivity;
import com.zaldenor.yigou.activity.MyOrderListActivity;
import com.zaldenor.yigou.activity.MySaveTeaActivity;
import com.zaldenor.yigou.activity.MyTeaTicketActivity;
import com.zaldenor.yigou.activity.OrderGoodsDetailsActivity;
import com.zaldenor.yigou.activity.OrderRecoveryListActivity;
import com.zaldenor.yigou.activity.OrderSettlementActivity;
import com.zaldenor.yigou.activity.PayActivity4Recharge;
import com.zaldenor.yigou.activity.PayForGoodsActivity;
import com.zaldenor.yigou.activity.PayForWebGoodsActivity;
import com.zaldenor.yigou.activity.PayResultActivity;
import com.zaldenor.yigou.activity.PublishGoodsRatingActivity;
import com.zaldenor.yigou.activity.QualificationAuditActivity;
import com.zaldenor.yigou.activity.RushOrderSettlementActivity;
import com.zaldenor.yigou.activity.SaveTeaFeeIntroActivity;
import com.zaldenor.yigou.activity.SaveToActivity;
import com.zaldenor.yigou.activity.SelectedLogisticsActivity;
import com.zaldenor.yigou.activity.ShopSearchActivity;
import com.zaldenor.yigou.activity.ShoppingCartActivity;
import com.zaldenor.yigou.activity.SubmitLogisticsActivity;
import com.zaldenor.yigou.activity.SubscribeDetailActivity;
import com.zaldenor.yigou.activity.TeaHouseRushActivity;
import com.zaldenor.yigou.activity.TreasureBoxActivity;
import com.zaldenor.yigou.activity.YiKaTongPayActivity;
import com.zaldenor.yigou.api.service.QYKFServiceImpl;
import com.zaldenor.yigou.api.service.TeaCouponServiceImpl;
import com.zaldenor.yigou.fragment.CategoryFragment;

import java.util.Map;

/**
 * This class holds no fields. Calling loadInto twice on one map just puts the same keys again, and
 * they end up pointing at the same classes.
 */
public class ARouter$$Group$$dy_module_yigou implements IRouteGroup {
  /**
   * Fills atlas in place and returns nothing; the caller owns the map. It adds 55 routes: 51
   * activities, 2 fragments and 2 providers. Every key is distinct, so no entry here replaces
   * another. A key already placed in atlas by other code would be overwritten, as Map.put does.
   * The order of the puts carries no meaning. They run in plain string order, which puts
   * upper-case keys first and the lower-case ones last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes its arguments in this order: route type, target class, stored path,
    // group name, a null parameter-type map, then -1 and Integer.MIN_VALUE, the same two values on
    // every line. Example: a request for "/dy_module_yigou/AddPhone" yields this meta, and its
    // ACTIVITY type tells the router to start AddPhoneActivity. The stored lower-case path
    // "/dy_module_yigou/addphone" is not itself a key, so a lookup with it finds nothing in this
    // map.
    atlas.put("/dy_module_yigou/AddPhone", RouteMeta.build(RouteType.ACTIVITY, AddPhoneActivity.class, "/dy_module_yigou/addphone", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/AddTeaTicketPage", RouteMeta.build(RouteType.ACTIVITY, AddTeaTicketActivity.class, "/dy_module_yigou/addteaticketpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/AfterSaleDetailPage", RouteMeta.build(RouteType.ACTIVITY, AfterSaleDetailActivity.class, "/dy_module_yigou/aftersaledetailpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/AfterSaleMaterialCertificate", RouteMeta.build(RouteType.ACTIVITY, AfterSaleMaterialCertificateActivity.class, "/dy_module_yigou/aftersalematerialcertificate", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/AfterSaleUploadInfoPage", RouteMeta.build(RouteType.ACTIVITY, AfterSaleUploadInfoActivity.class, "/dy_module_yigou/aftersaleuploadinfopage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // FRAGMENT type: navigating to this path gives back a CategoryFragment instance for the caller
    // to place, rather than starting a screen.
    atlas.put("/dy_module_yigou/CategoryFragment", RouteMeta.build(RouteType.FRAGMENT, CategoryFragment.class, "/dy_module_yigou/categoryfragment", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/ExchangeOrderSettlementPage", RouteMeta.build(RouteType.ACTIVITY, ExchangeOrderSettlementActivity.class, "/dy_module_yigou/exchangeordersettlementpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/ExtractPacePage", RouteMeta.build(RouteType.ACTIVITY, ExtractPaceActivity.class, "/dy_module_yigou/extractpacepage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/ExtractTeaPage", RouteMeta.build(RouteType.ACTIVITY, ExtractTeaActivity.class, "/dy_module_yigou/extractteapage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/ExtractVerificationPage", RouteMeta.build(RouteType.ACTIVITY, ExtractVerificationActivity.class, "/dy_module_yigou/extractverificationpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // The key and the class name differ: GoPayPage resolves to GoPayForServiceActivity, so search
    // by key when tracing a route to its screen.
    atlas.put("/dy_module_yigou/GoPayPage", RouteMeta.build(RouteType.ACTIVITY, GoPayForServiceActivity.class, "/dy_module_yigou/gopaypage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // GoodsAfterSalePage opens AfterSaleSelectGoodsActivity. AfterSaleSubmitActivity is reached
    // through the separate key newAfterSaleSubmit.
    atlas.put("/dy_module_yigou/GoodsAfterSalePage", RouteMeta.build(RouteType.ACTIVITY, AfterSaleSelectGoodsActivity.class, "/dy_module_yigou/goodsaftersalepage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/GoodsCategoryPage", RouteMeta.build(RouteType.ACTIVITY, GoodsCategoryActivity.class, "/dy_module_yigou/goodscategorypage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // Three goods-detail keys lead to three different classes, so the caller picks the variant by
    // the key it passes. GoodsDetailsPage is the one without a suffix.
    atlas.put("/dy_module_yigou/GoodsDetails4LimitedPage", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity4Limited.class, "/dy_module_yigou/goodsdetails4limitedpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/GoodsDetails4SubscribePage", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity4Subscribe.class, "/dy_module_yigou/goodsdetails4subscribepage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/GoodsDetailsPage", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/dy_module_yigou/goodsdetailspage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/LimitOrderSettlementPage", RouteMeta.build(RouteType.ACTIVITY, LimitOrderSettlementActivity.class, "/dy_module_yigou/limitordersettlementpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/LogisticsInfoPage", RouteMeta.build(RouteType.ACTIVITY, LogisticsInfoActivity.class, "/dy_module_yigou/logisticsinfopage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/LotConfirmPage", RouteMeta.build(RouteType.ACTIVITY, LotConfirmActivity.class, "/dy_module_yigou/lotconfirmpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/LotsDetailPage", RouteMeta.build(RouteType.ACTIVITY, LotsDetailActivity.class, "/dy_module_yigou/lotsdetailpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/LotsOrderSettlementPage", RouteMeta.build(RouteType.ACTIVITY, LotsOrderSettlementActivity.class, "/dy_module_yigou/lotsordersettlementpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/MessageNotePage", RouteMeta.build(RouteType.ACTIVITY, MessageNoteActivity.class, "/dy_module_yigou/messagenotepage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/MyGoodsCommentPage", RouteMeta.build(RouteType.ACTIVITY, MyGoodsCommentActivity.class, "/dy_module_yigou/mygoodscommentpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // MyLotsListPage opens MyLotsCodeActivity, not a class with "List" in its name.
    atlas.put("/dy_module_yigou/MyLotsListPage", RouteMeta.build(RouteType.ACTIVITY, MyLotsCodeActivity.class, "/dy_module_yigou/mylotslistpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/MyOrderListPage", RouteMeta.build(RouteType.ACTIVITY, MyOrderListActivity.class, "/dy_module_yigou/myorderlistpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/MySaveTeaPage", RouteMeta.build(RouteType.ACTIVITY, MySaveTeaActivity.class, "/dy_module_yigou/mysaveteapage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/MyTeaTicketPage", RouteMeta.build(RouteType.ACTIVITY, MyTeaTicketActivity.class, "/dy_module_yigou/myteaticketpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/OrderGoodsDetailsPage", RouteMeta.build(RouteType.ACTIVITY, OrderGoodsDetailsActivity.class, "/dy_module_yigou/ordergoodsdetailspage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/OrderRecoveryListPage", RouteMeta.build(RouteType.ACTIVITY, OrderRecoveryListActivity.class, "/dy_module_yigou/orderrecoverylistpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/OrderSettlementPage", RouteMeta.build(RouteType.ACTIVITY, OrderSettlementActivity.class, "/dy_module_yigou/ordersettlementpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/Pay4RechargePage", RouteMeta.build(RouteType.ACTIVITY, PayActivity4Recharge.class, "/dy_module_yigou/pay4rechargepage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // PayPage opens PayForGoodsActivity. Pay4RechargePage, PayWebGoodsPage, YiKaTongPayPage and
    // GoPayPage each lead to a separate class.
    atlas.put("/dy_module_yigou/PayPage", RouteMeta.build(RouteType.ACTIVITY, PayForGoodsActivity.class, "/dy_module_yigou/paypage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/PayResultPage", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/dy_module_yigou/payresultpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/PayWebGoodsPage", RouteMeta.build(RouteType.ACTIVITY, PayForWebGoodsActivity.class, "/dy_module_yigou/paywebgoodspage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/PublishGoodsRating", RouteMeta.build(RouteType.ACTIVITY, PublishGoodsRatingActivity.class, "/dy_module_yigou/publishgoodsrating", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // PROVIDER type: the router builds a QYKFServiceImpl object instead of starting a screen. The
    // path matches the interface-keyed entry in dy_module_yigou_common, so a lookup by path and a
    // lookup by type reach the same class.
    atlas.put("/dy_module_yigou/QYKFService", RouteMeta.build(RouteType.PROVIDER, QYKFServiceImpl.class, "/dy_module_yigou/qykfservice", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/QualificationAuditPage", RouteMeta.build(RouteType.ACTIVITY, QualificationAuditActivity.class, "/dy_module_yigou/qualificationauditpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/RushOrderSettlementPage", RouteMeta.build(RouteType.ACTIVITY, RushOrderSettlementActivity.class, "/dy_module_yigou/rushordersettlementpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // The key RushTeaHouse puts its words in a different order from the class it opens,
    // TeaHouseRushActivity.
    atlas.put("/dy_module_yigou/RushTeaHouse", RouteMeta.build(RouteType.ACTIVITY, TeaHouseRushActivity.class, "/dy_module_yigou/rushteahouse", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/SaveTeaFeeIntroPage", RouteMeta.build(RouteType.ACTIVITY, SaveTeaFeeIntroActivity.class, "/dy_module_yigou/saveteafeeintropage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/SaveToPage", RouteMeta.build(RouteType.ACTIVITY, SaveToActivity.class, "/dy_module_yigou/savetopage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/ShoppingCartPage", RouteMeta.build(RouteType.ACTIVITY, ShoppingCartActivity.class, "/dy_module_yigou/shoppingcartpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/SubscribeDetailPage", RouteMeta.build(RouteType.ACTIVITY, SubscribeDetailActivity.class, "/dy_module_yigou/subscribedetailpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // The second provider route, built like the QYKFService one: by path or by the
    // TeaCouponService interface name, the router resolves to TeaCouponServiceImpl.
    atlas.put("/dy_module_yigou/TeaCouponService", RouteMeta.build(RouteType.PROVIDER, TeaCouponServiceImpl.class, "/dy_module_yigou/teacouponservice", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/TreasureBoxPage", RouteMeta.build(RouteType.ACTIVITY, TreasureBoxActivity.class, "/dy_module_yigou/treasureboxpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // The second FRAGMENT route. Its class, YiGouFragment, sits in the package root rather than in
    // the fragment subpackage that holds CategoryFragment.
    atlas.put("/dy_module_yigou/YiGouFragment", RouteMeta.build(RouteType.FRAGMENT, YiGouFragment.class, "/dy_module_yigou/yigoufragment", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // YiGouSearchPage opens ShopSearchActivity.
    atlas.put("/dy_module_yigou/YiGouSearchPage", RouteMeta.build(RouteType.ACTIVITY, ShopSearchActivity.class, "/dy_module_yigou/yigousearchpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/YiKaTongPayPage", RouteMeta.build(RouteType.ACTIVITY, YiKaTongPayActivity.class, "/dy_module_yigou/yikatongpaypage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // Keys from here down start with a lower-case word. String keys compare case-sensitively, so
    // "/dy_module_yigou/AfterSaleListPage" would not find this entry.
    atlas.put("/dy_module_yigou/afterSaleListPage", RouteMeta.build(RouteType.ACTIVITY, AfterSaleListActivity.class, "/dy_module_yigou/aftersalelistpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/goodsCommentListPage", RouteMeta.build(RouteType.ACTIVITY, GoodsCommentListActivity.class, "/dy_module_yigou/goodscommentlistpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/goodsRatingPage", RouteMeta.build(RouteType.ACTIVITY, GoodsRatingActivity.class, "/dy_module_yigou/goodsratingpage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // The key myLuckClover leads to LuckyCloverActivity; it is spelled without the "y".
    atlas.put("/dy_module_yigou/myLuckClover", RouteMeta.build(RouteType.ACTIVITY, LuckyCloverActivity.class, "/dy_module_yigou/myluckclover", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/newAfterSaleSubmit", RouteMeta.build(RouteType.ACTIVITY, AfterSaleSubmitActivity.class, "/dy_module_yigou/newaftersalesubmit", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_yigou/selectedLogisticsPage", RouteMeta.build(RouteType.ACTIVITY, SelectedLogisticsActivity.class, "/dy_module_yigou/selectedlogisticspage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    // The last entry. Adding a route means adding one more put with its own key and the same group
    // name, "dy_module_yigou".
    atlas.put("/dy_module_yigou/submitLogisticsPage", RouteMeta.build(RouteType.ACTIVITY, SubmitLogisticsActivity.class, "/dy_module_yigou/submitlogisticspage", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
  }
}
