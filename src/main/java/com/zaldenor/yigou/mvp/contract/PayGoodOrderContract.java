/*
 * Declares the payment side of a goods order in the same model-view split. Model calls each post a
 * parameter map and report through an RxJava Observer of BaseResponse. They cover pre-payment
 * data, pay channels, pay info, order and recharge ids, a card code, coupons, several pay-order
 * variants, the pay-result query and the user level after a recharge. View callbacks take the
 * parsed outcomes, including error responses, channel lists, the final pay result, an order state
 * and a raw pay-info string for starting the payment.
 */
package com.zaldenor.yigou.mvp.contract;

import com.dalsanor.withbiz.bean.BeforePay;
import com.dalsanor.withbiz.bean.PayChannel;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.IModel;
import com.torvomex.base.IView;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Map;

public class PayGoodOrderContract {

    /**
     * The Model has four separate pay-order entry points, one plain and three variants, and the
     * presenter chooses which one fits the payment.
     */
    public interface Model extends IModel {
        void PayOrder(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void PayOrderByEKaTong(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void PayOrderByEKaTongForActivity(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void PayOrderForPlatinum(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void beforePayOrder(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchEKaTongCode(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchPayChannels(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchPayInfo(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchPayOrderId(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchRechargeId(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchTeaCoupon(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchUserLevelAfterRecharge(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void payOrderResult(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
    }

    /**
     * Several callbacks pass a success flag with a loosely typed result Object, so the receiver
     * has to know what each outcome carries.
     */
    public interface View extends IView {
        void fetchBeforePayData(BeforePay beforePay);
        void fetchPayInfo2View(BeforePay beforePay, String musicname);
        void fetchPayChannel(ArrayList<PayChannel> payChannels);
        void fetchEKaTongCodeResult(boolean success, Object result);
        void fetchPayOrderId2View(String orderId);
        /**
         * Two callbacks hand the raw BaseResponse to the view, so the view reads any error code or
         * message from it.
         */
        void fetchPayInfoError(BaseResponse baseResponse);
        void handleErrorMessage(BaseResponse baseResponse);
        void fetchRechargeId(String rechargeId, String extra);
        /**
         * Reports the final outcome with the PayChannel used, a success flag, the result object
         * and an extra boolean flag.
         */
        void payResult(PayChannel payChannel, boolean success, Object result, boolean flag);
        void fetchUserLevelResult(boolean success, String message);
        /**
         * Takes three display strings and an amount for the upgrade view.
         */
        void initUpgradeGoldData(String firstText, String secondText, String thirdText, double amount);
        void fetchOrderState(int state);
        void pay(String payInfo);
    }
}
