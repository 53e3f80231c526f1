/*
 * Stores positive long values under string keys in the private "downloadinfo" shared preferences;
 * absent or invalid keys read back as -1.
 */
package com.dorvevan.dayi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

/**
 * 页面下载信息.
 */
public class DownloadInfo implements DownloadInfoConst {

    private static final String TAG = DownloadInfo.class.getName();
    private SharedPreferences sharedPreferences;

    public DownloadInfo(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARE_DOWNLOAD,
                Context.MODE_PRIVATE);
    }

    @Override
    public void putLongData(String key, long value) {
        // Empty keys and values of zero or below are logged and not stored, so a stored value is
        // never -1. apply writes in the background.
        if (!TextUtils.isEmpty(key) && value > 0) {
            sharedPreferences.edit().putLong(key, value).apply();
        } else {
            Log.e(TAG, "数据不合法=>" + key);
        }
    }

    @Override
    public long getLongData(String key) {
        // -1 is returned for an empty key or for a key that is not present.
        long result = -1;
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "数据不合法=>" + key);
        } else if (sharedPreferences.contains(key)) {
            result = sharedPreferences.getLong(key, -1);
        } else {
            Log.e(TAG, "数据不合法=>" + key);
        }
        return result;
    }

    @Override
    public boolean clearData() {
        // commit writes synchronously and returns whether the write succeeded.
        return sharedPreferences.edit().clear().commit();
    }

    @Override
    public void removeLongData(String... key) {
        // Removals are batched in one editor and committed once; empty or absent keys are skipped,
        // and the commit result is ignored.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String string : key) {
            if (!TextUtils.isEmpty(string) && sharedPreferences.contains(string)) {
                editor.remove(string);
            }
        }
        editor.commit();
    }

}
