/*
 * Builds a CREATE TABLE statement with an integer _id primary key, followed by one column per map
 * entry typed from DataType.
 */
package com.dorvevan.dayi.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 数据库辅助类，用于创建数据结构.
 */
public class DaYiSQLiteHelper {

    /**
     * 创建支持表.
     *
     * @param fieldName table field name.
     *                  字段名，这里只是为了确保创建字段按key-value顺序，所以必须使用有序容器.
     * @return create sql
     */
    public static String createTable(String tableName, Map<String, DataType> fieldName) {
        //TODO 如果需要更自由的数据表设计，需要考虑抽象对象模型，这里只考虑扁平化设计.
        String sql = "create table ";
        StringBuilder builder = new StringBuilder(sql);
        // An empty table name or a null or empty map returns only the prefix "create table ".
        // Example: user with name→STRING and age→INT in a LinkedHashMap gives "create table user(
        // _id integer primary key,name text,age integer)".
        if (!TextUtils.isEmpty(tableName) && fieldName != null && !fieldName.isEmpty()) {
            builder.append(tableName);
            builder.append("(");
            String key_id = " _id integer primary key";
            builder.append(key_id);
            for (String cName : fieldName.keySet()) {
                // Every map value must be non-null; columns are written in the map's iteration
                // order.
                String type = fieldName.get(cName).type;
                builder.append(",");
                builder.append(cName);
                builder.append(" ");
                builder.append(type);
            }
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * 支持的字段类型组，可以按字段创建顺序追加.
     */
    public enum DataType {
        /**
         * 字符串.
         */
        STRING("text"), /**
         * int类型.
         */
        INT("integer");

        /**
         * The SQLite column type written into the statement.
         */
        public String type;

        private DataType(String type) {
            this.type = type;
        }
    }
}
