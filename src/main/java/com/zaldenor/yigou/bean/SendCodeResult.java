package com.zaldenor.yigou.bean;

import java.io.Serializable;

/**
 * Result of sending a verification code. status uses the same codes as CheckRushRuleResult.
 */
public class SendCodeResult implements Serializable {

    /**
     * 状态: 1-允许参与 0-不允许参与 2-已参与
     */
    public int status;
    public int smsCodeFlag;//是否需要验证码 0-不需要 1-需要
    public String message;//提示语
    public String h5url;//跳转url
    public String desc;

    public String winButton1;
    public String winTitle;
    public String buttonText;


}
