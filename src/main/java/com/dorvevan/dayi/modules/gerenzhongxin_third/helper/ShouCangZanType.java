/*
 * Names the three content kinds whose like and collect actions are handled.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.helper;

public enum ShouCangZanType {
    WEIBO,
    RIZI,
    SHUISHOUPAI
}
