package com.dorvevan.dayi.database.dayi.networkcache;

import java.net.URI;

/**
 * Caches response bytes per request address. The URI overloads key by uri.toString(), so a URI and
 * its string form share one entry. Lookups go through encrypt(uri), so encrypt and decrypt must
 * stay inverse.
 */
public interface NetWorkCacheDatabaseDAO extends CacheDatabaseInterface{
	/**读取缓存的网络数据 URI
	 * @param uri
	 * @return
	 */
	public byte[] readCache(URI uri);

	/** 读取缓存的网络数据 String
	 * @param uri
	 * @return
	 */
	public byte[] readCache(String uri) ;
	
	/** 加密 数据
	 * @param str 需要加密的字符串
	 * */
	public String encrypt(String str);

	/** 加密数据
	 * @param data 需要加密的字节数组
	 * */
	public byte[] encrypt(byte[] data);
	
	/** decrypt the data result should be JSON
	 * @param str 需要解密的 字符串
	 * */
	public String decrypt(String str);

	/** decrypt the data result should be JSON
	 * @param data 需要解密的字节数组
	 * */
	public byte[] decrypt(byte[] data);

	/** 清空缓存数据
	 */
	public void clearUserTableInfo();

	/** 缓存网络 数据 URI
	 * @param uri
	 * @param result
	 */
	public void writeCache(URI uri, byte[] result);
	
	/** 缓存网络 数据 String
	 * @param uri
	 * @param result
	 */
	public void writeCache(String uri, byte[] result);
}
