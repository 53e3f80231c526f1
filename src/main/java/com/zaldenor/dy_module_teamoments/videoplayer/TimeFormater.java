package com.zaldenor.dy_module_teamoments.videoplayer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.alibaba.sdk.android.oss.common.utils.DateUtil;

public class TimeFormater {

    /**
     * Formats as [hh:]mm:ss, dropping sub-second remainders. Hours appear only when nonzero, and
     * fields below 10 get a leading zero. For example, 3725000 ms gives sec 3725, which prints
     * "01:02:05", while 65000 ms prints "01:05".
     */
    public static String formatMs(long ms) {
        int sec = (int) (ms / 1000);
        int second = sec % 60;
        int minute = (sec / 60) % 60;
        int hour = sec / 3600;
        StringBuilder mFormatBuilder = new StringBuilder("");
        if (hour > 9) {
            mFormatBuilder.append(hour).append(":");
        } else if (hour > 0) {
            mFormatBuilder.append("0").append(hour).append(":");
        }

        if (minute > 9) {
            mFormatBuilder.append(minute).append(":");
        } else if (minute > 0) {
            mFormatBuilder.append("0").append(minute).append(":");
        } else {
            mFormatBuilder.append("00").append(":");
        }
        if (second > 9) {
            mFormatBuilder.append(second);
        } else if (second > 0) {
            mFormatBuilder.append("0").append(second);
        } else {
            mFormatBuilder.append("00");
        }
        return mFormatBuilder.toString();
    }

    /**
     * Returns number of seconds from epoch for a time string in GMT format, defaults to Now + 30secs if
     * parsing fails.
     *
     * @param gmtTimeStr String with GMT time
     * @return Seconds from epoch time or Now + 30secs if parsing fails.
     */
    public static long getExpirationInGMTFormat(String gmtTimeStr) {
        // A fresh SimpleDateFormat is made on every call because instances are not thread-safe.
        // Input is read as UTC, and parse(String) ignores trailing text such as fractional
        // seconds.
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse(gmtTimeStr);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only reached after a ParseException. It returns the DateUtil time in seconds plus 30.
        return (DateUtil.getFixedSkewedTimeMillis() / 1000) + 30;
    }
}
