/*
 * Serializable rule list: a heading plus its entries, each with a title and body text.
 */
package com.sysavan.settingsmodule.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类的用途：规则列表
 * <p>
 * <p>
 */
public class ZaldenorCurrencyRule implements Serializable {

    public String title;
    public ArrayList<ZaldenorCurrencyPerRule> rules;


}
