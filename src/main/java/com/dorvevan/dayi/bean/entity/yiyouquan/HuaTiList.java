/*
 * Four String fields, commentnum included, so no numeric handling happens here.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class HuaTiList {
	public String title;
	public String commentnum;
	public String publishtime;//发表时间
	public String topicid;
}
