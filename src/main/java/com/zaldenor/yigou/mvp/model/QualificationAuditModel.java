/*
 * Sends qualification audit requests through three BaseModel helpers, choosing by call. Four calls
 * use handleNetworkData4Mall against the new gateway base URL plus "/api/". checkAddressList uses
 * that helper's default target, and two calls post form data to the new gateway. Each method only
 * forwards the caller's map and Observer.
 */
package com.zaldenor.yigou.mvp.model;

import com.dalsanor.withbiz.base.BaseModel;
import com.dalsanor.withbiz.base.DomainUrl;
import com.zaldenor.yigou.mvp.contract.QualificationAuditContract;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.NewResponse;

import io.reactivex.Observer;

import java.util.Map;

public class QualificationAuditModel extends BaseModel implements QualificationAuditContract.Model {

    @Override
    public void checkQualification(Observer<BaseResponse> listener, Map<String, Object> param) {
        handleNetworkData4Mall(listener, param, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/", "YY1001");
    }

    @Override
    public void sendQualifyCode(Observer<BaseResponse> listener, Map<String, Object> param) {
        // Uses the form-data helper for the base gateway and passes the full path "/api/PE0901",
        // not a bare code.
        handleFormData4NewGatewayBase(listener, param, "/api/PE0901", false);
    }


    @Override
    public void addTeaHouse(Observer<BaseResponse> listener, Map<String, Object> param) {
        // Same YY1006 code as addTeaHouseNewGate, but sent through the mall helper and answered as
        // BaseResponse.
        handleNetworkData4Mall(listener, param, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/", "YY1006");
    }
    @Override
    public void addTeaHouseNewGate(Observer<NewResponse> listener, Map<String, Object> param) {
        // Same YY1006 code as addTeaHouse, but posted as form data and answered as NewResponse.
        handleFormData4NewGateway(listener, param, "YY1006",false);
    }

    @Override
    public void addPhone(Observer<BaseResponse> listener, Map<String, Object> param) {
        handleNetworkData4Mall(listener, param, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/", "YY1005");
    }

    @Override
    public void checkAddressList(Observer<BaseResponse> listener, Map<String, Object> param) {
        // The only call here without the new gateway base URL, so it goes to whatever target the
        // three-argument mall helper uses.
        handleNetworkData4Mall(listener, param, "PE1102");
    }

    @Override
    public void bespeakCurrentSubscribe(Observer<BaseResponse> listener, Map<String, Object> param) {
        handleNetworkData4Mall(listener, param, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/", "YY1003");
    }
}
