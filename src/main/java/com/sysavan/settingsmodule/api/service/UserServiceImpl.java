/*
 * Keeps the three user ids and a JSON copy of the profile in storage through SPUtils. putUserIDs
 * writes the ids, and the getters read them back with an empty-string default. onRefreshUserInfo
 * sends the stored uid and sid to the server and overwrites the cached profile that getUser later
 * parses. Every outcome of a refresh posts the same RxBus code, so listeners are told whether or
 * not the profile changed.
 */
package com.sysavan.settingsmodule.api.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavan.settingsmodule.BridgeWebViewActivity;
import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.sysavan.settingsmodule.api.constants.UserConstants;
import com.sysavan.settingsmodule.bean.MineUserInfoBean;
import com.sysavan.settingsmodule.model.MineModelimpl;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.google.gson.Gson;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics2.AnalyticsController;

/**
 * ARouter registers this implementation under this path, so a UserService looked up by it is this
 * class.
 */
@Route(path = "/dy_module_mine_common/UserService")
public class UserServiceImpl implements UserService {

    @Override
    public void init(Context context) {

    }

    /**
     * 销毁webview
     */
    @Override
    public void destoryWebView() {
        CommonApplicationLike.finishActivity(BridgeWebViewActivity.class);
    }

    @Override
    public String getUid(Context context) {
        return SPUtils.getString(context, UserConstants.UID, "");
    }

    @Override
    public String getSid(Context context) {
        return SPUtils.getString(context, UserConstants.SID, "");
    }

    @Override
    public String getUCid(Context context) {
        return SPUtils.getString(context, UserConstants.UCID, "");
    }

    @Override
    public UserInfo getUser(Context context) {
        // An empty stored string means no profile has been cached yet, so null is returned instead
        // of parsing.
        String string = SPUtils.getString(context, UserConstants.USERINFO,"");
        if (string.length() == 0){
            return null;
        }
        return new Gson().fromJson(string, UserInfo.class);
    }

    @Override
    public void onRefreshUserInfo(Context context) {
        // Built from the stored ids, so unset ids are sent as empty strings.
        Map params = new LinkedHashMap<>();
        params.put("uid", getUid(context));
        params.put("sid", getSid(context));

        MineModelimpl modelimpl = new MineModelimpl();
        modelimpl.requestMineInfo(new ResponseObserver<BaseResponse>(context, false, true,true) {
            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                MineUserInfoBean infoBean = new Gson().fromJson(baseResponse.datas, MineUserInfoBean.class);
                if (infoBean != null){
                    // Writes through the application context rather than the one passed in. A null
                    // bean skips both this write and the event.
                    SPUtils.putString(CommonApplicationLike.getInstance().getApplication().getApplicationContext(),UserConstants.USERINFO,new Gson().toJson(infoBean.user));//更新UserInfo信息
                    RxBus.getRxBus().post(RXBusCodeConstants.RE_FETCH_USER_INFO);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // Errors and failures leave the cached profile unchanged but still post the event,
                // so listeners hear back on every outcome.
                RxBus.getRxBus().post(RXBusCodeConstants.RE_FETCH_USER_INFO);
            }

            @Override
            public void handleFailure(BaseResponse t) {
                RxBus.getRxBus().post(RXBusCodeConstants.RE_FETCH_USER_INFO);
            }
        },params);
    }

    /***
     * 存储UID和sid
     * @param context
     * @param uid
     * @param sid
     */
    @Override
    public void putUserIDs(Context context, String uid, String sid, String ucId) {
        // Each id is stored only when it is non-null, so passing null keeps its earlier value. The
        // analytics user id is set from ucId, but only when uid is non-null.
        if (uid != null) {
            SPUtils.putString(context, UserConstants.UID, uid);
            AnalyticsController.setUserId(ucId);
        }

        if (sid != null) {
            SPUtils.putString(context, UserConstants.SID, sid);
        }

        if (ucId != null){
            SPUtils.putString(context, UserConstants.UCID, ucId);
        }
    }
}
