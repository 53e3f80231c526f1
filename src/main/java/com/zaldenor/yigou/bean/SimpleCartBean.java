/*
 * An item count plus a total amount, which its comment gives as count times face value.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;

public class SimpleCartBean implements Serializable {

    public int number;
    /**
     * 金额（张数*面值）
     */
    public double price;
}
