/*
 * Holds one delivery address (recipient, phone, email, address parts and numeric codes) on top of
 * the fields Message carries.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 收货地址
 */
public class DeliveryAddress extends Message {

	public int id;
	public String lastAdd;
	public String address;
	public int city;
	public String phone;
	public String realname;
	public String firstAdd;
	public String uid;
	public String email;
	public int code;

}
