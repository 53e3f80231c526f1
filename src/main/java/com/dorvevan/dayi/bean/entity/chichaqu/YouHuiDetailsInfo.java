/*
 * Extends Message with the detail fields of one offer and a list of ChiChaQuPingLunList entries.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class YouHuiDetailsInfo extends Message {

	public String address;
	public int buynum;
	public String current;
	public String employrule;
	public String endtime;
	/**
	 * Scores and counts such as experiencescore, favournum and synthscore are strings here, unlike
	 * the int score fields of ChaZhuangXiangQing.
	 */
	public String experiencescore;
	public int favorableid;
	public String favournum;
	public String goodname;
	public List<ChiChaQuPingLunList> list;
	/**
	 * Time values come in two forms: starttime and endtime as strings, and nowtime, starttimeLong
	 * and endtimeLong as longs.
	 */
	public long nowtime;
	public String original;
	public String serverscore;
	public String settingscore;
	public String starttime;
	public String synthscore;
	public int teahouseid;
	public String teahouseimg;
	public String teahousemoney;
	public String teahousename;
	/** 联系电话 */
	public String teahousetel;
	public String validitytiem;
	public String youhuiinfo;
	public long endtimeLong;
	public long starttimeLong;
	public String positionX;
	public String positionY;
	public String zheshu;

}
