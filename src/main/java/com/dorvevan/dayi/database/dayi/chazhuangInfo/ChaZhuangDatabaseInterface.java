/*
 * Holds the chazhuang table name, its column names and the statement that creates it, shared by
 * the open helper and the DAO.
 */
package com.dorvevan.dayi.database.dayi.chazhuangInfo;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

/**
 *@desc 茶庄信息表
 */
public interface  ChaZhuangDatabaseInterface extends DaYiDatabaseInterface{
	
	public static final String  T_CHAZHUANG          = "chazhuang";
	public static final String  C_TEA_ID            = "tea_id";
	public static final String  C_TEA_UID           = "tea_uid";
	public static final String  C_TEA_NAME        = "tea_name";
	public static final String  C_TEA_ADRESS      = "tea_adress";
	/**
	 * The DAO treats tea_x as longitude and tea_y as latitude, stores both as text, and parses
	 * them with Double.parseDouble.
	 */
	public static final String  C_TEA_X                      = "tea_x";
	public static final String  C_TEA_Y                      = "tea_y";
	public static final String  C_TEA_TEL                   = "tea_tel";
	public static final String  C_TEA_TIME                  = "tea_time"; //查看时间
	
	  /**
	   * Builds a table whose primary key is tea_id and whose columns are all text, so ids,
	   * coordinates and times are stored as strings. onCreate runs it on a fresh database.
	   */
	  public static final String CreateChaZhuangInfoTable
	   = "create table " 
             + T_CHAZHUANG
             + " ("
             + C_TEA_ID 
             + " text " 
             + " primary key, "
             +C_TEA_UID
             + " text" +" , "
             + C_TEA_NAME 
             + " text" 
             + " , "
              + C_TEA_ADRESS 
             + " text" +" , "
              + C_TEA_X 
             + " text" +" , "
              + C_TEA_Y
             + " text" +" , "
              + C_TEA_TEL
             + " text" +" , "
              + C_TEA_TIME
             + " text"
             + " )";

}
