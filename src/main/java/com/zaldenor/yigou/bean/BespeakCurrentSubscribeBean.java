/*
 * Three popup texts: a title, a reason and a button label.
 */
package com.zaldenor.yigou.bean;

public class BespeakCurrentSubscribeBean {

    /**
     * 弹窗title
     */
    public String title;

    /**
     * 弹窗原因
     */
    public String reason;

    /**
     * 按钮文字
     */
    public String buttonText;
}
