/*
 * One shipment package: its goods and the latest logistics entry.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.OrderGoodsBean;
import com.dalsanor.withbiz.bean.TimeLineBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPackgeBean implements Serializable {

    /**
     * Starts as an empty list, so it is not null until it is reassigned.
     */
    public List<OrderGoodsBean> orderGoods = new ArrayList<>();

    public TimeLineBean lastLogistics;

}
