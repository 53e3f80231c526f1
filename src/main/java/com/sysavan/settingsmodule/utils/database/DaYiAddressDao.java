/*
 * Reads a region hierarchy from the sdb_pt_city table through DaYiDBHelper. Each query method
 * selects the rows whose pid column equals a given value, and top-level rows are those with pid
 * "0". It maps each row's pid, city_code_id and name onto a new Province, City, County or Street,
 * sorts the list and returns it. Every method opens the database itself and closes both cursor and
 * database in finally, so calls do not depend on each other. The two fetch helpers split an
 * "id-name" string at its first dash.
 */
package com.sysavan.settingsmodule.utils.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysavan.settingsmodule.bean.AddresBase;
import com.sysavan.settingsmodule.bean.City;
import com.sysavan.settingsmodule.bean.County;
import com.sysavan.settingsmodule.bean.Province;
import com.sysavan.settingsmodule.bean.Street;

import java.util.ArrayList;
import java.util.Collections;

public class DaYiAddressDao {
    private DaYiDBHelper helper;/*数据库*/
    /**
     * Reassigned by every query and closed in that query's finally block, so between calls it
     * refers to a closed database.
     */
    private SQLiteDatabase db;
    /**
     * ORDER BY clause shared by the province, city and county queries; the street query passes no
     * ordering.
     */
    String order = "city_code_id asc";

    /**
     * 构造方法
     */
    public DaYiAddressDao(Context context) {
        helper = new DaYiDBHelper(context);
    }

    /**
     * 获取省
     */
    public ArrayList<Province> getProvinces() {
        ArrayList<Province> list = new ArrayList<>();
        // Opened again on each call because the previous call closed it.
        db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // Selects all columns of the rows whose pid is "0", the top level of the hierarchy.
            cursor = db.query(DaYiDBHelper.TABLE_CITY_NAME, null, "pid"
                    + "=?", new String[]{"0"}, null, null, order, null);
            // The count check only guards the loop; an empty result still yields an empty, sorted
            // list.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Fields are set through the AddresBase type, then the object is cast back to
                    // Province for the typed list.
                    AddresBase addresBase = new Province();
                    addresBase.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    addresBase.city_code_id = cursor.getString(cursor.getColumnIndexOrThrow("city_code_id"));
                    addresBase.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    list.add((Province) addresBase);
                }
            }
            // Sorts by Province's own natural ordering, after the SQL ordering, so the final order
            // comes from that comparison rather than from city_code_id asc.
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public ArrayList<City> getCities(String pid) {
        ArrayList<City> list = new ArrayList<>();
        db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // pid is bound as a parameter, so any string is matched literally. A null pid makes
            // the query throw, and the catch turns that into an empty list.
            cursor = db.query(DaYiDBHelper.TABLE_CITY_NAME, null, "pid"
                    + "=?", new String[]{pid}, null, null, order, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    AddresBase addresBase = new City();
                    addresBase.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    addresBase.city_code_id = cursor.getString(cursor.getColumnIndexOrThrow("city_code_id"));
                    addresBase.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    list.add((City) addresBase);
                }
            }
            // Applies City's natural ordering on top of the SQL order.
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public ArrayList<County> getCounties(String pid) {
        ArrayList<County> list = new ArrayList<>();
        db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // Same query as getCities; only the element type differs.
            cursor = db.query(DaYiDBHelper.TABLE_CITY_NAME, null, "pid"
                    + "=?", new String[]{pid}, null, null, order, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    AddresBase addresBase = new County();
                    addresBase.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    addresBase.city_code_id = cursor.getString(cursor.getColumnIndexOrThrow("city_code_id"));
                    addresBase.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    list.add((County) addresBase);
                }
            }
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public ArrayList<Street> getStreets(String pid) {
        ArrayList<Street> list = new ArrayList<>();
        db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // No ORDER BY is passed here, so the order comes only from the Collections.sort below.
            cursor = db.query(DaYiDBHelper.TABLE_CITY_NAME, null, "pid"
                    + "=?", new String[]{pid}, null, null, null, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    AddresBase addresBase = new Street();
                    addresBase.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    addresBase.city_code_id = cursor.getString(cursor.getColumnIndexOrThrow("city_code_id"));
                    cursor.getInt(cursor.getColumnIndexOrThrow("city_code_id"));
                    addresBase.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    list.add((Street) addresBase);
                }
            }
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    /**
     * 提取省份id
     */
    public String fetchProvinceId(String idAndName) {
        // For "12-abc" this returns "12". With no dash, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return idAndName.substring(0, idAndName.indexOf("-"));
    }

    /**
     * 提取省份名
     */
    public String fetchProvinceName(String idAndName) {
        // For "12-abc" this returns "abc", and for "1-a-b" it returns "a-b". With no dash, -1 + 1
        // is 0, so the whole string comes back.
        return idAndName.substring(idAndName.indexOf("-") + 1);
    }
}
