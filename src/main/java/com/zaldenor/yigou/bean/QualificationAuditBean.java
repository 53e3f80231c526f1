package com.zaldenor.yigou.bean;

import java.util.List;

/**
 * Booking qualification result. smsCodeFlag 1 means a verification code must be entered.
 */
public class QualificationAuditBean {

    /**
     * 申请资格[预约]审核列表
     */
    public String message;//消息提示
    /**
     * [资格审核返回码]= 参与活动资格
     */
    public int bookingStatus;//0-不允许参与(弹窗图文提示文案) 1-允许参与 2-已参与(小黄框提示 "已成功预约 可在预约页…")
    /**
     * 弹框文本信息
     */
    public String noBookingDesc;//弹框文本信息
    /**
     * 活动信息描述,活动名称对话框
     */
    public String activityTitle;//活动信息
    /**
     * Rule rows to show; each row's ruleStatus says whether that rule passed.
     */
    public RushRuleDetailBean rushRuleDetail;

    /**
     * 是否需要短信验证码/手机验证码 1-需要 0-不需要
     */
    public int smsCodeFlag;

    /**
     * Rules behind the audit; ruleRowCode picks the action each row offers.
     */
    public static class RushRuleDetailBean {

        public String ruleInfo;//规则说明
        public List<RuleRowBean> ruleRow;


        public static class RuleRowBean {
            public int ruleRowCode;//每行code (0文本 1.微信绑定（用于手机端）2.合并粉丝（用于手机端）3.修改手机号（用于手机端）4.微信绑定（用于平板端）5.合并粉丝（用于平板端）6.修改手机号（用于平板端）7.填写身份证 8.填写姓名 9.跳转链接（申请护照） ruleRowCode=1时按钮跳转用)
            public String message;
            public String buttonText;
            public String h5Url;
            public String idcardReason;//身份证驳回原因
            public int ruleStatus;//该规则通过与否 0-未通过 1-通过
            public int openWechat;// 是否跳转微信 0-否 1-是
            public String ruleContent;
        }
    }
}
