/*
 * Names the download table and its three text columns, and builds its create statement from them.
 */
package com.dorvevan.dayi.database.dayi.dataxiazai;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

public interface DataXiaZaiDatabaseInterface extends DaYiDatabaseInterface{

	public final String T_DATAXIAZAI="dataxiazai";//数据下载

	public final String C_UID="uid";//用户id
	public final String C_URL="url";//下载地址
	public final String C_MARK="mark";//下载进度标志
	/**
	 * There is no primary key, so duplicate uid and url pairs are possible.
	 */
	public final String CreateDataXiaZaiTable=
	"create table "+T_DATAXIAZAI+" ("+
	C_UID + " text , "+
	C_URL + " text , "+
	C_MARK + " text)";
}
