/*
 * Extends Message with four product strings, ProduceDate, productName, pici and guige, all held as
 * text.
 */
package com.dorvevan.dayi.bean.entity.fangweichaxun;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 查看茶叶信息
 * 
 * 
 */
public class CaYeChaXuInfo extends Message{

	public String ProduceDate;
	public String productName;
	public String pici;
	public String guige;
}
