/*
 * Serializable holder that pairs two double balance amounts with the rule list that explains them.
 */
package com.sysavan.settingsmodule.api.bean;

import java.io.Serializable;

/**
 * 类的用途：我的币余额及规则
 * <p>
 * <p>
 */
public class MineZaldenorCurrencyInfo implements Serializable {

    public double userTotalZaldenorCoin;
    public double userZaldenorCoin;
    public ZaldenorCurrencyRule zaldenorCurrencyRule;
}
