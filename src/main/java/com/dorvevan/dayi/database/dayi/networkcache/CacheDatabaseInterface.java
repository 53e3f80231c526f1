/*
 * Names the network cache table, which maps a request address to its response text.
 */
package com.dorvevan.dayi.database.dayi.networkcache;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

public interface CacheDatabaseInterface extends DaYiDatabaseInterface{
	public final String T_NETWORK_CACHE="network_cache";//网络请求地址和相对应的结果

	public final String C_URL="url";//请求地址
	public final String C_RESULT="result";//请求结果

	/**
	 * The url primary key allows one stored result per address.
	 */
	public static final String CreateNetWorkTable = "create table "+T_NETWORK_CACHE+" ("+C_URL+" text primary key, "+C_RESULT+" text)";
}
