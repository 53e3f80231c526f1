/*
 * Standalone record with two lists: list holds TuPianDiZhi string pairs and list2 holds HuiFuXinXi
 * records; all other fields, replaynum included, are strings.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class HuaTiXiangQing {
	public String errorcode;
	public String replaynum;
	public String message;
	public String topicid;
	public String topicdetail;
	public String userid;

	public List<TuPianDiZhi> list;
	public String publishtime;
	public String topicname;
	public String username;
	public List<HuiFuXinXi> list2;
}
