package com.zaldenor.yigou.bean;

public class CheckRushRuleResult {

    /**
     * 状态: 1-允许参与 0-不允许参与(弹窗图文提示文案) 2-已参与(小黄框提示 "已成功预约 可在预约页…") reason  原因
     */
    public int status;
    /**
     * Reason text for the popup shown when status is 0.
     */
    public String reason;
    public String desc;
    public String buttonText;
    public String linkName;
    public String linkUrl;
    public String title;

}
