package com.dalsanor.withbiz.bean;

import java.io.Serializable;
import java.util.List;

/** A discount summary: goods total, total reduction, and each promotion or coupon that made it. */
public class PromotionDetail implements Serializable {
    public Double totalProductAmount;
    public Double totalReductionAmount;
    public List<Promotion> promotionList;

    public static class Promotion implements Serializable {
        /** 1 促销, 2 用券. */
        public int promotionType;
        public String activityLabel;
        public Double promotionAmount;
    }
}
