/*
 * Drives the payment side of an order: it loads pre-order data and pay channels, creates payment
 * orders, places payments, and polls the trade state. It also fetches tea coupons and refreshes
 * the cached user level. Each request carries uid and sid from the view's context and reports
 * through the view, except fetchTeaCoupon, which posts to RxBus. The e-card path needs an order:
 * payOrder stores the prepay info in SharedPreferences under "prepayInfo", then calls
 * fetchEKaTongCode, which reads it back. fetchUserLevelAfterRecharge rewrites the cached
 * "USERINFO" entry in place.
 */
package com.zaldenor.yigou.mvp.presenter;

import android.text.TextUtils;

import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.bean.BeforePay;
import com.dalsanor.withbiz.bean.PayChannel;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldenor.yigou.api.bean.TeaCouponListBean;
import com.zaldenor.yigou.mvp.contract.PayGoodOrderContract;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.BasePresenter;
import com.torvomex.base.BaseResponse;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayGoodOrderPresenter extends BasePresenter<PayGoodOrderContract.Model, PayGoodOrderContract.View> {

    public PayGoodOrderPresenter(PayGoodOrderContract.Model model, PayGoodOrderContract.View rootView) {
        super(model, rootView);
    }


    //查询订单支付状态
    public void checkOrderState(String orderNo) {
        // Polls the payment state of orderNo. tradeState is taken from datas.results and parsed as
        // an integer, so "2" becomes state 2. A missing results object, or a failure, reports 0.
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("orderNo", orderNo);
        mModel.payOrderResult(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonObject datas = t.datas;
                String tradeState = (datas.get("results") != null) ? datas.get("results").getAsJsonObject().get("tradeState").getAsString() : "0";
                mRootView.fetchOrderState(Integer.valueOf(tradeState));
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.fetchOrderState(0);
            }
        }, map);
    }


    //下单数据
    public void fetchBeforePayData(String bizId, int orderType) {
        // Loads pre-order data for bizId and orderType. The datas.results object is re-serialized
        // and parsed into BeforePay before reaching the view. A failure shows the server's
        // message.
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("orderType", orderType);
        map.put("bizId", bizId);
        mModel.beforePayOrder(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse t) {
                BeforePay beforePay = GsonUtils.fromJson(t.datas.get("results").toString(), BeforePay.class);
                mRootView.fetchBeforePayData(beforePay);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showMessage(response.returnMsg);
            }


        }, map);
    }


    //拉起e卡通订单
    public void fetchEKaTongCode() {
        // The prepay saved by payOrder's e-card branch is read before the request is sent. This
        // method relies on that write having happened first.
        String temp = SPUtils.getString(mRootView.getDayiContext(), "prepayInfo", "");
        BeforePay.PrePay prePay = new Gson().fromJson(temp, BeforePay.PrePay.class);
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        // The server response is only a carrier. On success its returnCode is replaced with the
        // prepayId taken from the stored payInfo JSON, and its returnMsg with paymentNo. For
        // example, payInfo {"prepayId":"P1"} gives returnCode "P1".
        mModel.fetchEKaTongCode(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {

            @Override
            public void handleSuccess(BaseResponse t) {
                try {
                    JSONObject object = new JSONObject(prePay.payInfo);
                    t.returnCode = object.optString("prepayId");
                    t.returnMsg = prePay.paymentNo;
                    mRootView.fetchEKaTongCodeResult(true, t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.fetchEKaTongCodeResult(false, response);
            }
        }, map);
    }


    //拉取支付渠道
    public void fetchPayChannels() {
        // Loads the available pay channels. On success the view always gets a list: each element
        // of datas.results becomes a PayChannel, and a missing array gives an empty list.
        Map<String, Object> map = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        map.put("uid", uid);
        map.put("sid", sid);

        mModel.fetchPayChannels(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonArray array = t.datas.getAsJsonArray("results");
                ArrayList<PayChannel> data = new ArrayList<>();
                if (array != null) {
                    for (JsonElement e : array) {
                        data.add(GsonUtils.fromJson(e, PayChannel.class));
                    }
                }
                mRootView.fetchPayChannel(data);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showMessage(response.returnMsg);
            }
        }, map);
    }

    /**
     * Creates a value-added order. totalMoney is sent as discountedPrice. The view is called only
     * when vasOrderId is present and non-empty; otherwise a success produces no callback. A
     * failure goes to fetchPayInfoError with the whole response.
     */
    public void fetchPayOrderId(String vasId, String inviteId, double totalMoney) {
        Map<String, Object> map = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        map.put("uid", uid);
        map.put("sid", sid);
        map.put("vasId", vasId);
        map.put("inviteId", inviteId);
        map.put("discountedPrice", totalMoney);

        mModel.fetchPayOrderId(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse t) {
                if(t!=null && t.datas!=null && t.datas.get("vasOrderId")!=null){
                    // This local vasId shadows the method parameter and holds the id returned by
                    // the server.
                    String vasId =   t.datas.get("vasOrderId").getAsString();
                    if(!TextUtils.isEmpty(vasId)){
                        mRootView.fetchPayOrderId2View(vasId);
                    }
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.fetchPayInfoError(response);
            }
        }, map);
    }


    //拉取充值订单
    public void fetchRechargeId() {
        // Creates a recharge order. The view receives orderNo and orderTitle from datas.results,
        // and a missing results object means no callback.
        Map<String, Object> map = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        map.put("uid", uid);
        map.put("sid", sid);

        mModel.fetchRechargeId(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse t) {

                JsonObject object = t.datas.getAsJsonObject("results");
                if (object != null) {
                    String orderNo = object.get("orderNo").getAsString();
                    String orderTitle = object.get("orderTitle").getAsString();
                    mRootView.fetchRechargeId(orderNo, orderTitle);
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showMessage(response.returnMsg);
            }
        }, map);
    }

    //拉取茶券列表，通过RxBus发送
    public void fetchTeaCoupon() {
        // Uses a plain RxJava Observer rather than ResponseObserver, so there is no shared
        // success, failure or error handling. Errors are silently dropped.
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        mModel.fetchTeaCoupon(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResponse baseResponse) {
                // The whole datas object is parsed as the coupon list and broadcast on RxBus under
                // TEA_TICKET_LIST_FOR_VAS. Only subscribers registered on that code receive it,
                // and the view is not called.
                if (baseResponse != null && baseResponse.datas != null) {
                    TeaCouponListBean listBean = GsonUtils.fromJson(baseResponse.datas.toString(), TeaCouponListBean.class);
                    RxBus.getRxBus().post(RXBusCodeConstants.TEA_TICKET_LIST_FOR_VAS, listBean);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, map);
    }


    //充值后重新拉取用户信息，并设置用户等级
    public void fetchUserLevelAfterRecharge() {
        // After a recharge, refreshes only the type field of the cached user. The stored
        // "USERINFO" JSON is parsed, its type is set from datas.userType, and it is written back.
        // If nothing is cached, parsing yields no user and the cache is left untouched.
        Map<String, Object> map = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        map.put("uid", uid);
        map.put("sid", sid);

        mModel.fetchUserLevelAfterRecharge(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false) {

            @Override
            public void handleSuccess(BaseResponse t) {
                if (t.datas != null && !TextUtils.isEmpty(t.datas.toString())) {
                    String data = SPUtils.getString(mRootView.getDayiContext(), "USERINFO", "");
                    UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
                    if (userInfo != null) {
                        userInfo.type = t.datas.get("userType").getAsInt();
                        SPUtils.putString(mRootView.getDayiContext(), "USERINFO", GsonUtils.getGson().toJson(userInfo));
                    }
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {

            }
        }, map);
    }

    /**
     * Places the payment for a channel. The orderNo argument is sent under the key orderTitle, and
     * the channel's productCode selects the product.
     */
    public void payOrder(String bizId, PayChannel payChannel, double money, String orderNo, int type) {
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("orderType", type);
        map.put("rechargeMoney", money);
        map.put("orderTitle", orderNo);
        map.put("productCode", payChannel.getProductCode());
        map.put("bizId", bizId);

        mModel.PayOrder(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse t) {
                BeforePay.PrePay prePay = GsonUtils.fromJson(t.datas.get("results").toString(), BeforePay.PrePay.class);
                //是否开启模拟
                if(prePay!=null && prePay.mock == 1){
                    mRootView.fetchOrderState(2);
                }else {
                    // Pay types 1 to 3 go straight to payResult along with the channel's
                    // redirect-mini flag. Type 4 takes the e-card path. Any other type produces no
                    // callback.
                    switch (payChannel.getPayType()) {
                        case 1:
                        case 2:
                        case 3:
                            mRootView.payResult(payChannel, true, prePay, payChannel.isRedirectMini());
                            break;
                        case 4:
                            //e卡通：先保存预支付信息，再拉起e卡通订单
                            SPUtils.putString(mRootView.getDayiContext(), "prepayInfo", GsonUtils.getGson().toJson(prePay));
                            fetchEKaTongCode();
                            break;
                    }
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.handleErrorMessage(response);
            }
        }, map);
    }


    //e卡通支付
    public void payByEKaTong(String code, String paymentNo, String prepayId) {
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("paymentNo", paymentNo);
        map.put("prepayId", prepayId);
        map.put("code", code);

        mModel.PayOrderByEKaTong(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                mRootView.payResult(null, true, t, false);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.payResult(null, false, response, false);
            }
        }, map);
    }


    /**
     * 在专属活动页支付
     * @param code
     * @param paymentNo
     * @param prepayId
     */
    public void payByEKaTongForActivity(String code, String paymentNo, String prepayId) {
        // Identical to payByEKaTong in parameters and callbacks, but sends the request through the
        // model's activity-page endpoint.
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("paymentNo", paymentNo);
        map.put("prepayId", prepayId);
        map.put("code", code);

        mModel.PayOrderByEKaTongForActivity(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                mRootView.payResult(null, true, t, false);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.payResult(null, false, response, false);
            }
        }, map);
    }
}
