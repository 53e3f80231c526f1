package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.BuyingDetail;

import java.io.Serializable;

public class CheckSubscribeInfo implements Serializable {

    /**
     * 状态: 1-允许参与 0-不允许参与(弹窗图文提示文案) 2-已参与(小黄框提示 "已成功预约 可在预约页…") 3.中奖，支付成功 4.中奖 未选地址 5.中奖，事件通知 6.无意向，事件通知 页面: 1.首页2.预约详情页3.弹窗
     */
    public int status;
    /**
     * Which page the status applies to: 1 home, 2 booking detail, 3 popup.
     */
    public int page;

    /**
     * 提示语
     */
    public String message;

    /**
     * Address chosen after a win; status 4 means none is chosen yet.
     */
    public BuyingDetail.Addresses address;

    public String buttonText;
    public String h5url;

    public String desc;
    public String winButton1;
    public String winTitle;
}
