package com.zaldenor.yigou.bean;

import java.io.Serializable;

/**
 * One booking rule row with its status, popup texts and jump link.
 */
public class SubscribeRule implements Serializable {

    public String code;
    public int status;//0-不允许参与 1-允许参与 2-已参与
    public String message;
    public String info;
    /**
     * Sort value for ordering rules; nothing in this class applies the order.
     */
    public int sort;//排序值
    public int openWechat;//是否跳转微信 0-否 1-是
    public String winButton1;//弹窗按钮内容
    public String winButton2;//弹窗按钮内容
    public String winTitle;//弹窗title
    public String buttonText;//状态按钮内容
    public String h5url;//跳转url


}
