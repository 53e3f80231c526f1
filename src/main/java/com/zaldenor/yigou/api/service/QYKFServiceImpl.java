/*
 * Implements the after-sale and invoice entry points by fetching order data through an order model
 * and routing the user by order state and invoice state. The model is created only in init, so
 * every public call relies on init having run first. After-sale requests first load the order
 * detail, then either open a goods detail page or load the returnable goods, whose result goes to
 * initAfterSaleProducts. Invoice requests load the same order detail and hand it to
 * fetchOrdetail2View, which picks a page or a toast. Failures either show a toast or post refresh
 * codes over RxBus.
 */
package com.zaldenor.yigou.api.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.base.NewResponseObserver;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean;
import com.dalsanor.withbiz.bean.OrderGoodsBean;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.customview.AfterSaleDialogUtil;
import com.dalsanor.withbiz.customview.SubscribeDialog;
import com.dalsanor.withbiz.utils.DoubleMathUtils;
import com.google.gson.JsonObject;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.OrderDetailBean;
import com.zaldenor.yigou.bean.OrderInvoce;
import com.zaldenor.yigou.mvp.model.OrderListModel;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.NewResponse;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/dy_module_yigou/QYKFService")
public class QYKFServiceImpl implements QYKFService {

    /**
     * Assigned only in init; all three request methods dereference it, so init must run before any
     * of them.
     */
    OrderListModel orderListModel;

    @Override
    public void showAfterSalePage(final Context context, String uid, String sid, String orderId) {
        Map<String, Object> request = new HashMap<>();
        request.put("uid", uid);
        request.put("sid", sid);
        request.put("orderId", orderId);
        orderListModel.fetchOrdetail(new ResponseObserver<BaseResponse>(context, true) {
            @Override
            public void handleSuccess(BaseResponse datas) {
                // Any exception from parsing, the dialog or the route is caught and only printed,
                // so the user then sees no message.
                try {
                    JsonObject orderDetail = datas.datas.getAsJsonObject("orderDetailVo");
                    OrderDetailBean orderDetailBean = GsonUtils.fromJson(orderDetail, OrderDetailBean.class);
                    int state = orderDetailBean.state;
                    // Order state 2 never reaches the returnable-goods request here; it either
                    // shows the notice below or opens the goods detail page for this order.
                    if (state == 2) {
                        //如果是部分发货
                        if (orderDetailBean.deliverState == 2) {
                            SubscribeDialog subscribeDialog = new SubscribeDialog(mContext, mContext.getString(R.string.some_haveBeen_shipped));
                            subscribeDialog.mDialog.show();
                            // The button only dismisses the notice; no navigation follows it.
                            subscribeDialog.buttonText.setOnClickListener(v -> subscribeDialog.mDialog.dismiss());
                            return;
                        }
                        ARouter.getInstance().build("/dy_module_yigou/OrderGoodsDetailsPage")
                                .withString("orderId", orderId)
                                .navigation();
                    } else {
                        // Every other state goes straight to the returnable-goods request with a
                        // pay amount of 0; the uid and sid given to this method are not passed on,
                        // because fetchAfterSaleGoods reads them itself.
                        fetchAfterSaleGoods(state, mContext, orderId, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                // Every failure response shows the same fixed message that after-sale is
                // unavailable for this order, whatever the response content.
                ToastUtil.toastShow(mContext, "此订单无法申请售后");
            }
        }, request);

    }

    @Override
    public void showInvoicePage(Context context, String uid, String sid, String orderId) {
        // Insertion-ordered map, so the parameters stay in uid, sid, orderId order, unlike the
        // HashMap used by the after-sale requests.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("uid", uid);
        request.put("sid", sid);
        request.put("orderId", orderId);
        orderListModel.fetchOrdetail(new ResponseObserver<BaseResponse>(context, true) {
            @Override
            public void handleSuccess(BaseResponse response) {
                JsonObject datas = response.datas;
                // The nested orderDetailVo object is parsed and passed on; if the bean comes out
                // null, fetchOrdetail2View returns without any message.
                OrderDetailBean orderDetaillistBean = GsonUtils.fromJson(datas.get("orderDetailVo"), OrderDetailBean.class);
                fetchOrdetail2View(mContext, orderDetaillistBean);
            }

            // A failure response is ignored, so the user gets no feedback; network errors go
            // unchanged to the base observer's handling.
            @Override
            public void handleFailure(BaseResponse response) {
            }

            @Override
            public void onNetErr(Throwable e) {
                super.onNetErr(e);
            }
        }, request);
    }

    @Override
    public void fetchAfterSaleGoods(int orderState, Context context, String orderId, double payAmount) {
        Map<String, Object> request = new HashMap<>();
        // uid and sid are read through YiGouUtils for this context instead of being taken as
        // parameters.
        String uid = YiGouUtils.getUCid(context);
        String sid = YiGouUtils.getSid(context);
        request.put("uid", uid);
        request.put("sid", sid);
        request.put("orderId", orderId);
        orderListModel.fetchAfterSaleProducts(new NewResponseObserver<NewResponse>(context, true) {
            @Override
            public void handleSuccess(NewResponse response) {
                try {
                    // A payload that is not a JsonObject throws ClassCastException here, which the
                    // catch below only prints.
                    JsonObject datas = (JsonObject) response.getDatas();
                    AfterSaleGoodsTotalBean bean = GsonUtils.fromJson(datas, AfterSaleGoodsTotalBean.class);
                    // orderState and payAmount are forwarded unchanged; when called from
                    // showAfterSalePage, payAmount is always 0.
                    initAfterSaleProducts(mContext, bean, orderId, orderState, payAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(NewResponse response) {
                // Shows the server's returnMsg, then posts the same two RxBus codes that
                // initAfterSaleProducts posts when no goods are returnable.
                ToastUtil.toastShow(mContext, response.returnMsg);
                RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH);
                RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST);
            }
        }, request);
    }


    /**
     * 第一步：将请求到的订单 待开票状态
     * 第二步：如果有错误信息，分发，发起对应的操作
     */
    private void fetchOrdetail2View(Context context, OrderDetailBean orderDetail) {
        if (orderDetail == null) {
            return;
        }
        //判断申请开票条件先
        if (orderDetail.state == 0) {
            // Cancelled orders (state 0) stop here with a toast before the invoice object is read.
            ToastUtil.toastShow(context, "订单已取消，无法开具发票");
            return;
        }
        OrderInvoce invoiceVoList = orderDetail.invoice;
        // With no invoice record, the invoice list page opens in orderDetail mode with the order
        // id and the shipping phone as MOBILE, the same route that invoice state 1 takes.
        if (invoiceVoList == null) {
            ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                    //订单详情
                    .withString("is_from_where", "orderDetail")
                    .withString("orderId", orderDetail.orderId)
                    .withString("MOBILE", orderDetail.shipTel)
                    .navigation();
        } else {
            if (orderDetail.state != 0) {
                // The invoice state picks the action: 1 opens the invoice list, 2 and 3 open the
                // invoice detail web page, 4 and 5 only show a toast, and any other value does
                // nothing. For example, state 3 with orderId A1 loads CommonUrl.INVOICE_DETAIL
                // followed by ?orderId=A1.
                switch (invoiceVoList.state) {
                    case 1:
                        ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                                //订单详情
                                .withString("is_from_where", "orderDetail")
                                .withString("orderId", orderDetail.orderId)
                                .withString("MOBILE", orderDetail.shipTel)
                                .navigation();
                        break;
                    case 2:
                    case 3:
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                                .withString("weburl", CommonUrl.INVOICE_DETAIL + "?orderId=" + orderDetail.orderId)
                                .navigation();
                        break;
                    case 4://发票已失效
                        ToastUtil.toastShow(context, "发票已失效");
                        break;
                    case 5:
                        ToastUtil.toastShow(context, "订单售后为退货退款，无法开具发票");
                        break;
                }
            } else {
                //判断实付金额为0
                if (orderDetail.state == 0 || orderDetail.payAmount <= 0) {
                    ToastUtil.toastShow(context, "实付金额为0，无法开具发票");
                    return;
                }
                //是否是取茶
                if (orderDetail.isSaveTea == 2) {
                    ToastUtil.toastShow(context, "发票将于取茶时开具");
                    //判断是否是超过了开票时间
                } else {
                    long oneDayMills = DoubleMathUtils.mulLong(60 * 60 * 100, 24 * 365 * 10);
                    long limitMaxTimeBeforeCancle = DoubleMathUtils.addLong(orderDetail.orderTime, oneDayMills);
                    if (orderDetail.cTime >= limitMaxTimeBeforeCancle) {
                        ToastUtil.toastShow(context, "已过开票时间");
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void init(Context context) {
        // ARouter calls this when the provider is first created; it is the only place the model is
        // built.
        orderListModel = new OrderListModel();
    }

    //显示结果
    public void initAfterSaleProducts(Context context, AfterSaleGoodsTotalBean afterSaleGoodsTotalBean,
                                      String orderId, int orderState, double payAmount) {
        ArrayList<OrderGoodsBean> orderGoodsList = afterSaleGoodsTotalBean.getOrderGoodsList();
        // An empty list means there is nothing to return: show a toast, post both refresh codes
        // and stop before any dialog.
        if (orderGoodsList.size() == 0) {
            ToastUtil.toastShow(context, "没有可售后商品");
            RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH);
            RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST);
            return;
        }
        //如果是视频号的已关闭订单
        if (orderGoodsList.get(0).orderState == 5
                &&
                orderGoodsList.get(0).source == 11) {
            SubscribeDialog subscribeDialog = new SubscribeDialog(context
                    , "视频号【交易关闭】状态订单，若需对商品发起售后请前往微信-视频号-我的订单发起");
            subscribeDialog.mDialog.show();
            subscribeDialog.buttonText.setOnClickListener(v -> subscribeDialog.mDialog.dismiss());
            return;
        }
        // Otherwise the user picks a return type in the after-sale type dialog, and the callback
        // routes to GoodsAfterSalePage with the whole goods bean, the chosen type, isConfirm 1 and
        // the order id.
        AfterSaleDialogUtil.createAfterTypeDialog(context, null, aftersaleReturnTypeBean -> {
            ARouter.getInstance().build("/dy_module_yigou/GoodsAfterSalePage")
                    .withSerializable("after_sale_total", afterSaleGoodsTotalBean)
                    .withSerializable("aftersale_return_type", aftersaleReturnTypeBean)
                    .withInt("isConfirm", 1)
                    .withString("order_id", orderId)
                    .navigation();
            // The callback type expects a return value, so the lambda ends by returning null.
            return null;
        }, false);
    }


}
