/*
 * Declares the qualification audit flow: checking eligibility, sending a verification code, adding
 * a tea house or phone, checking addresses and booking the current subscription. Every member of
 * both interfaces has an empty default body. Implementers therefore override only the calls and
 * callbacks they use, and any call left out does nothing.
 */
package com.zaldenor.yigou.mvp.contract;

import com.zaldenor.yigou.bean.MyAddresses;
import com.zaldenor.yigou.bean.QualificationAuditBean;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.IModel;
import com.torvomex.base.IView;
import com.torvomex.base.NewResponse;

import io.reactivex.Observer;

import java.util.Map;

public class QualificationAuditContract {

    /**
     * Default no-op bodies mean a call an implementation does not override completes silently, and
     * its Observer is never notified.
     */
    public interface Model extends IModel {
        default void checkQualification(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        }

        default void sendQualifyCode(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        }

        default void addTeaHouse(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        }
        /**
         * Only this call reports through an Observer of NewResponse; the others in this interface
         * use BaseResponse.
         */
        default void addTeaHouseNewGate(Observer<NewResponse> observer, Map<String, Object> linkedHashMap) {
        }
        default void addPhone(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        }

        default void checkAddressList(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        }

        default void bespeakCurrentSubscribe(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap) {
        }
    }

    /**
     * View callbacks are empty defaults too, so a screen can ignore any outcome by simply not
     * overriding it.
     */
    public interface View extends IView {
        default void auditResult(boolean isCancel, QualificationAuditBean qualificationAuditBean, String subCodeStr) {
        }

        default void sendCodeResult() {
        }

        default void addTeaHouseResult(int errorCode) {
        }

        default void addPhoneResult(int errorCode) {
        }

        default void checkAddressListResult(MyAddresses myAddress, String subCodeStr) {
        }

        /**
         * Carries a success flag, a code, a start time string, the raw response and an int type,
         * so the view can tell booking results apart.
         */
        default void bespeakCurrentResult(boolean success, String code, String startTime, BaseResponse response, int type) {
        }
        default void bespeakCurrentNetErr() {
        }
    }
}
