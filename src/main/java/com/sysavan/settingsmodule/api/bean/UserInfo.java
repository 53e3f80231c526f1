/*
 * Serializable profile record that getUser rebuilds from stored JSON with Gson. Every field is
 * public and set directly; numeric fields default to 0 and references to null when they are
 * absent.
 */
package com.sysavan.settingsmodule.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类的用途：用户信息
 * <p>
 * <p>
 */
public class UserInfo implements Serializable {

    public int type;
    public String id;
    public String ucId;
    public String userId;

    public String name;
    public String userName;
    public String realName;

    public String mobile;

    public String clubId;


    public AttachInfo4User avatar;


    public int fansNum;

    public double balanceYC;

    public String thumb;
    public int feedNum;

    /**
     * Boxed, so a missing gender stays null instead of becoming 0.
     */
    public Integer gender;
    public String birthday;

    public String large;

    public int group;

    public int isOpenUPVas;

    public String vasId;


    public int userLevel;


    public int teaTeacherLevel;


    public int certificationStatus;


    public String userLevelName;

    public String remenderDes;

    public List<String> vasShowGood;

    public List<String> vasClubShowGood;


}
