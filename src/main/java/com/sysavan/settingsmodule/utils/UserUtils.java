/*
 * Static helpers for reading and writing the current user's identity. Each call looks up the
 * UserService implementation through ARouter and forwards the caller's Context to it.
 */
package com.sysavan.settingsmodule.utils;

import android.content.Context;


import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.sysavan.settingsmodule.api.service.UserService;

public class UserUtils {
    public static boolean isGoldCard(Context context){
        UserInfo userInfo = ARouter.getInstance().navigation(UserService.class).getUser(context);
        // Returns false when no user is stored; otherwise returns true only when the type field
        // equals 2.
        return userInfo!=null && userInfo.type==2;
    }
    public static String getUid(Context context){
        return ARouter.getInstance().navigation(UserService.class).getUid(context);
    }

    public static String getMobile(Context context) {
        UserInfo userInfo = ARouter.getInstance().navigation(UserService.class).getUser(context);
        return userInfo.mobile;
    }
    public static String getSid(Context context){
        return ARouter.getInstance().navigation(UserService.class).getSid(context);
    }

    /**
     * Stores all three ids in one call; getSid, getUCid and getUid each read through the same
     * service separately.
     */
    public static void putUserIDs(Context context, String sid, String ucid, String uid) {
        ARouter.getInstance().navigation(UserService.class).putUserIDs(context,sid,ucid,uid);
    }
    public static String getUCid(Context context){
        return ARouter.getInstance().navigation(UserService.class).getUCid(context);
    }
}
