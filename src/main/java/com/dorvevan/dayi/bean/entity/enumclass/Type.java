/*
 * Seventeen attribute kinds, each carrying a fixed int code from 2 through 18 in declaration
 * order.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

/*
 * 资料属性类型
 */
public enum Type {
	Username(2),
	Realname(3),
	Sex(4),
	Birth(5),
	Address(6),
	Hobby(7),
	QQ(8),
	Weibo(9),
	Weixin(10),
	Email(11),
	Teahobby(12),
	Teayear(13),
	Activity(14),
	Communication(15),
	Teaidentity(16),
	Cellphone(17),
	Signature(18);
	/**
	 * The code is stored, not taken from ordinal(): Username has ordinal 0 but type 2.
	 */
	public int type;
	
	Type(int type){
		this.type = type;
	}
}
