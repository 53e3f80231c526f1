/*
 * One page of course comments, tagged with the id of their course.
 */
package com.dorvevan.dayi.bean.entity.teadaoyuan;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class DetailsPingluenList extends PageNum{
	public int courseid;
	public List<PingLuenList> list;
}
