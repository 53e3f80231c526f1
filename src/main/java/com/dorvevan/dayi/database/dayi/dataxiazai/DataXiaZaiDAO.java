/*
 * Keeps one long value per user id and url in the download table, stored as text, with methods to
 * save, read, delete one pair and delete all. Every method opens a database from the helper, runs
 * its statement and closes the database in finally, so no connection outlives a call. SQL errors
 * are printed and swallowed, so callers see 0, false or no effect instead of an exception.
 */
package com.dorvevan.dayi.database.dayi.dataxiazai;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseSqlHelper;

public class DataXiaZaiDAO implements DataXiaZaiDatabaseDAO{

	private Context context;
	private DaYiDatabaseSqlHelper helper;


	public DataXiaZaiDAO(Context context) {
		this.context=context;
		helper=new DaYiDatabaseSqlHelper(context);
	}
	@Override
	public void updataLongData(String userid, String url, long mark) {
		SQLiteDatabase db=null;	
		try {
			db=helper.getWritableDatabase();
			ContentValues values=new ContentValues();
			values.put(C_UID, userid);
			values.put(C_URL, url);
			// The column is text, so the long goes in as its decimal string and queryLongData
			// parses it back.
			values.put(C_MARK, String.valueOf(mark));
			// The table has no key or unique constraint, so existing rows for the same uid and url
			// are updated first and a row is appended only when none exists.
			int rows=db.update(T_DATAXIAZAI, values, C_UID+"=? and "+C_URL+"=?", new String[]{userid,url});
			if(rows==0)
				db.insertWithOnConflict(T_DATAXIAZAI, null, values, SQLiteDatabase.CONFLICT_ABORT);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally{
			if(db!=null)
				db.close();
		}
		
		
	}

	@Override
	public long queryLongData(String userid,String url) {
		SQLiteDatabase db=null;	
		Cursor c=null;	
		try {
			db=helper.getWritableDatabase();
			String [] columns=new String[]{C_MARK};
			c=db.query(T_DATAXIAZAI, columns, C_UID+"=? and "+C_URL+"=?", new String[]{userid,url}, null, null, null);
			String mark="";
			while (c.moveToNext()) {
				mark=c.getString(c.getColumnIndex(C_MARK));
			}
			// With no matching row, mark stays empty and parsing throws, so the method returns 0;
			// with several matching rows, the last one read wins.
			return Long.parseLong(mark);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch(NumberFormatException e){
			e.printStackTrace();
		}finally{
			if(c!=null)
				c.close();
			if(db!=null)
				db.close();
		}
		return 0;
	}


	@Override
	public boolean clearLongData() {
		SQLiteDatabase db=null;
		try {
			db=helper.getWritableDatabase();
			String sql="delete from "+T_DATAXIAZAI;
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			// The finally block still closes the database before false is returned.
			return false;
		}finally{
			if(db!=null)
				db.close();
		}
		
		return true;
	}
	@Override
	public void removeLongData(String userid, String url) {
		SQLiteDatabase db=null;
		try {
			db=helper.getWritableDatabase();
			db.delete(T_DATAXIAZAI, C_UID+"=? and "+C_URL+"=?", new String[]{userid,url});
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if(db!=null)
				db.close();
		}
	}

}
