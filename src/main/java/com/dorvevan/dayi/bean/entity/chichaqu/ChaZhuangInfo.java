/*
 * Plain public fields for one list entry; coordinates and phone stay strings, while diatance is a
 * double.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

/**
 * 
 *         茶庄列表信息
 */
public class ChaZhuangInfo {
	public int teahouseuid;
	public int teahouseid;
	public String teahousename;
	public String teahouseaddress;
	public double diatance;
	public String teahouseX;
	public String teahouseY;
	public String tel;
	public String time;/*营业时间*/

}
