package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.bean.InvoiceInfo;

import java.io.Serializable;

/**
 * Pickup detail for saved tea: goods, address, invoice and amounts.
 */
public class PICKING_DETAIL implements Serializable {

    public String goodsId;//	product_key	String	M	是	商品id
    public String saveTeaId;//savetea_id	String	M	是	益茶id
    public String goodsName;//product_name	String	M	是	商品名称
    public AttachInfo goodsImg;
    public String spec;//商品规格
    /**
     * Quantity is a String; parse it before doing arithmetic.
     */
    public String number;//	count	int	M	是	预约数量

    //收货信息
    public BuyingDetail.Addresses addresses;
    public String freightContent;
    public double freight;
    public int isInvoice;
    public String unit;
    public InvoiceInfo invoices;

    /**
     * 商品总额
     */
    public double totalFee;

    /**
     * 保存金额
     */
    public double saveFee;

    /**
     * 支付金额
     */
    public double payAmount;

    public String remark;

}
