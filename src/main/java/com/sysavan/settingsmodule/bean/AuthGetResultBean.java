/*
 * Serializable response holder with a status flag, a return code and a message, plus a nested
 * record of the user's verification details.
 */
package com.sysavan.settingsmodule.bean;

import java.io.Serializable;
import java.util.List;

public  class AuthGetResultBean implements Serializable {

    public int succeed;
    public String returnCode;
    public String returnMsg;
    public AuthInfoBean authInfo;

    /**
     * Static, so it can be created without an AuthGetResultBean instance.
     */
    public static class AuthInfoBean implements Serializable {

        public String userId;
        public int verify;
        public String realName;
        public String idNo;
        public String bankCardNo;
        public String passNo;
        public int zodiac;
        public String dataSource;
        public int haveZodiac;
        //生肖列表
        public List<Integer> zodiacList;
    }
}
