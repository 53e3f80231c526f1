/*
 * Lists three join modes, each pairing an int code from 0 to 2 with a display label.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

/*
 * 加入圈子方式
 */
public enum JiaRuFangShi {
	
	ZiYou(0,"自由"),
	YaoQing(1,"邀请"),
	ShenHe(2,"需圈主审核");
	
	public int jiarufangshi;
	public String name;
	
	JiaRuFangShi(int jiarufangshi,String name){
		this.jiarufangshi = jiarufangshi;
		this.name = name;
	}
	
	/**
	 * Linear scan over values(), and a code with no match, such as 3, yields null, so callers must
	 * check the result.
	 */
	public static JiaRuFangShi parse(int jiarufangshi){
		for (JiaRuFangShi _jiarufangshi: JiaRuFangShi.values()) {
			if (_jiarufangshi.jiarufangshi == jiarufangshi)
				return _jiarufangshi;
		}
		return null;
	}
}
