/*
 * Names the SQLite file and the schema version that the open helper uses.
 */
package com.dorvevan.dayi.database.dayi;

 public interface DaYiDatabaseInterface {
	 
     //数据库 (DaYi) 定义DaYi数据库相关信息
	 
	public static final String DB_DAYI = "DaYi.db";
	public static final  int    VERSION = 8;
}
