package com.sysavan.settingsmodule.api.bean;

import java.io.Serializable;

/**
 * 类的用途：单一规则
 * <p>
 * <p>
 */
public class ZaldenorCurrencyPerRule implements Serializable {

    /**
     * One titled entry in ZaldenorCurrencyRule.rules. Both fields stay null until set.
     */
    public String title;
    public String content;


}
