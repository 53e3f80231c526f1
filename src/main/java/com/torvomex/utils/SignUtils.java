/*
 * Builds request signatures. Each variant adds version, platform, device id, current timestamp and
 * a random nonce to the caller's map, then sorts by key, joins, appends a secret and hashes with
 * MD5Util. The map is modified in place, so the caller sends exactly the values that were signed.
 * Because timestamp and nonce change on every call, signing the same map twice replaces those
 * values and gives a different signature. The variants differ in the appended secret, in whether
 * the joined text holds key=value pairs or values only, and in whether the digest is uppercased.
 */
package com.torvomex.utils;

import android.text.TextUtils;

import com.torvomex.base.CommonApplicationLike;
import com.torvomex.constants.AppConstants;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SignUtils {
    /**
     * One shared generator serves every nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 取当前时间
     */
    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 取随机数md5
     */
    public static String getNonce() {
        // Masking with Long.MAX_VALUE clears the sign bit, so the hashed text is always a
        // non-negative decimal. For example, -5 becomes 9223372036854775803.
        return MD5Util.encryption(String.valueOf(RANDOM.nextLong() & Long.MAX_VALUE));
    }

    /**
     * 获取服务签名
     */
    public static String getSign(Map<String, Object> queryObject) {
        // Sets ver and defers everything else, including the secret, to getSignCommon.
        queryObject.put("ver", 4);
        return getSignCommon(queryObject);
    }

    /**
     * 获取服务签名
     */
    public static String getSign4Limited(Map<String, Object> queryObject) {
        // Same pipeline as getSignCommon, but it appends a fixed literal key instead of
        // AppConstants.MD5_KEY and uppercases the digest.
        queryObject.put("ver", 4);
        queryObject.put("platform", 2);
        queryObject.put("deviceUuid", CommonApplicationLike.getInstance().getMyDeviceId());
        queryObject.put("timestamp", getCurrentTimeInMillis());
        queryObject.put("nonce", getNonce());
        Map<String, Object> objectMap = new HashMap<>();
        Iterator<Map.Entry<String, Object>> it1 = queryObject.entrySet().iterator();
        while (it1.hasNext()) {
            Map.Entry<String, Object> entry = it1.next();
            // attachFile is never signed. Null values and values whose toString is empty are
            // dropped too, so they do not affect the signature.
            if (entry.getKey().toString().equals("attachFile")) {
                continue;
            }
            if (entry.getValue() == null || entry.getValue().toString().length() <= 0) {
                continue;
            }
            objectMap.put(entry.getKey().toString(), entry.getValue());
        }
        //排序
        List mapEntryList = new ArrayList<>(objectMap.entrySet());
        Collections.sort(mapEntryList, new Comparator<Map.Entry<String, Objects>>() {
            public int compare(Map.Entry<String, Objects> o1, Map.Entry<String, Objects> o2) {
                return (o1.getKey().toString().compareTo(o2.getKey()));
            }
        });
        StringBuilder jsonObject = new StringBuilder();
        for (int i = 0; i < mapEntryList.size(); i++) {
            // HashMap entries print as key=value, so platform 2 and ver 4 join as
            // "platform=2&ver=4&".
            jsonObject.append(mapEntryList.get(i).toString() + "&");
        }
        String mtempUrl = "";
        if (jsonObject.length() > 0) {
            // Cuts the trailing '&' before the secret is appended.
            mtempUrl = jsonObject.substring(0, jsonObject.lastIndexOf("&"));
            mtempUrl += "YOUR_SIGN_KEY";
            mtempUrl = MD5Util.encryption(mtempUrl);
        }

        return mtempUrl.toUpperCase();
    }


    /**
     * 获取服务签名
     */
    public static String getSign4Lots(Map<String, Object> queryObject, String signTrunk) {
        // Same pipeline as getSign4Limited, except the suffix is AppConstants.K followed by the
        // per-call signTrunk.
        queryObject.put("ver", 4);
        queryObject.put("platform", 2);
        queryObject.put("deviceUuid", CommonApplicationLike.getInstance().getMyDeviceId());
        queryObject.put("timestamp", getCurrentTimeInMillis());
        queryObject.put("nonce", getNonce());
        Map<String, Object> objectMap = new HashMap<>();
        Iterator<Map.Entry<String, Object>> it1 = queryObject.entrySet().iterator();
        while (it1.hasNext()) {
            Map.Entry<String, Object> entry = it1.next();
            if (entry.getKey().toString().equals("attachFile")) {
                continue;
            }
            if (entry.getValue() == null || entry.getValue().toString().length() <= 0) {
                continue;
            }
            objectMap.put(entry.getKey().toString(), entry.getValue());
        }
        //排序
        List mapEntryList = new ArrayList<>(objectMap.entrySet());
        Collections.sort(mapEntryList, new Comparator<Map.Entry<String, Objects>>() {
            public int compare(Map.Entry<String, Objects> o1, Map.Entry<String, Objects> o2) {
                return (o1.getKey().toString().compareTo(o2.getKey()));
            }
        });
        StringBuilder jsonObject = new StringBuilder();
        for (int i = 0; i < mapEntryList.size(); i++) {
            jsonObject.append(mapEntryList.get(i).toString() + "&");
        }
        String mtempUrl = "";
        if (jsonObject.length() > 0) {
            mtempUrl = jsonObject.substring(0, jsonObject.lastIndexOf("&"));
            mtempUrl += AppConstants.K + signTrunk;
            mtempUrl = MD5Util.encryption(mtempUrl);
        }

        return mtempUrl.toUpperCase();
    }

    /**
     * 获取服务签名
     */
    public static String getSign4Mall(Map<String, Object> queryObject) {
        // Currently identical to getSign.
        queryObject.put("ver", 4);
        return getSignCommon(queryObject);
    }

    /**
     * 获取服务签名
     */
    public static String getSign4Subscribe(Map<String, Object> queryObject, String paramsJsonStr) {
        // Unlike the other variants, no attachFile filter runs before sorting. Only values are
        // joined, without keys.
        queryObject.put("ver", 4);
        queryObject.put("platform", 2);
        queryObject.put("deviceUuid", CommonApplicationLike.getInstance().getMyDeviceId());
        queryObject.put("timestamp", getCurrentTimeInMillis());
        queryObject.put("nonce", getNonce());

        Set<Map.Entry<String, Object>> entrys = queryObject.entrySet();
        //排序
        List mapEntryList = new ArrayList<>(entrys);
        Collections.sort(mapEntryList, new Comparator<Map.Entry<String, Objects>>() {
            public int compare(Map.Entry<String, Objects> o1, Map.Entry<String, Objects> o2) {
                return (o1.getKey().toString().compareTo(o2.getKey()));
            }
        });

        StringBuilder stringBuilder = new StringBuilder();
        // Empty values are skipped after sorting. With only nonce n, platform 2 and ver 4, the
        // joined text is "n&2&4&".
        for (Map.Entry entry : (List<Map.Entry>) mapEntryList) {
            String value = entry.getValue() != null ? entry.getValue().toString() : "";
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            stringBuilder.append(entry.getValue() + "&");
        }

        // platform is always non-empty, so at least one '&' exists to cut at.
        String mtempUrl = stringBuilder.substring(0, stringBuilder.lastIndexOf("&"));

        mtempUrl += AppConstants.S;

        // paramsJsonStr must not be null. A non-empty value is appended after the AppConstants.S
        // secret, so the request body is signed too.
        if (!paramsJsonStr.isEmpty()) {
            mtempUrl += paramsJsonStr;
        }

        mtempUrl = MD5Util.encryption(mtempUrl);
        return mtempUrl.toUpperCase();
    }

    /**
     * 签名公用部分
     */
    public static String getSignCommon(Map<String, Object> queryObject) {
        // Does not set ver, so direct callers sign without it, unlike getSign and getSign4Mall.
        // The digest is returned as MD5Util produced it, without uppercasing.
        queryObject.put("platform", 2);
        queryObject.put("deviceUuid", CommonApplicationLike.getInstance().getMyDeviceId());
        queryObject.put("timestamp", getCurrentTimeInMillis());
        queryObject.put("nonce", getNonce());
        Map<String, Object> objectMap = new HashMap<>();
        Iterator<Map.Entry<String, Object>> it1 = queryObject.entrySet().iterator();
        while (it1.hasNext()) {
            Map.Entry<String, Object> entry = it1.next();
            if (entry.getKey().toString().equals("attachFile")) {
                continue;
            }
            if (entry.getValue() == null || entry.getValue().toString().length() <= 0) {
                continue;
            }
            objectMap.put(entry.getKey().toString(), entry.getValue());
        }
        //排序
        List mapEntryList = new ArrayList<>(objectMap.entrySet());
        Collections.sort(mapEntryList, new Comparator<Map.Entry<String, Objects>>() {
            public int compare(Map.Entry<String, Objects> o1, Map.Entry<String, Objects> o2) {
                return (o1.getKey().toString().compareTo(o2.getKey()));
            }
        });
        StringBuilder jsonObject = new StringBuilder();
        for (int i = 0; i < mapEntryList.size(); i++) {
            jsonObject.append(mapEntryList.get(i).toString() + "&");
        }
        String mtempUrl = "";
        if (jsonObject.length() > 0) {
            mtempUrl = jsonObject.substring(0, jsonObject.lastIndexOf("&"));
            mtempUrl += AppConstants.MD5_KEY;
            mtempUrl = MD5Util.encryption(mtempUrl);
        }
        return mtempUrl;
    }
}
