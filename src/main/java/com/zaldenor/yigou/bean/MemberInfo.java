/*
 * Member profile: ids, name, phone, team level, user level code and name, coin balance and a vas
 * eligibility flag; userLevel is a boxed Integer and may be null.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    public String memberId;
    public String memberNo;
    public String memberName;
    public String memberPhone;
    /**
     * 团队用户等级 0-普通用户 1-经纪人
     */
    public int memberLevel;
    /**
     * 用户等级 V0-VC
     */
    public Integer userLevel;
    /**
     * 用户等级名称
     */
    public String userLevelName;

    /**
     * 用户益币余额
     */
    public double userZaldenorCoin;

    //  是否有入保资格 1有0无
    public int vas;
}
