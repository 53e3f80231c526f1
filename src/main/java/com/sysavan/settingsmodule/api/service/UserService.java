/*
 * Cross-module contract for reading and saving the logged-in user's ids and cached profile. It is
 * exposed as an ARouter IProvider so other modules can obtain it by route path.
 */
package com.sysavan.settingsmodule.api.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sysavan.settingsmodule.api.bean.UserInfo;

/**
 * user 模块对外接口
 */

public interface UserService extends IProvider {

    String getUid(Context context);

    String getSid(Context context);

    String getUCid(Context context);

    void onRefreshUserInfo(Context context);

    void  putUserIDs(Context context,String uid,String sid,String ucId);

    UserInfo getUser(Context context);


    /**
     * 销毁webview
     */
    void destoryWebView();

}
