/*
 * One flash-sale product: its id, image and a boxed type code that may be null.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.AttachInfo;

import java.io.Serializable;

public class KILL_MODULE_GOODS implements Serializable {

    public String productId;
    public AttachInfo img;
    //1：普通商品  2：得币商品
    public Integer type;

}
