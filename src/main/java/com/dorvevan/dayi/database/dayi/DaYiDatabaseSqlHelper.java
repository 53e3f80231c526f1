/*
 * Opens the application's SQLite file, builds the full current schema on first use, and brings
 * older schemas up to version 8. The platform's SQLiteOpenHelper calls onCreate when the file is
 * new and onUpgrade when the stored version is below VERSION, so both paths must end with the same
 * tables and columns. Because the helper implements the table interfaces, it can use their
 * constants, such as the chazhuang create statement, without qualifying them.
 */
package com.dorvevan.dayi.database.dayi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvevan.dayi.database.dayi.chazhuangInfo.ChaZhuangDatabaseInterface;
import com.dorvevan.dayi.database.dayi.dataxiazai.DataXiaZaiDatabaseInterface;
import com.dorvevan.dayi.database.dayi.networkcache.CacheDatabaseInterface;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDatabaseInterface;

public class DaYiDatabaseSqlHelper extends  SQLiteOpenHelper implements DaYiDatabaseInterface,
                                                                       UserInfoDatabaseInterface,
                                                                       CacheDatabaseInterface,
                                                                       DataXiaZaiDatabaseInterface,
                                                                       ChaZhuangDatabaseInterface{

	/**
	 * ChaZhuangDAO builds one helper per instance. The database itself is opened only when
	 * getWritableDatabase is first called.
	 */
	public DaYiDatabaseSqlHelper(Context context) {
		super(context, DB_DAYI, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// UserInfoTable is keyed on userid. Every integer column except autologin has a default,
		// so inserts may omit them. visibility, push and cache default to 1, and the rest default
		// to 0.
		db.execSQL("create table UserInfoTable (userid text primary key,username text,userpassword text,lastmodify text,weibo_f_time integer default(0),weibo_c_time integer default(0),weibo_p_time integer default(0),rizhi_f_time integer default(0),rizhi_c_time integer default(0),rizhi_p_time integer default(0),autologin integer,visibility integer default(1) ,push integer default(1) ,cache integer default(1),news integer default(0),guanzhushu integer default(0),photos integer default(0),dynamic integer default(0),phonenum text,adress text,all_photos integer default(0),all_news integer default(0),all_dynamic integer default(0),haoyou integer default(0),all_haoyou integer default(0))");
		// network_cache keeps one result per url because url is the primary key.
		db.execSQL("create table network_cache (url text primary key, result text)");
		// dataxiazai has no key, so the same uid and url pair can be stored more than once.
		db.execSQL("create table dataxiazai (uid text , url text , mark text)");
		// Uses the shared constant, whose columns match the literal chazhuang statement repeated
		// in onUpgrade.
		db.execSQL(CreateChaZhuangInfoTable);
	}
	
	@Override
	 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An equal or lower version skips the switch and changes nothing.
		if(newVersion > oldVersion)
		{
			// The cases do not fall through: each one lists every step from its own version to 8
			// and ends in break. For example, oldVersion 5 creates chazhuang and adds all_photos,
			// all_news, all_dynamic, haoyou and all_haoyou, while oldVersion 7 adds only the last
			// two. An old version outside 1 to 7 matches no case and changes nothing. A new schema
			// version therefore needs its statements appended to every case and to onCreate, plus
			// a case for the version it replaces.
			switch(oldVersion)
		{
		case 1:
			// The only step case 1 has beyond case 2 is adding visibility.
			db.execSQL("alter table UserInfoTable add visibility integer default(1)");
			db.execSQL("alter table UserInfoTable add cache integer default(1)  ");
			db.execSQL("alter table UserInfoTable add news integer default(0) ");
			db.execSQL("alter table UserInfoTable add guanzhushu integer default(0)");
			db.execSQL("alter table UserInfoTable add photos integer default(0)");
			db.execSQL("alter table UserInfoTable add dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add phonenum text ");
			db.execSQL("alter table UserInfoTable add adress text ");
			// Creates chazhuang with the same columns as CreateChaZhuangInfoTable, placed between
			// the address column and the all_ columns in every case that reaches it.
			db.execSQL("create table chazhuang (tea_id text  primary key, tea_uid text , tea_name text , tea_adress text , tea_x text , tea_y text , tea_tel text , tea_time text )");
			db.execSQL("alter table UserInfoTable add all_photos integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_news integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;
		case 2:
			db.execSQL("alter table UserInfoTable add cache integer default(1)  ");
			db.execSQL("alter table UserInfoTable add news integer default(0) ");
			db.execSQL("alter table UserInfoTable add guanzhushu integer default(0)");
			db.execSQL("alter table UserInfoTable add photos integer default(0)");
			db.execSQL("alter table UserInfoTable add dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add phonenum text ");
			db.execSQL("alter table UserInfoTable add adress text ");
			db.execSQL("create table chazhuang (tea_id text  primary key, tea_uid text , tea_name text , tea_adress text , tea_x text , tea_y text , tea_tel text , tea_time text )");
			db.execSQL("alter table UserInfoTable add all_photos integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_news integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;	
		case 3:
			// Each later case starts one step further along: version 3 at phonenum, 4 at adress, 5
			// at the chazhuang table, 6 at all_photos and 7 at haoyou.
			db.execSQL("alter table UserInfoTable add phonenum text ");
			db.execSQL("alter table UserInfoTable add adress text ");
			db.execSQL("create table chazhuang (tea_id text  primary key, tea_uid text , tea_name text , tea_adress text , tea_x text , tea_y text , tea_tel text , tea_time text )");
			db.execSQL("alter table UserInfoTable add all_photos integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_news integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;	
		case 4:
			db.execSQL("alter table UserInfoTable add adress text ");
			db.execSQL("create table chazhuang (tea_id text  primary key, tea_uid text , tea_name text , tea_adress text , tea_x text , tea_y text , tea_tel text , tea_time text )");
			db.execSQL("alter table UserInfoTable add all_photos integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_news integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;	
		case 5:
			db.execSQL("create table chazhuang (tea_id text  primary key, tea_uid text , tea_name text , tea_adress text , tea_x text , tea_y text , tea_tel text , tea_time text )");
			db.execSQL("alter table UserInfoTable add all_photos integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_news integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;	
		case 6:
			db.execSQL("alter table UserInfoTable add all_photos integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_news integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_dynamic integer default(0) ");
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;
		case 7:
			db.execSQL("alter table UserInfoTable add haoyou integer default(0) ");
			db.execSQL("alter table UserInfoTable add all_haoyou integer default(0) ");
			break;
		}
		    
		}
	}

}
