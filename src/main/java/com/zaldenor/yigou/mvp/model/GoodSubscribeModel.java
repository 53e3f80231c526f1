/*
 * Maps each GoodSubscribeContract.Model call to a service code and hands it, with the caller's map
 * and Observer, to a BaseModel network helper. All calls but one go through
 * handleNetworkData4Subscribe with the same trailing 5, 5, 5 arguments and differ only in code and
 * boolean flag. checkRushRule alone goes through handleNetworkData4Mall against the new gateway
 * base URL plus "/api/".
 */
package com.zaldenor.yigou.mvp.model;

import com.dalsanor.withbiz.base.BaseModel;
import com.dalsanor.withbiz.base.DomainUrl;
import com.zaldenor.yigou.mvp.contract.GoodSubscribeContract;
import com.torvomex.base.BaseResponse;

import io.reactivex.Observer;

import java.util.Map;

public class GoodSubscribeModel extends BaseModel implements GoodSubscribeContract.Model{
    @Override
    public void beganSubscribe(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // Passes true, as do fetchOrderId, fetchOrderMessage and fetchRushRandom. fetchDetail,
        // fetchStaticResource and fetchSystemTime pass false.
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0104",true,5,5,5);
    }

    @Override
    public void checkRushRule(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // Unlike its siblings, this sends to DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/" with code
        // YY1004 through the mall helper.
        handleNetworkData4Mall(observer,linkedHashMap, DomainUrl.BASE_URL_4_NEW_GATEWAY+"/api/","YY1004");
    }

    @Override
    public void fetchDetail(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0101",false,5,5,5);
    }

    @Override
    public void fetchOrderId(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0102",true,5,5,5);
    }

    @Override
    public void fetchOrderMessage(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0106",true,5,5,5);
    }

    @Override
    public void fetchRushRandom(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0105",true,5,5,5);
    }

    @Override
    public void fetchStaticResource(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0107",false,5,5,5);
    }

    @Override
    public void fetchSystemTime(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        // Passing false here matches the other read-only lookups, fetchDetail and
        // fetchStaticResource.
        handleNetworkData4Subscribe(observer,linkedHashMap,"R0103",false,5,5,5);
    }

}
