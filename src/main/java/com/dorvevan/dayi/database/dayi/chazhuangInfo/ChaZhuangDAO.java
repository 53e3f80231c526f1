/*
 * Stores tea house records in the chazhuang table and answers lookups by id and by distance from a
 * point. The list sync deletes stored rows whose ids are absent from the incoming list, then
 * inserts the incoming rows while ignoring ids already stored. Distance queries read every row,
 * compute its distance with Baidu's DistanceUtil, and keep those within 200 metres, nearest first.
 * Each public method opens the database through the helper, does its work inside transactions and
 * closes the database before returning, so no connection stays open between calls.
 */
package com.dorvevan.dayi.database.dayi.chazhuangInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangInfo;
import com.dorvevan.dayi.database.dayi.DaYiDatabaseSqlHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *@desc 茶庄信息表实现
 */
public class ChaZhuangDAO implements  ChaZhuangDatabaseDAO{
	
	private Context          context;
	/**
	 * Every method gets its database from this helper.
	 */
	private DaYiDatabaseSqlHelper helper;
	
	public ChaZhuangDAO(Context context) {
		this.context = context;
		helper = new DaYiDatabaseSqlHelper(context);
	}


	/**
	 * Syncs the table to a fresh list. Example: with stored ids 1, 2, 3 and incoming 2, 3, 4, it
	 * deletes 1 and inserts 4, while 2 and 3 keep their stored values, including any tea_time,
	 * because inserts ignore existing ids. An SQLException is printed and the database is still
	 * closed.
	 */
	public void updataChaZhuangData(List<ChaZhuangInfo> chazhuangs)
	{
		
		SQLiteDatabase database = null;
		try {
			database = helper.getWritableDatabase();
			
			// Ids are compared as strings, the decimal form of teahouseid, which is how they are
			// stored.
			List<String>    newtea_idList   = getNewChaZhuangId(chazhuangs);
			List<String>    oldtea_idList   = getOldChaZhuangId(database);
			List<String>    detetetea_idList = getChaZhuangId(newtea_idList, oldtea_idList);
			
			//删除于返回的茶庄数据跟数据库中不同的数据
			boolean deleted  =  deteleChaZhuangData(database, detetetea_idList);
			//向数据库中添加数据
			if(deleted)
			{
				// deleted is always true, so every incoming record is offered for insert.
				for(ChaZhuangInfo chazhuangInfo : chazhuangs)
				{
					updataChaZhuangData(database, chazhuangInfo);
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally
		{
			if(null != database)
			{
				database.close();	
			}
		}
	}
	/**
	 * 
	 *@desc    获得网络数据对应的茶庄表中的id list
	 *@param chazhuangs
	 *@return
	 */
	private List<String>  getNewChaZhuangId(List<ChaZhuangInfo> chazhuangs)
	{
		List<String> teaList = new ArrayList<String>();
		for(ChaZhuangInfo  chaZhuangInfo : chazhuangs)
		{
			// One entry per record in list order, so duplicates in the input stay duplicated.
			teaList.add(String.valueOf(chaZhuangInfo.teahouseid));
		}
		
		return teaList;
	}
	/**
	 * 
	 *@desc   以前数据库中存储的茶庄id list
	 *@param database
	 *@return
	 */
	private List<String>  getOldChaZhuangId(SQLiteDatabase database)
	{
		Cursor cursor = null; 
		List<String > teaList = new ArrayList<String>();
		try {
			// The read runs in a transaction that finally always ends. On SQLException, the ids
			// read so far are returned.
			database.beginTransaction();
			String[] columns = new String[]{ChaZhuangDatabaseInterface.C_TEA_ID};
			
			cursor = database.query(ChaZhuangDatabaseInterface.T_CHAZHUANG, columns, null, null, null, null, null);
			while(cursor.moveToNext())
			{
				String tea_id = cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_ID));
				teaList.add(tea_id);
			}
			
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally
		{
			if(null != cursor)
			{
				cursor.close();
			}
			database.endTransaction();
		}
		
		return teaList;
	}
	/**
	 * 
	 *@desc   获得应该删除的茶庄id 
	 *@param newtea_idList
	 *@param oldtea_idList
	 *@return
	 */
	private List<String> getChaZhuangId(List<String > newtea_idList , List<String> oldtea_idList)
	{
		// Returns the old ids missing from the new list. contains scans the list, so the cost
		// grows with the product of the two sizes. An empty old list gives an empty result.
		List<String> result  = new ArrayList<String>();
		for(String tea_id : oldtea_idList)
		{
			
			if(!newtea_idList.contains(tea_id))
			{
				result.add(tea_id);
			}
		}
		
		return result;
	}
	/**
	 * 
	 *@desc  删除数据库中不同的茶庄
	 *@param database
	 *@param tea_id
	 */
	private void deteleChaZhuangData(SQLiteDatabase database ,String tea_id)
	{
		try {
			database.beginTransaction();

			// The id is bound as an argument, not spliced into the SQL text.
			String whereClause = ChaZhuangDatabaseInterface.C_TEA_ID+"=?";
			String[] whereArgs = new String[]{tea_id};
			database.delete(ChaZhuangDatabaseInterface.T_CHAZHUANG, whereClause, whereArgs);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally
		{
			database.endTransaction();
		}
		
	}
	private boolean deteleChaZhuangData(SQLiteDatabase database , List<String > detetetea_idList)
	{
		// Always returns true, even when nothing was deleted, because each single delete catches
		// its own SQLException.
		if(detetetea_idList.size() != 0)
		{
			for(String tea_id : detetetea_idList)
			{
				deteleChaZhuangData(database, tea_id);
			}
		}
		
		return true;
	}
	/**
	 * 
	 *@desc  向数据库中未存储的茶庄信息插入数据
	 *@param database
	 *@param chaZhuangInfo
	 */
	private void updataChaZhuangData(SQLiteDatabase database,ChaZhuangInfo chaZhuangInfo)
	{

			try {
				database.beginTransaction();
				ContentValues values = new ContentValues();
				// tea_time is not set here, so a newly inserted row has a null time until the time
				// update runs.
				values.put(ChaZhuangDatabaseInterface.C_TEA_ID, String.valueOf(chaZhuangInfo.teahouseid));
				values.put(ChaZhuangDatabaseInterface.C_TEA_UID, String.valueOf(chaZhuangInfo.teahouseuid));
				
				values.put(ChaZhuangDatabaseInterface.C_TEA_NAME, chaZhuangInfo.teahousename);
				values.put(ChaZhuangDatabaseInterface.C_TEA_ADRESS,chaZhuangInfo.teahouseaddress);
				values.put(ChaZhuangDatabaseInterface.C_TEA_TEL, chaZhuangInfo.tel);
				values.put(ChaZhuangDatabaseInterface.C_TEA_X, chaZhuangInfo.teahouseX);
				values.put(ChaZhuangDatabaseInterface.C_TEA_Y, chaZhuangInfo.teahouseY);

			
				// CONFLICT_IGNORE skips a row whose tea_id already exists instead of replacing it.
				database.insertWithOnConflict(ChaZhuangDatabaseInterface.T_CHAZHUANG, null, values,SQLiteDatabase.CONFLICT_IGNORE);
				database.setTransactionSuccessful();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
			finally
			{
				database.endTransaction();
			}
		
	}
	/**
	 * (non-Javadoc)
       *@see com.dorvevan.dayi.database.dayi.chazhuangInfo.ChaZhuangDatabaseDAO#updataChaZhuangData(java.lang.String, long)
	 */
	@Override
	public void updataChaZhuangData(String tea_id, long time)
	{
		SQLiteDatabase database = null;
		try {
			database = helper.getWritableDatabase();
			database.beginTransaction();
			ContentValues values = new ContentValues();
			// The long is stored as its decimal string; for example, 1700 becomes "1700".
			values.put(ChaZhuangDatabaseInterface.C_TEA_TIME, String.valueOf(time));
		
			String whereClause = ChaZhuangDatabaseInterface.C_TEA_ID+"=?";
			String[] whereArgs = new String[]{tea_id};
			// If no row has this tea_id, nothing is updated and no error is raised.
			database.updateWithOnConflict(ChaZhuangDatabaseInterface.T_CHAZHUANG, values, whereClause, whereArgs,SQLiteDatabase.CONFLICT_IGNORE);
			

			database.setTransactionSuccessful();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally
		{
			// endTransaction and close run only when the database was opened; if
			// getWritableDatabase failed, database is still null.
			if(null != database)
			{
				database.endTransaction();
				database.close();
			}
		}
	}
	/**
	 * (non-Javadoc)
       *@see com.dorvevan.dayi.database.dayi.chazhuangInfo.ChaZhuangDatabaseDAO#queryChaZhuangData(java.lang.String)
	 */
	@Override
	public ChaZhuangInfo queryChaZhuangData(String tea_id) {
		SQLiteDatabase database = null;
		
		Cursor cursor = null;
		// With no matching row the loop never runs and this empty object is returned, not null.
		// Null comes back only after an SQLException. Because tea_id is the primary key, at most
		// one row matches.
		ChaZhuangInfo chaZhuangInfo  = new ChaZhuangInfo();
		try {
			database = helper.getWritableDatabase();
			database.beginTransaction();

			String selection = ChaZhuangDatabaseInterface.C_TEA_ID+"=?";
			String[] selectionArg = new String[]{tea_id};
			
			cursor = database.query(ChaZhuangDatabaseInterface.T_CHAZHUANG, null, selection, selectionArg, null, null, null);
			
			while(cursor.moveToNext())
			{
				// Ids are stored as decimal strings of ints, so parseInt recovers them. tea_time
				// may be null for rows that were never timed.
				chaZhuangInfo.teahouseid= Integer.parseInt(cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_ID)));
				chaZhuangInfo.teahouseuid =Integer.parseInt( cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_UID)));
				
				chaZhuangInfo.teahousename =cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_NAME));
				chaZhuangInfo.teahouseaddress=cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_ADRESS));
				chaZhuangInfo.teahouseX=cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_X));
				chaZhuangInfo.teahouseY =cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_Y));
				chaZhuangInfo.tel = cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_TEL));
				chaZhuangInfo.time = cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_TIME));
			}


			database.setTransactionSuccessful();
			return chaZhuangInfo;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally
		{
			if(null != cursor)
			{
				cursor.close();	
			}
			if(null != database)
			{
				database.endTransaction();
				database.close();
			}
			
		}
		return null;
	}
	/**
	 * 
	 *@desc  <p>查询茶庄所有信息</p>
	 *@return
	 */
	private List<ChaZhuangInfo> queryChaZhuangData() {
		SQLiteDatabase database = null;
		Cursor cursor          = null;
		ChaZhuangInfo chaZhuangInfo;
		List<ChaZhuangInfo> tea_idList = new ArrayList<ChaZhuangInfo>();
		
		try {
			database = helper.getWritableDatabase();
		

			cursor = database.query(ChaZhuangDatabaseInterface.T_CHAZHUANG, null, null, null, null, null, null);
			database.beginTransaction();
			
			while(cursor.moveToNext())
			{
				chaZhuangInfo  = new ChaZhuangInfo();
				// Builds a fresh object per row, so each list entry is independent.
				chaZhuangInfo.teahouseid= Integer.parseInt(cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_ID)));
				chaZhuangInfo.teahouseuid =Integer.parseInt( cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_UID)));
				
				chaZhuangInfo.teahousename =cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_NAME));
				chaZhuangInfo.teahouseaddress=cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_ADRESS));
				chaZhuangInfo.teahouseX=cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_X));
				chaZhuangInfo.teahouseY =cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_Y));
				chaZhuangInfo.tel = cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_TEL));
				chaZhuangInfo.time = cursor.getString(cursor.getColumnIndex(ChaZhuangDatabaseInterface.C_TEA_TIME));
				tea_idList.add(chaZhuangInfo);
			}

			
			database.setTransactionSuccessful();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally
		{
			
			if(null != cursor)
			{
				cursor.close();
			}
			if(null != database)
			{
				database.endTransaction();
				database.close();	
			}
			
		}
		return tea_idList;
		
	}

	/**
	 * (non-Javadoc)
       *@see com.dorvevan.dayi.database.dayi.chazhuangInfo.ChaZhuangDatabaseDAO#queryChaZhuangData(java.lang.String, java.lang.String, int)
	 */
	@Override
	public List<ChaZhuangInfo> queryChaZhuangData(String tea_x, String tea_y,int maxnum) {
		List<ChaZhuangInfo>  result = new ArrayList<ChaZhuangInfo>();
		List<ChaZhuangInfo> allchazhuang = queryChaZhuangData();
		LatLng latlng_start;//所提供位置坐标
		LatLng latlng_end;
		// LatLng takes latitude first, so tea_y is used as latitude and tea_x as longitude, as for
		// stored rows. A null or non-numeric start point throws from parseDouble to the caller.
		latlng_start =new  LatLng(Double.parseDouble(tea_y), Double.parseDouble(tea_x));

		for(ChaZhuangInfo chaZhuangInfo : allchazhuang)
		{
			try {
				// A stored row with unparsable coordinates is skipped by the catch below. Every
				// other row gets its distance written into diatance.
				latlng_end = new LatLng(Double.parseDouble(chaZhuangInfo.teahouseY), Double.parseDouble(chaZhuangInfo.teahouseX));
				double disatace = DistanceUtil.getDistance(latlng_start, latlng_end);
				chaZhuangInfo.diatance = disatace;
				// DistanceUtil returns metres, so only tea houses within 200 metres are kept.
				if(disatace<=200) result.add(chaZhuangInfo);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
		//按距离从小到大排序
		Collections.sort(result, new Comparator<ChaZhuangInfo>() {

			public int compare(ChaZhuangInfo lhs, ChaZhuangInfo rhs) {
				return Double.compare(lhs.diatance, rhs.diatance);
			}
		});
		// maxnum 0 means no limit; otherwise the sorted list is cut to its first maxnum entries.
		// For example, maxnum 3 with five matches keeps the three nearest, and with two matches
		// keeps both. The result is a subList view of the sorted list.
		if(maxnum!=0)result = result.subList(0, Math.min(maxnum, result.size()));
		return result;
	}
	public ChaZhuangInfo queryChaZhuangData(String tea_x, String tex_y)
	{
		// Returns the nearest tea house within 200 metres, or null when none is that close.
		List<ChaZhuangInfo> result = queryChaZhuangData(tea_x, tex_y, 0);
		return result.isEmpty()?null:result.get(0);
	}
	/**
	 * (non-Javadoc)
       *@see com.dorvevan.dayi.database.dayi.chazhuangInfo.ChaZhuangDatabaseDAO#clearChaZhuangData()
	 */
	@Override
	public boolean clearChaZhuangData() {
		SQLiteDatabase database = null;
		try {
			database = helper.getWritableDatabase();
			database.beginTransaction();
			// Removes every row but keeps the table. The method returns false only when an
			// SQLException is thrown, and the finally block still closes the database before that
			// return.
			String sql ="delete from chazhuang";
			database.execSQL(sql);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		finally
		{
			if(null != database)
			{
				database.endTransaction();
				database.close();
			}
		}
		return true;
		
	}

}
