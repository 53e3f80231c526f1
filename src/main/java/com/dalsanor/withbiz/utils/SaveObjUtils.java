/*
 * Stores and reads values in the private SharedPreferences file of the application. Single objects
 * go through Java serialization and are Base64-encoded, and lists are converted to JSON through
 * GsonUtils. Saving null, or an empty or null list, removes the key instead of writing a value.
 * All writes use commit(), so they block and return whether the write succeeded, and reads return
 * null or an empty list when the key is absent or cannot be decoded.
 */
package com.dalsanor.withbiz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.GsonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Two formats share the "zaldenor_data" file: single objects as Base64 Java serialization and lists
 * as Gson JSON. A key should only be read in the format it was written in.
 */
public class SaveObjUtils {
    /**
     * The context argument is ignored. Reads always go through the application's "zaldenor_data"
     * file.
     */
    public static <T> List<T> getDataListFromSP(Context context, String key) {
        // Delegates to the overload that takes a file name.
        return getDataListFromSP("zaldenor_data", key);
    }

    /**
     * @param context
     * @param key     查询key
     * @param <T>
     * @return
     */
    public static <T> T getObjectFromSP(Context context, String key) {
        // The parameter context is ignored; the application instance supplies the preferences.
        SharedPreferences sharedPreferences = CommonApplicationLike.getInstance().getApplication().getSharedPreferences("zaldenor_data", Context.MODE_PRIVATE);
        try {
            String productBase64 = sharedPreferences.getString(key, "");
            // The "" default returned by getString is what marks a missing key here.
            if (productBase64 == null || productBase64.equals("")) {
                return null;
            }
            // Base64.DEFAULT matches the encoding used by setObjectToSP, including the line breaks
            // it inserts.
            byte[] base64Bytes = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The cast to T is erased at runtime, so a wrong type throws ClassCastException at the
            // caller's assignment, outside this try.
            final T object = (T) ois.readObject();
            bais.close();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param context
     * @param key     查询key
     * @param clazz   结果class类型
     * @param <T>
     * @return
     */
    public static <T> T getObjectFromSP2(Context context, String key, Class<T> clazz) {
        // Unlike getObjectFromSP, this reads through the context argument, so it must not be null.
        SharedPreferences sharedPreferences = context.getSharedPreferences("zaldenor_data", Context.MODE_PRIVATE);
        try {
            String productBase64 = sharedPreferences.getString(key, "");
            if (productBase64 == null || productBase64.equals("")) {
                return null;
            }
            byte[] base64Bytes = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // clazz.cast checks the type here, so a mismatch is caught below and becomes null
            // instead of failing at the caller.
            final T object = clazz.cast(ois.readObject());
            bais.close();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> boolean setDataListToSP(Context context, String key, List<T> oList) {
        return setDataListToSP("zaldenor_data", key, oList);
    }

    /**
     * 保存对象
     *
     * @param context
     * @param data
     * @param key
     * @return
     */
    public static boolean setObjectToSP(Context context, Object data, String key) {
        SharedPreferences sharedPreferences = CommonApplicationLike.getInstance().getApplication().getSharedPreferences("zaldenor_data", Context.MODE_PRIVATE);
        // A null value clears the key, so a later read returns null.
        if (data == null) {
            SharedPreferences.Editor edit = sharedPreferences.edit().remove(key);
            return edit.commit();
        }
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            //创建对象输出流，并封装字节流
            oos = new ObjectOutputStream(baos);
            //将对象写入字节流
            oos.writeObject(data);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        //将字节流编码成base64的字符串
        String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        // A failure while closing is only logged, because the bytes are already encoded.
        try {
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, productBase64);
        return editor.commit();
    }

    public static <T> List<T> getDataListFromSP(String spName, String key) {
        // An empty file name yields an empty list without touching SharedPreferences.
        if (TextUtils.isEmpty(spName)) {
            return new ArrayList<>();
        }
        SharedPreferences sharedPreferences = CommonApplicationLike.getInstance().getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
        List<T> data = new ArrayList<>();
        // A null default tells an absent key apart from a stored value.
        String strJson = sharedPreferences.getString(key, null);
        if (strJson == null) {
            return data;
        }
        data = GsonUtils.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());
        return data;
    }

    /**
     * 使用 List 保存
     * @param spName
     * @param key
     * @param oList
     * @return
     * @param <T>
     */
    public static <T> boolean setDataListToSP(String spName, String key, List<T> oList) {
        // An empty file name writes nothing and reports failure.
        if (TextUtils.isEmpty(spName)) {
            return false;
        }
        SharedPreferences sharedPreferences = CommonApplicationLike.getInstance().getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
        // A null or empty list removes the key rather than storing "[]", so both cases read back
        // as an empty list.
        if (oList != null && oList.size() > 0) {
            // 将 List 数据 转换String
            String json = GsonUtils.toJson(oList);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, json);
            return editor.commit();
        } else {
            SharedPreferences.Editor edit = sharedPreferences.edit().remove(key);
            return edit.commit();
        }
    }

}
