package com.dorvevan.dayi.database.dayi.dataxiazai;

/**
 * Download progress marks, keyed by user id and download URL together and stored in the dataxiazai
 * table.
 */
public interface DataXiaZaiDatabaseDAO extends DataXiaZaiDatabaseInterface{


	/**更新 或 缓存 下载的标志 
	 * @param userid
	 * @param string
	 * @param mark
	 */
	public void updataLongData(String userid, String string, long mark);

	/**通过uid 下载地址 获取 文件的下载进度
	 * @param userid 
	 * @param string
	 * @return
	 */
	public long queryLongData(String userid, String string);

	/**去清所有的 下载缓存
	 * @return
	 */
	public boolean clearLongData();
	/**
	 * 根据uid 和 地址 删除表中的缓存
	 * @param uid
	 * @param url
	 */
	public void removeLongData(String uid, String url);

}
