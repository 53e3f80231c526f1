/*
 * Five public String fields with no methods; each stays null until assigned.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class HuiFuList {
	public String replyid;//回复ID
	public String replyuid;
	public String replyicon;
	public String replyname;//回复人
	public String replydetail;//回复内容
}
