/*
 * Sends each PayGoodOrderContract.Model call to BaseModel.handleNetworkData4Mall under a fixed
 * service code, passing along the caller's parameter map and Observer. The model keeps no state of
 * its own, and every result flows back through the Observer. All calls but payOrderResult use the
 * three-argument overload. payOrderResult uses the longer overload with true and 2, 2, 2.
 */
package com.zaldenor.yigou.mvp.model;

import com.dalsanor.withbiz.base.BaseModel;
import com.zaldenor.yigou.mvp.contract.PayGoodOrderContract;
import com.torvomex.base.BaseResponse;

import io.reactivex.Observer;

import java.util.Map;

public class PayGoodOrderModel extends BaseModel implements PayGoodOrderContract.Model{
    @Override
    public void PayOrder(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE0517");
    }

    @Override
    public void PayOrderByEKaTong(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // Uses the same code PE0518 as PayOrderByEKaTongForActivity, so the two calls differ only
        // in the parameters the caller puts in the map.
        handleNetworkData4Mall(observer,linkedHashMap,"PE0518");
    }

    @Override
    public void PayOrderByEKaTongForActivity(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // Shares code PE0518 with PayOrderByEKaTong; any change to one call's endpoint must be
        // made separately here.
        handleNetworkData4Mall(observer,linkedHashMap,"PE0518");
    }

    @Override
    public void PayOrderForPlatinum(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // The platinum variant uses PE1609app, a code in a different series from PE0517 and PE0518
        // used by the other pay calls.
        handleNetworkData4Mall(observer,linkedHashMap,"PE1609app");
    }

    @Override
    public void beforePayOrder(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE0519");
    }

    @Override
    public void fetchEKaTongCode(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE0520");
    }

    @Override
    public void fetchPayChannels(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE0515");
    }

    @Override
    public void fetchPayInfo(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE1608app");
    }

    @Override
    public void fetchPayOrderId(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // This code carries an appv2 suffix, while fetchPayInfo and PayOrderForPlatinum use app.
        handleNetworkData4Mall(observer,linkedHashMap,"PE1607appv2");
    }

    @Override
    public void fetchRechargeId(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE0516");
    }

    @Override
    public void fetchTeaCoupon(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE1012");
    }

    @Override
    public void fetchUserLevelAfterRecharge(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Mall(observer,linkedHashMap,"PE0108app");
    }

    @Override
    public void payOrderResult(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // The only call here that adds arguments, true and 2, 2, 2, to the mall helper; every
        // other call takes the helper's three-argument form.
        handleNetworkData4Mall(observer,linkedHashMap,"PE0521",true,2,2,2);
    }
}
