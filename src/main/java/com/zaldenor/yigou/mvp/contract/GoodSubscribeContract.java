/*
 * Defines the model and view sides of the goods subscribe and rush flow in a model-view split.
 * Model methods each take a parameter map and an RxJava Observer of BaseResponse, so results
 * arrive asynchronously through that observer. View methods are the callbacks for the parsed
 * results: detail, server time, static resources, order id with its time window, subscribe
 * outcome, rush rule check and order message, plus a hand-off to payment and an error view.
 */
package com.zaldenor.yigou.mvp.contract;

import com.dalsanor.withbiz.bean.BeforePay;
import com.zaldenor.yigou.bean.CheckRushRuleResult;
import com.zaldenor.yigou.bean.GoodRushStaticResource;
import com.zaldenor.yigou.bean.GoodSubscribeDetail;
import com.zaldenor.yigou.bean.RushOrderBean;
import com.zaldenor.yigou.bean.SubscribeResult;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.IModel;
import com.torvomex.base.IView;

import io.reactivex.Observer;

import java.util.Map;

public class GoodSubscribeContract {

    /**
     * Every request takes the caller's Observer and parameter map and returns nothing; the
     * response and any error reach the caller only through the Observer.
     */
    public interface Model extends IModel {
        void beganSubscribe(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void checkRushRule(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchDetail(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchOrderId(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchOrderMessage(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchRushRandom(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchStaticResource(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
        void fetchSystemTime(Observer<BaseResponse> observer, Map<String, Object> linkedHashMap);
    }

    public interface View extends IView {
        /**
         * Takes an int type code so the view can pick which error state to show.
         */
        void setNetErrorView(int type);
        void fetchDetailResult(GoodSubscribeDetail goodSubscribeDetail);
        void fetchSystemTimeResult(long time);
        void fetchStaticResource(GoodRushStaticResource goodRushStaticResource);
        /**
         * Passes the order content together with a start and end time, as longs in the same form
         * as fetchSystemTimeResult.
         */
        void fetchorderIdResult(String content,long startTime,long endTime);
        void SubscribeResult(SubscribeResult subscribeResult);
        /**
         * Hands over the pre-payment data plus a music name and a music resource id for the
         * payment step.
         */
        void goPayforGoods(BeforePay beforePay, String musicname, int mMusicResourceId);
        void checkRushRule2View(CheckRushRuleResult checkRushRuleResult);
        void OrderMessage2View(RushOrderBean rushOrderBean);
    }
}
