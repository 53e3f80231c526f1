/*
 * Turns Unix timestamps in seconds into display text: a relative label such as minutes or hours
 * ago for recent times, a day label, a clock time, or a full date for older times. It also turns a
 * length in seconds into minutes and seconds. Each method reads the system clock itself and keeps
 * no state, so the result depends on when it is called. getDateLineHours compares its dateTime
 * argument with the today label that getDateLineTwo returns.
 */
package com.dorvevan.dayi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

	/**
	 * 
	 * @param dateline 发布时间（秒），转换成相对时间描述
	 * @return
	 */
	public static String getDateLine(long dateline) {
		/* 获取当前时间（秒） */
		long nowtime = System.currentTimeMillis() / 1000;
		String date = "";
		long threeDay = 3 * 24 * 3600;
		long twoDay = 2 * 24 * 3600;
		long oneDay = 24 * 3600;
		long oneHour = 3600;
		long oneMin = 60;

		System.out.println(dateline + "      " + nowtime);
		// timeCha is the age in seconds. A future timestamp gives a negative age and falls through
		// to the just-now label. For example, 7,500 seconds gives 7500/3600 = 2 hours.
		long timeCha = nowtime - dateline;
		if (timeCha >= threeDay) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
					Locale.getDefault());
			// The timestamp is multiplied by 1000 because Date takes milliseconds. The date is
			// formatted in the device's default time zone.
			date = sdf.format(new Date(dateline * 1000));
		} else if (timeCha >= twoDay) {
			date = "两天前";
		} else if (timeCha >= oneDay) {
			date = "一天前";
		} else if (timeCha >= oneHour) {
			date = timeCha / 3600 + "小时前";
		} else if (timeCha >= oneMin) {
			date = timeCha / 60 + "分钟前";
		} else {
			date = "刚刚";
		}

		return date;
	}
	
	public static String getDateLineTwo(long dateline) {
		/* 获取当前时间（秒） */
		long nowtime = System.currentTimeMillis() / 1000;
		String date = "";
		long twoDay = 2 * 24 * 3600;
		long oneDay = 24 * 3600;
		long timeCha = nowtime - dateline;
		// twoDay plus oneDay makes a three-day cutoff: 259,200 seconds or more shows only the
		// date.
		if (timeCha >= twoDay + oneDay) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			date = sdf.format(new Date(dateline * 1000));
		} else if (timeCha >= twoDay) {
			date = "前天";
		} else if (timeCha >= oneDay) {
			date = "昨天";
		} else {
			date = "今天";
		}

		return date;
	}
	
	
	public static String getDateLineHours(String dateTime,long dateline) {
		/* 获取当前时间（秒） */
		long nowtime = System.currentTimeMillis() / 1000;
		long oneHour = 3600;
		long oneMin = 60;
		long timeCha = nowtime - dateline;
		// dateTime must not be null. Relative text is used only for the today label and an age of
		// at least one minute. Any other case shows HH:mm. For example, 90 seconds gives 90/60 = 1
		// minute.
		if (dateTime.equals("今天")) {
			if (timeCha >= oneHour) {
				return timeCha / 3600 + "小时前";
			} else if (timeCha >= oneMin) {
				return timeCha / 60 + "分钟前";
			} 
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",
				Locale.getDefault());
		return sdf.format(new Date(dateline * 1000));
	}

	/**
	 * 
	 * @param length 返回音频长度格式化之后的时间如：8'18"
	 * @return
	 */
	public static String timeFormat(String length){	
		long minute,second;
		try {
			// "498" gives 8 minutes and 498 % 60 = 18 seconds, so 8'18". Non-numeric input is
			// returned unchanged.
			second = Long.parseLong(length);
			minute = second / 60;
			second = second % 60;
			length = minute +"'"+ second + "\"";				
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return length;
	}

}
