/*
 * Caches network responses as text in the network cache table, keyed by request address.
 * writeCache passes the address and body through encrypt before storing, and readCache looks up by
 * the encrypted address and passes the result through decrypt; both encrypt and decrypt return
 * their input unchanged. Reads happen only while the user's cache setting is on. Each call opens
 * and closes its own database and prints and swallows any exception.
 */
package com.dorvevan.dayi.database.dayi.networkcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseSqlHelper;
import com.dorvevan.dayi.network.User;

import java.net.URI;

public class NetWorkCacheDAO implements NetWorkCacheDatabaseDAO{

	private Context context;
	private DaYiDatabaseSqlHelper helper;

	
	public NetWorkCacheDAO(Context ctx) {
		this.context = ctx;
		helper=new DaYiDatabaseSqlHelper(ctx);
	}

	/** 检查是否可用
	 * @param result 检查结果
	 * @return
	 */
	public static boolean isNotEmpty(byte[] result) {
		return (result != null && result.length > 0);
	}

	/** 加密 数据
	 * @param str 需要加密的字符串
	 * */
	@Override
	public  String encrypt(String str) {
		// Lookups compare encrypted addresses, so any change here must give the same output for
		// the same input in both the read and write paths.
		return str;
	}

	/** 加密数据
	 * @param data 需要加密的字节数组
	 * */
	@Override
	public  byte[] encrypt(byte[] data) {
		return data;
	}

	/** decrypt the data result should be JSON
	 * @param str 需要解密的 字符串
	 * */
	@Override
	public  String decrypt(String str) {
		return str;
	}

	/** decrypt the data result should be JSON
	 * @param data 需要解密的字节数组
	 * */
	@Override
	public  byte[] decrypt(byte[] data) {
		return data;
	}

	@Override
	public byte[] readCache(URI uri) {
		return readCache(uri.toString());
	}
	@Override
	public void writeCache(URI uri, byte[] result) {
		writeCache(uri.toString(), result);
	}
	@Override
	public byte[] readCache(String uri) {
		byte[] result=null;
		SQLiteDatabase db=null;
		Cursor c=null;
		try {
			db=helper.getReadableDatabase();
			// With caching turned off, no query runs and null is returned.
			if(User.getInstance().isCache()){
				String [] columns=new String[]{C_RESULT};
				c=db.query(T_NETWORK_CACHE, columns, C_URL+"=?", new String[]{encrypt(uri)}, null, null, null);

				String netresult=null;
				while(c.moveToNext()){
					netresult=c.getString(c.getColumnIndex(C_RESULT));
				}
				// An empty or missing result gives null; otherwise the text becomes bytes in the
				// platform default charset.
				result = TextUtils.isEmpty(netresult)?null:decrypt(netresult.getBytes()); 
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(c!=null)
				c.close();
				if(db!=null)
					db.close();
		}
		return result;
	}

	@Override
	public void clearUserTableInfo() {
		SQLiteDatabase db=null;
		try {
			db=helper.getWritableDatabase();
			String sql="delete from "+T_NETWORK_CACHE;
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(db!=null)
				db.close();
		}
	}

	@Override
	public void writeCache(String uri, byte[] result) {
		SQLiteDatabase db=null;
		Cursor c=null;
		try {
			db=helper.getWritableDatabase();
			c=db.query(T_NETWORK_CACHE, null, C_URL+"=?", new String[]{new String(encrypt(uri))}, null, null, null);
			// An existing row only gets its result replaced; otherwise a new row with both columns
			// is inserted.
			if(c.getCount()>0){
				ContentValues values=new ContentValues();
				values.put(C_RESULT, encrypt(new String(result)));
				db.update(T_NETWORK_CACHE, values, C_URL+"=?", new String[]{new String(encrypt(uri))});
			}else{
				ContentValues values=new ContentValues();
				values.put(C_URL, new String(encrypt(uri)));
				values.put(C_RESULT, new String(encrypt(result)));
				// A null result throws inside new String and is caught, so nothing is written.
				db.insert(T_NETWORK_CACHE, null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(c!=null)
				c.close();
			if(db!=null)
				db.close();
		}
	}
}
