/*
 * Base for server replies, holding error text and code; response beans extend it.
 */
package com.dorvevan.dayi.bean.entity.universal;

public class Message {
	public String message;// -具体错误信息
	public String errorcode;// -100001-用户未登录,100002-不合法参数,100003-没有权限,100004-业务逻辑处
							// 理失败
}
