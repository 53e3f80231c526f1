/*
 * Plain record for one item of RiZhiZhuanFaLieBiao's list: content, author, sex, level, blog id
 * and publish time.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

public class RiZhiZhuanFa{
	public String blogContent;
	public int uid;
	public String username;
	public int sex;
	public int blogid;
	public String level;
	public long publishTime;
}
