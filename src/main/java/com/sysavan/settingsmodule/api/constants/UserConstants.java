/*
 * Key strings. UserServiceImpl stores and reads its three ids and the cached profile JSON through
 * SPUtils under UID, SID, UCID and USERINFO.
 */
package com.sysavan.settingsmodule.api.constants;

public class UserConstants {

    public static final String UID = "UID";
    public static final String SID = "SID";
    public static final String USERINFO = "USERINFO";
    public static final String UCID = "UCID";
    public static final String USER = "user";
    public static final String IS_LOGIN = "isLogin";
}
