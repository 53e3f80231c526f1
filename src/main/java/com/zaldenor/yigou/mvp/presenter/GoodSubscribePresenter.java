/*
 * Runs the requests behind a rush-purchase subscription screen: starting a subscription, checking
 * an activity's rule, getting an order id and its details, and loading static resources and the
 * subscription detail. Each public method builds a parameter map that always holds the uid and sid
 * read from the view's context. It hands the map to the matching model call with a
 * ResponseObserver. Those callbacks parse the response's datas and pass the result back through a
 * view method. Calls are independent, and no state is kept between them.
 */
package com.zaldenor.yigou.mvp.presenter;

import android.app.Activity;

import com.dalsanor.withbiz.base.ResponseObserver;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldenor.yigou.bean.CheckRushRuleResult;
import com.zaldenor.yigou.bean.GoodRushStaticResource;
import com.zaldenor.yigou.bean.GoodSubscribeDetail;
import com.zaldenor.yigou.bean.RushOrderBean;
import com.zaldenor.yigou.bean.SubscribeResult;
import com.zaldenor.yigou.mvp.contract.GoodSubscribeContract;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.BasePresenter;
import com.torvomex.base.BaseResponse;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.GsonUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoodSubscribePresenter extends BasePresenter<GoodSubscribeContract.Model, GoodSubscribeContract.View> {


    public GoodSubscribePresenter(GoodSubscribeContract.Model model, GoodSubscribeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts a subscription for the given buyRandom value, sent as rushRandom. Failure and error
     * both report null, so the view gets a single SubscribeResult callback for every failed
     * outcome. A successful response with null datas produces no callback.
     */
    public void beganSubscribe(String buyRandom) {
        Map<String, Object> map = new LinkedHashMap<>();

        // uid and sid are read again on each call rather than cached, so a changed login takes
        // effect on the next request.
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        map.put("uid", uid);
        map.put("sid", sid);
        map.put("rushRandom", buyRandom);

        mModel.beganSubscribe(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false, false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonElement results = t.datas;
                if (results != null) {
                    // datas is turned back into a JSON string and parsed with a fresh Gson into
                    // the result type.
                    SubscribeResult result = new Gson().fromJson(results.toString(), SubscribeResult.class);
                    mRootView.SubscribeResult(result);
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.SubscribeResult(null);
            }

            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
                mRootView.SubscribeResult(null);
            }
        }, map);
    }

    /**
     * Checks the rush rule for an activity. The id is sent under the key activityId. A parsed
     * result reaches the view only when both datas and the parsed object are non-null. A failure
     * shows the server's returnMsg. Errors are left to ResponseObserver's own handling because
     * handleError is not overridden here.
     */
    public void checkRushRule(String activeId) {
        Map<String, Object> map = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        map.put("uid", uid);
        map.put("sid", sid);
        map.put("activityId", activeId);
        mModel.checkRushRule(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true, false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonObject datas = t.datas;
                if (datas != null) {
                    CheckRushRuleResult result = GsonUtils.fromJson(datas, CheckRushRuleResult.class);
                    if (result != null) {
                        mRootView.checkRushRule2View(result);
                    }
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showMessage(response.returnMsg);
            }

        }, map);
    }

    /**
     * Asks the server for an order id together with the server time and payment deadline. Failure
     * and error both report ("", 0, 0).
     */
    public void fetchOrderId() {
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        mModel.fetchOrderId(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false, false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonObject datas = t.datas;
                if (datas != null) {
                    // Gson's JsonObject.get returns null for an absent key, so a missing orderId
                    // becomes "" and a missing payEndTime becomes 0. For example,
                    // {"orderId":"A1","sysTime":1000} yields ("A1", 1000, 0).
                    String orderId = datas.get("orderId") != null ? datas.get("orderId").getAsString() : "";
                    long sysTime = datas.get("sysTime").getAsLong();
                    long payEndTime = datas.get("payEndTime") != null ? datas.get("payEndTime").getAsLong() : 0;

                    mRootView.fetchorderIdResult(orderId, sysTime, payEndTime);
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.fetchorderIdResult("", 0,0);
            }

            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
                mRootView.fetchorderIdResult("", 0,0);
            }
        }, map);
    }

    /**
     * Loads the details of one order into a RushOrderBean. Failures are ignored, so the view hears
     * nothing when the request fails.
     */
    public void fetchOrderMessage(String orderId) {
        Map<String, Object> map = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("orderId", orderId);
        mModel.fetchOrderMessage(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true, false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonElement results = t.datas;
                if (results == null) {
                    return;
                }
                RushOrderBean orderBean = new Gson().fromJson(results.toString(), RushOrderBean.class);
                if (orderBean != null) {
                    mRootView.OrderMessage2View(orderBean);
                }
            }

            @Override
            public void handleFailure(BaseResponse response) {

            }
        }, map);
    }


    /**
     * Sends the device height and width as h and w along with the ids, measured from the view's
     * context. A HashMap is used here, so parameter order is not kept as in the LinkedHashMap
     * calls.
     */
    public void fetchStaticResource(Activity dayiContext) {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", YiGouUtils.getSid(mRootView.getDayiContext()));
        map.put("uid", YiGouUtils.getUCid(mRootView.getDayiContext()));
        map.put("h", CommonAppUtils.getDeviceHeight(mRootView.getDayiContext()));
        map.put("w", CommonAppUtils.getDeviceWith(mRootView.getDayiContext()));

        mModel.fetchStaticResource(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false, false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonObject results = t.datas;
                if (results != null) {
                    // Only the nested rushGoodsStatic object is used. If that key is absent,
                    // nothing reaches the view.
                    if (results.get("rushGoodsStatic") == null) {
                        return;
                    }
                    // t.datas is the same object as results, so this reads the rushGoodsStatic
                    // child of the checked response.
                    GoodRushStaticResource staticResource = GsonUtils.fromJson(t.datas.getAsJsonObject("rushGoodsStatic"), GoodRushStaticResource.class);
                    if (staticResource != null) {
                        mRootView.fetchStaticResource(staticResource);
                    }
                }
            }

            // A network error switches the view to its network-error state with argument 0 instead
            // of showing a message.
            @Override
            public void onNetErr(Throwable t) {
                mRootView.setNetErrorView(0);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                // On failure a fixed text is shown, not the server's returnMsg.
                mRootView.showMessage("fromStaticResource");
            }
        }, map);
    }


    /**
     * Loads the subscription detail and forwards the parsed object to fetchDetailResult. A network
     * error shows the error view, and a server failure is ignored.
     */
    public void fetchSubscribeDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", YiGouUtils.getUCid(mRootView.getDayiContext()));
        map.put("sid", YiGouUtils.getSid(mRootView.getDayiContext()));
        mModel.fetchDetail(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false, false) {
            @Override
            public void handleSuccess(BaseResponse t) {
                JsonElement results = t.datas;

                if (results != null) {
                    GoodSubscribeDetail detail = new Gson().fromJson(results.toString(), GoodSubscribeDetail.class);
                    mRootView.fetchDetailResult(detail);
                }
            }

            @Override
            public void onNetErr(Throwable t) {
                mRootView.setNetErrorView(0);
            }

            @Override
            public void handleFailure(BaseResponse response) {

            }
        }, map);
    }
}
