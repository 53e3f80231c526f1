/*
 * Stores per-user login data, settings and counters in one SQLite table, UserInfoTable, reached
 * through a DaYiDatabaseSqlHelper built from the caller's Context. Each method gets its own
 * database from the helper, runs one query or write (mostly keyed by the userid column), and
 * closes the cursor and database in a finally block, so no connection outlives a call. Read
 * methods keep the value from the last matching row and fall back to a default when no row matches
 * or a SQLException is caught. Write methods print and swallow SQLException, so a failed write
 * leaves no trace for the caller.
 */
package com.dorvevan.dayi.database.dayi.userinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseSqlHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserInfoDAO implements UserInfoDatabaseDAO, NewUserInfoDAO,
		V4UserInfoDAO, V5UserInfoDAO, V7UserInfoDAO, V8UserInfoDAO {

	/**
	 * Shared by every method; each call gets a fresh database from it and closes that database
	 * before returning.
	 */
	private DaYiDatabaseSqlHelper helper;

	public UserInfoDAO(Context context) {
		helper = new DaYiDatabaseSqlHelper(context);
	}

	/**
	 * 更新用户登录信息
	 */
	@Override
	public void updateUserLoginInfo(String uid, String username,
			String password, boolean autoLogin) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			// Queried before the autologin reset below; the reset changes no row's existence, so
			// the count still tells whether uid already has a row.
			c = db.query("UserInfoTable", null,
					"userid=?",
					new String[] { uid }, null, null, null);
			// Turns auto-login off on every row first, so afterwards only the uid row can have
			// autologin 1. This is what lets queryAutoLoginInfo pick a single account.
			ContentValues values_auto = new ContentValues();
			values_auto.put("autologin", 0);
			db.update("UserInfoTable", values_auto, null, null);
			// An existing row keeps its other columns; only the credentials and the auto-login
			// flag are overwritten.
			if (c.getCount() > 0) {
				ContentValues values = new ContentValues();
				values.put("username", username);
				values.put("userpassword", password);
				values.put("autologin", autoLogin == true ? 1 : 0);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { uid });
			} else {
				// No row for uid yet, so one is created holding just these four columns.
				ContentValues values = new ContentValues();
				values.put("userid", uid);
				values.put("username", username);
				values.put("userpassword", password);
				values.put("autologin", autoLogin == true ? 1 : 0);
				db.insert("UserInfoTable", null, values);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 查询自动登录信息
	 */
	@Override
	public Map<String, String> queryAutoLoginInfo() {
		SQLiteDatabase db = null;
		Cursor c = null;
		// Stays empty when no row has autologin 1 or the query fails, so callers must handle
		// missing keys.
		Map<String, String> map = new HashMap<String, String>();
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "username",
					"userpassword" };
			c = db.query("UserInfoTable",
					columns, "autologin=?",
					new String[] { "1" }, null, null, null);
			// If several rows matched, later rows overwrite earlier ones and the last one wins.
			// Note the map key is "password" while the column is "userpassword".
			while (c.moveToNext()) {
				String username = c.getString(c
						.getColumnIndex("username"));
				String password = c.getString(c
						.getColumnIndex("userpassword"));
				map.put("username", username);
				map.put("password", password);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return map;
	}

	/**
	 * 比较上次修改时间和当前时间
	 * 
	 * @return true 相等，false 不相等
	 */
	@Override
	public boolean compareLastModify() {
		SQLiteDatabase db = null;
		Cursor c = null;
		String oldTime = null;
		try {
			// A writable database is needed because the else branch may store the new day.
			db = helper.getWritableDatabase();
			String[] columns = { "lastmodify" };
			// No selection, so every row is read and oldTime ends up as the last row's value.
			c = db.query("UserInfoTable",
					columns, null,
					null, null, null, null);
			while (c.moveToNext()) {
				oldTime = c.getString(c
						.getColumnIndex("lastmodify"));
			}
			String nowTime = getNowTime();
			// Example: if today's formatted string is already stored, the method returns true and
			// writes nothing. Otherwise it writes today into every row and returns false, so a
			// second call on the same day returns true. With an empty table, oldTime stays null
			// and the update touches no rows, so every call returns false.
			if (!TextUtils.isEmpty(oldTime) && TextUtils.equals(oldTime, nowTime)) {
				return true;
			} else {
				ContentValues values = new ContentValues();
				values.put("lastmodify", nowTime);
				db.update("UserInfoTable", values, null, null);
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		// Reached only after a caught SQLException.
		return false;
	}

	/**
	 * 获取当前时间
	 */
	private String getNowTime() {
		// Day precision in the default locale and time zone, so compareLastModify's string
		// equality changes result once per local calendar day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		String nowtime = sdf.format(System.currentTimeMillis());
		return nowtime;
	}

	/**
	 * 根据用户id查询微博转发次数
	 */
	@Override
	public int queryWeiBoForwordTime(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "weibo_f_time" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			// Stays 0 when userid has no row, the same value returned after an exception, so the
			// two cases look alike to callers.
			int time = 0;
			while (c.moveToNext()) {
				time = c.getInt(c
						.getColumnIndex("weibo_f_time"));
			}
			return time;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return 0;
	}

	/**
	 * 微博转发+1
	 */
	@Override
	public void updateWeiBoForwordTime(String userid, int countNum,
			boolean isToday) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// The stored value is never read here; the result depends only on the caller's
			// countNum. Example: countNum 3 with isToday true stores 4, and with isToday false
			// stores 1 whatever countNum was. If no row has this userid, nothing is written.
			if (isToday) {
				values.put("weibo_f_time", countNum + 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			} else {
				values.put("weibo_f_time", 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 查询微博评论相关次数
	 */
	@Override
	public int queryWeiBoCommentTime(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "weibo_c_time" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			// Same read pattern as the forward count: 0 for a missing row or a failure, last row
			// wins.
			int time = 0;
			while (c.moveToNext()) {
				time = c.getInt(c
						.getColumnIndex("weibo_c_time"));
			}
			return time;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return 0;
	}

	/**
	 * 更新微博评论次数
	 */
	@Override
	public void updateWeiBoCommentTime(String userid, int countNum,
			boolean isToday) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Same rule as the forward counter: increment the caller's count on the same day,
			// restart at 1 otherwise.
			if (isToday) {
				values.put("weibo_c_time", countNum + 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			} else {
				values.put("weibo_c_time", 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 查询微博发布次数
	 */
	@Override
	public int queryWeiBoPublishTime(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "weibo_p_time" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			// Defaults to 0 for an unknown userid.
			int time = 0;
			while (c.moveToNext()) {
				time = c.getInt(c
						.getColumnIndex("weibo_p_time"));
			}
			return time;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return 0;
	}

	/**
	 * 更新微博发布次数
	 */
	@Override
	public void updateWeiBoPublishTime(String userid, int countNum,
			boolean isToday) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// countNum+1 is written as given, so a caller passing a stale count overwrites any
			// newer stored value.
			if (isToday) {
				values.put("weibo_p_time", countNum + 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			} else {
				values.put("weibo_p_time", 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 查询日志转发次数
	 */
	@Override
	public int queryRiZhiForwordTime(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "rizhi_f_time" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			// The journal forward count follows the same rules as the microblog counts above.
			int time = 0;
			while (c.moveToNext()) {
				time = c.getInt(c
						.getColumnIndex("rizhi_f_time"));
			}
			return time;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return 0;
	}

	/**
	 * 更新日志转发次数
	 */
	@Override
	public void updateRiZhiForwordTime(String userid, int countNum,
			boolean isToday) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Same day: store countNum+1; new day: store 1.
			if (isToday) {
				values.put("rizhi_f_time", countNum + 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			} else {
				values.put("rizhi_f_time", 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 查询日志评论次数
	 */
	@Override
	public int queryRiZhiCommentTime(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "rizhi_c_time" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			// Returns 0 both for a missing row and after a SQLException.
			int time = 0;
			while (c.moveToNext()) {
				time = c.getInt(c
						.getColumnIndex("rizhi_c_time"));
			}
			return time;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return 0;
	}

	/**
	 * 更新日志评论次数
	 */
	@Override
	public void updateRiZhiCommentTime(String userid, int countNum,
			boolean isToday) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Same increment-or-reset rule as the other counters; nothing happens for an unknown
			// userid.
			if (isToday) {
				values.put("rizhi_c_time", countNum + 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			} else {
				values.put("rizhi_c_time", 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			}
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 查询日志发布次数
	 */
	@Override
	public int queryRiZhiPublishTime(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getReadableDatabase();
			String[] columns = { "rizhi_p_time" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			// Journal publish count, read the same way as the other counters.
			int time = 0;
			while (c.moveToNext()) {
				time = c.getInt(c
						.getColumnIndex("rizhi_p_time"));
			}
			return time;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return 0;
	}

	/**
	 * 更新日志发布次数
	 */
	@Override
	public void updateRiZhiPublishTime(String userid, int countNum,
			boolean isToday) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Same day gives countNum+1, otherwise 1.
			if (isToday) {
				values.put("rizhi_p_time", countNum + 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			} else {
				values.put("rizhi_p_time", 1);
				db.update("UserInfoTable", values,
						"userid=?",
						new String[] { userid });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Performs the same every-row autologin reset as updateUserLoginInfo, but keeps the stored
	 * usernames and passwords. Afterwards queryAutoLoginInfo returns an empty map.
	 */
	@Override
	public void clearUserLoginInfo() {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values_auto = new ContentValues();
			values_auto.put("autologin", 0);
			db.update("UserInfoTable", values_auto, null, null);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Returns true unless the stored value reads as the string "0". A missing row leaves
	 * visibility null, which also yields true, while a SQLException yields false. SQLite returns
	 * an integer 0 column as "0", so the value written by updateVisiblility with type 0 reads back
	 * as not visible.
	 */
	@Override
	public boolean queryIsVisiblility(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "visibility" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			String visibility = null;
			while (c.moveToNext()) {
				visibility = c
						.getString(c
								.getColumnIndex("visibility"));
			}
			return !TextUtils.equals(visibility, String.valueOf(0));
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return false;
	}

	/**
	 * Stores type as given; queryIsVisiblility treats only 0 as hidden and any other value as
	 * visible.
	 */
	@Override
	public void updateVisiblility(String userid, int type) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("visibility", type);
			db.update("UserInfoTable", values,
					"userid=?", new String[] { userid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Deletes every row, which removes login data, settings and counters for all users, not only
	 * the current one.
	 */
	@Override
	public void clearUserTableInfo() {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			String sql = "delete from UserInfoTable";
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Puts in all three keys only when a row for uid exists; otherwise the map is empty and
	 * lookups return null, which would throw if unboxed into an int.
	 */
	@Override
	public Map<String, Integer> queryUserNumIofo(String uid) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "photos",
					"news", "dynamic" };
			c = db.query("UserInfoTable", columns, "userid=?", new String[] { uid },
					null, null, null);
			while (c.moveToNext()) {
				int photos = c.getInt(c.getColumnIndex("photos"));
				int news = c.getInt(c.getColumnIndex("news"));
				int dynamic = c.getInt(c.getColumnIndex("dynamic"));
				map.put("photos", photos);
				map.put("news", news);
				map.put("dynamic", dynamic);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return map;
	}

	/**
	 * The default of 1 makes a missing row count as cached, and the final return also gives true
	 * after an exception. Only a stored 1 counts as cached; for example 0 or 2 returns false.
	 */
	@Override
	public boolean isCache(String uid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "cache" };
			c = db.query("UserInfoTable", columns, "userid=?", new String[] { uid },
					null, null, null);
			int cache = 1;
			while (c.moveToNext()) {
				cache = c.getInt(c.getColumnIndex("cache"));
			}
			return cache == 1;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	/**
	 * Overwrites the cache flag; isCache treats only 1 as true.
	 */
	@Override
	public void updateCache(String uid, int cache) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("cache", cache);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Plain overwrites of the current counts that queryUserNumIofo reads and queryUserLookNumInfo
	 * subtracts from the totals.
	 */
	@Override
	public void updatePhotosNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("photos", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	@Override
	public void updateNewsNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("news", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	@Override
	public void updateDynamicNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("dynamic", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * The all_* columns hold totals; queryUserLookNumInfo subtracts the plain columns from them.
	 */
	@Override
	public void updateAllNewsNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("all_news", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	@Override
	public void updateAllDynamicNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("all_dynamic", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	@Override
	public void updateAllPhotosNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("all_photos", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Returns "" when uid has no row, null after a SQLException, and null when the column itself
	 * is null.
	 */
	@Override
	public String queryUserPhoneNum(String uid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "phonenum" };
			c = db.query("UserInfoTable", columns, "userid=?", new String[] { uid },
					null, null, null);
			String s = "";
			while(c.moveToNext()){
				s = c.getString(c.getColumnIndex("phonenum"));
			}
			return s;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return null;
	}

	/**
	 * Overwrites phonenum; an unknown uid changes no row.
	 */
	@Override
	public void updatePhoneNum(String uid, String phonenum) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("phonenum", phonenum);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Same defaults as queryUserPhoneNum: "" when uid has no row, null on failure.
	 */
	@Override
	public String queryUserAdress(String uid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "adress" };
			c = db.query("UserInfoTable", columns, "userid=?", new String[] { uid },
					null, null, null);
			String s = "";
			while(c.moveToNext()){
				s = c.getString(c.getColumnIndex("adress"));
			}
			return s;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return null;
	}

	/**
	 * Runs the update inside a transaction; endTransaction in finally commits only if
	 * setTransactionSuccessful was reached and rolls back otherwise.
	 */
	@Override
	public void updateAdress(String uid, String adress) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("adress", adress);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Each value is a total minus its current count, not a raw column. Example: all_photos 10 and
	 * photos 7 put 3 under "photos". Unlike queryUserNumIofo this also covers haoyou. The map is
	 * empty when uid has no row.
	 */
	@Override
	public Map<String, Integer> queryUserLookNumInfo(String uid) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "photos",
					"news", "dynamic",
					"all_photos", "all_news",
					"all_dynamic", "haoyou",
					"all_haoyou" };
			c = db.query("UserInfoTable", columns, "userid=?", new String[] { uid },
					null, null, null);
			while (c.moveToNext()) {
				int photos = c.getInt(c.getColumnIndex("photos"));
				int news = c.getInt(c.getColumnIndex("news"));
				int dynamic = c.getInt(c.getColumnIndex("dynamic"));
				int haoyou = c.getInt(c.getColumnIndex("haoyou"));
				int all_photos = c.getInt(c.getColumnIndex("all_photos"));
				int all_news = c.getInt(c.getColumnIndex("all_news"));
				int all_dynamic = c.getInt(c.getColumnIndex("all_dynamic"));
				int all_haoyou = c.getInt(c.getColumnIndex("all_haoyou"));
				map.put("photos", all_photos - photos);
				map.put("news", all_news - news);
				map.put("dynamic", all_dynamic - dynamic);
				map.put("haoyou", all_haoyou - haoyou);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return map;
	}

	/**
	 * Writes all four totals in one update inside a transaction, so they change together or not at
	 * all. Mind the parameter order: haoyounum comes before dynamicnum.
	 */
	@Override
	public void updateAllUserNum(String uid, int photosnum, int newsnum,
			int haoyounum, int dynamicnum) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("all_photos", photosnum);
			values.put("all_news", newsnum);
			values.put("all_dynamic", dynamicnum);
			values.put("all_haoyou", haoyounum);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Sets the current haoyou count that queryUserLookNumInfo subtracts from all_haoyou.
	 */
	@Override
	public void updateHaoYouNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("haoyou", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Sets the haoyou total alone, leaving the other totals untouched.
	 */
	@Override
	public void updateAllHaoYouNum(String uid, int num) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("all_haoyou", num);
			db.update("UserInfoTable", values, "userid=?", new String[] { uid });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Same rule as queryIsVisiblility: only a stored "0" returns false. A missing row returns
	 * true, and a SQLException returns false.
	 */
	@Override
	public boolean queryIsPush(String userid) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = helper.getWritableDatabase();
			String[] columns = { "push" };
			c = db.query("UserInfoTable",
					columns, "userid=?",
					new String[] { userid }, null, null, null);
			String isPush = null;
			while (c.moveToNext()) {
				isPush = c
						.getString(c
								.getColumnIndex("push"));
			}
			return !TextUtils.equals(isPush, String.valueOf(0));
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return false;
	}

	/**
	 * Stores type in the push column; only 0 makes queryIsPush return false.
	 */
	@Override
	public void updateIsPush(String userid, int type) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("push", type);
			db.update("UserInfoTable", values,
					"userid=?", new String[] { userid });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

}
