/*
 * Extends Message with twelve public string fields describing one product, among them its name,
 * code, picture URL, capacity, and mud name and id. Every value, even capacity, is held as text.
 */
package com.dorvevan.dayi.bean.entity.fangweichaxun;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 紫砂壶产品信息
 * 
 * 
 */
public class ZiShaHuChanPinXinXi extends Message{

	public String ProductMudName;
	public String ProductPicUrl;
	public String ProductCapacity;
	public String ProductMudID;
	public String ProductIntro;
	public String ProductCode;
	public String ProductPlace;
	public String ProductPassNo;
	public String ProductName;
	public String ProductVarietyName;
	public String ProductPoint;
	public String ProductId;
}
