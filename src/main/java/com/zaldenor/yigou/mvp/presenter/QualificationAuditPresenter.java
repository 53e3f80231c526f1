/*
 * Turns view actions for a qualification and purchase flow into model requests and sends the
 * replies back to the view. Each public method builds a LinkedHashMap of request parameters, hands
 * it to one model call with an anonymous ResponseObserver, and returns at once. Most of these maps
 * carry the uid and sid read from stored user data through the view's context. Results arrive
 * later through the observer's success, failure or network-error callbacks, which call methods on
 * mRootView. No state is kept between calls.
 */
package com.zaldenor.yigou.mvp.presenter;

import android.util.Log;

import com.dalsanor.withbiz.base.ResponseObserver;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zaldenor.yigou.bean.MyAddresses;
import com.zaldenor.yigou.bean.QualificationAuditBean;
import com.zaldenor.yigou.mvp.contract.QualificationAuditContract;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.BasePresenter;
import com.torvomex.base.BaseResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public class QualificationAuditPresenter extends BasePresenter<QualificationAuditContract.Model, QualificationAuditContract.View> {

    public QualificationAuditPresenter(QualificationAuditContract.Model model, QualificationAuditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 检测资格
     */
    public void checkQualification(boolean isRefresh,String activityId) {
        // isRefresh only affects error reporting: failures and network errors reach the view only
        // when it is true, while a parsed success is reported either way.
        Map<String, Object> param = new LinkedHashMap<>();

        param.put("uid", YiGouUtils.getUCid(mRootView.getDayiContext()));
        param.put("sid", YiGouUtils.getSid(mRootView.getDayiContext()));
        param.put("activityId", activityId);
        mModel.checkQualification(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                // A null response or null datas ends the call with no view callback at all, so the
                // view then sees neither success nor failure.
                if (baseResponse == null || baseResponse.datas == null)
                    return;
                //解析
                QualificationAuditBean auditBean = new Gson().fromJson(baseResponse.datas.toString(), QualificationAuditBean.class);
                // datas has just been turned back into JSON text and parsed by Gson into
                // QualificationAuditBean; the message slot is null on success.
                mRootView.auditResult(true, auditBean, null);
            }

            @Override
            public void handleFailure(BaseResponse baseResponse) {
                Log.i("handleFailure数据json", baseResponse.toString());
                if (isRefresh) {
                    // Server failures pass returnMsg, while a network error below passes a null
                    // message, which is how the two cases differ for the view.
                    mRootView.auditResult(false, null, baseResponse.returnMsg);
                }
            }

            @Override
            public void onNetErr(Throwable throwable) {
                if (isRefresh) {
                    mRootView.auditResult(false, null, null);
                }
            }
        }, param);
    }

    /**
     * 获取地址列表
     */
    public void checkAddressList(ResponseObserver<BaseResponse> observer) {
        Map<String, Object> param = new LinkedHashMap<>();
        String uCid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        param.put("uid", uCid);
        param.put("sid", sid);
        mModel.checkAddressList(observer, param);

        mModel.checkAddressList(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                // Success with null datas is dropped silently; otherwise datas is parsed into
                // MyAddresses and passed on with an empty message string.
                JsonElement jsonElement = baseResponse.datas;
                if (jsonElement != null) {
                    MyAddresses address = new Gson().fromJson(jsonElement.toString(), MyAddresses.class);
                    mRootView.checkAddressListResult(address, "");
                }
            }

            @Override
            public void handleFailure(BaseResponse baseResponse) {
                // A failure shows returnMsg as a plain message instead of calling
                // checkAddressListResult, and network errors are ignored.
                mRootView.showMessage(baseResponse.returnMsg);
            }

            @Override
            public void onNetErr(Throwable throwable) {
            }
        }, param);
    }

    /**
     * 获取验证码
     */
     public void sendQualifyCode() {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("mobile", YiGouUtils.getMobile(mRootView.getDayiContext()));
        // Unlike the other requests, this one sends no uid or sid, only the stored mobile number
        // and the fixed type 11.
        param.put("type", 11);
        // There is no onNetErr override here, so network errors get only ResponseObserver's own
        // handling.
        mModel.sendQualifyCode(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                // Success carries no payload to the view; the response body is not read.
                mRootView.sendCodeResult();
            }

            @Override
            public void handleFailure(BaseResponse baseResponse) {
                mRootView.showMessage(baseResponse.returnMsg);
            }
        }, param);
    }

    /**
     * 合作加盟申请
     */
    public void addHouse(String storeNo,String activityId) {
        Map<String, Object> param = new LinkedHashMap<>();
        String uCid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());
        param.put("uid", uCid);
        param.put("sid", sid);
        param.put("storeNo", storeNo);
        param.put("activityId", activityId);
        // The view receives only the boolean succeed flag from a non-null response. Failures
        // become a message, and the empty onNetErr override means a network error reaches neither
        // the view nor super.onNetErr.
        mModel.addTeaHouse(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                if (null != baseResponse) {
                    mRootView.addTeaHouseResult(baseResponse.succeed);
                }
            }

            @Override
            public void handleFailure(BaseResponse baseResponse) {

                mRootView.showMessage(baseResponse.returnMsg);
            }

            @Override
            public void onNetErr(Throwable throwable) {

            }
        }, param);


    }

    /**
     * 点击添加电话
     */
    public void addPhone(String mobile, int gender, String name,String activityId) {
        Map<String, Object> param = new LinkedHashMap<>();
        String uCid = YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = YiGouUtils.getSid(mRootView.getDayiContext());

        param.put("uid", uCid);
        param.put("sid", sid);
        param.put("mobile", mobile);
        param.put("gender", gender);
        param.put("name", name);
        param.put("activityId", activityId);

        // Reply handling matches addHouse: the succeed flag on success, returnMsg on failure, and
        // nothing on a network error.
        mModel.addPhone(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                if (null != baseResponse) {
                    mRootView.addPhoneResult(baseResponse.succeed);
                }
            }

            @Override
            public void handleFailure(BaseResponse baseResponse) {

                mRootView.showMessage(baseResponse.returnMsg);
            }

            @Override
            public void onNetErr(Throwable throwable) {

            }
        }, param);
    }


    /**
     * 预约抢购操作
     *
     * @param smsCode 验证码
     */
    public void bespeakCurrentSubscribe(int flag, String smsCode, String activityId) {
        // flag is not sent to the server; it is only passed back to the view with whichever result
        // arrives.
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("uid", YiGouUtils.getUCid(mRootView.getDayiContext()));
        param.put("sid", YiGouUtils.getSid(mRootView.getDayiContext()));
        param.put("smsCode", smsCode);
        param.put("activityId", activityId);
        mModel.bespeakCurrentSubscribe(new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                Log.i("handleSuccess数据json", baseResponse.toString());
                // Success passes null for code and message but still hands over the whole
                // response.
                mRootView.bespeakCurrentResult(true, null, null, baseResponse, flag);
            }

            @Override
            public void handleFailure(BaseResponse baseResponse) {
                Log.i("handleFailure数据json", baseResponse.toString());
                // Failure passes returnCode and returnMsg separately, as well as the full
                // response.
                mRootView.bespeakCurrentResult(false, baseResponse.returnCode, baseResponse.returnMsg, baseResponse, flag);
            }

            @Override
            public void onNetErr(Throwable throwable) {
                // super.onNetErr runs first, then the view gets a separate network-error callback
                // with no details.
                super.onNetErr(throwable);
                mRootView.bespeakCurrentNetErr();
            }
        }, param);
    }


}
