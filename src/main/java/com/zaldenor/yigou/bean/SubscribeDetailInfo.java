/*
 * Free-mode subscription detail: the main activity, its list of sub-activities and the server
 * time.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.yigou.api.bean.SubscribeActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预约详情-免费模式
 */
public class SubscribeDetailInfo implements Serializable {


    public SubscribeActivity activity;

    public ArrayList<SubscribeSubActivity> subActivity;
    /**
     * 服务器当前时间
     */
    public long sysTime;

}
