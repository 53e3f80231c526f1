package com.zaldenor.yigou.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Codes in three groups: unused, invite, and used codes grouped by product and source type.
 */
public class LotteryCodes implements Serializable {

    public ArrayList<Bean> unUseCode;
    public ArrayList<Bean> inviteCode;
    public ArrayList<UseCodeBean> useCode;

    public static class UseCodeBean implements Serializable {

        public ArrayList<Bean> code;
        public String productName;
        public String productBatch;
        public int type;//分组类型：1-参加抽奖 2-规则赠送 3-好友赠送 4-好友助力 5-订单赠送

    }

    public static class Bean implements Serializable {

        /**
         * id	String	M	邀请抽码id code	String	M	二维码内容type	Integer	M	码状态: 0-邀请好友 1-未使用
         */
        public String id;
        public String code;
        public int type;
        public String productName;
        public String productImg;

        /**
         * 过期时间
         */
        public long invalidTime;

        /**
         * Separate from type: status tracks the claim state, and type tracks the code kind.
         */
        public int status;//状态值 (0已领取（已使用）1待领取 2已失效)

        /**
         * 商品批次
         */
        public String productBatch;
        // activityId 主活动ID subActivityId 子活动ID

        public String activityId;
        public String subActivityId;
        public String subActivityName;
    }
}
