/*
 * Wraps one CHECK_CODE result in the field checkCode.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;

public class TreasureBoxExChangeBean implements Serializable {

    public CHECK_CODE checkCode;

}
