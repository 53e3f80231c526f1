/*
 * Wraps the member's list of BuyingDetail.Addresses shipping addresses.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.BuyingDetail;

import java.io.Serializable;
import java.util.List;

public class MyAddresses implements Serializable {

    /**
     * 收货地址list
     */
    public List<BuyingDetail.Addresses> addresses;
}
