/*
 * Turns a yyyy-MM-dd date string into relative Chinese text for seconds, minutes, hours, days or
 * weeks ago, and shows the date itself after four weeks. It also re-formats a date string, with an
 * unknown-time text when parsing fails.
 */
package com.priberia.assistant.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsUtils {

	/**
	 * 计算给定的时间距离现在时刻的时间偏差
	 * @param str 指定时间
	 * @return
	 * @throws ParseException
	 */
	public static String calDateDistanceFromNow(String str)
			throws ParseException {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// The date parses to local midnight, so today's date read at 09:30 gives a diff of 9.5
		// hours and the text 9小时前; parse errors propagate to the caller.
		Date old = format.parse(str);
		Date now = new Date();

		if (old == null) {
			return null;
		}

		String timeText;
		long diff = now.getTime() - old.getTime();
		if (diff < 10000) {
			timeText = "刚刚";
		} else if (diff < 60 * 1000) {
			timeText = diff / 1000 + "秒前";
		} else if (diff < 60 * (60 * 1000)) {
			long min = diff / 1000 / 60;
			timeText = min + "分钟前";
		} else if (diff < 24 * (60 * (60 * 1000))) {
			long hour = diff / 60 / 60 / 1000;
			timeText = hour + "小时前";
		} else if (diff < 7 * 24 * (60 * (60 * 1000))) {
			long day = diff / 1000 / 60 / 60 / 24;
			timeText = day + "天前";
		} else if (diff < 4L * 7 * 24 * (60 * (60 * 1000))) {
			long week = diff / 1000 / 60 / 60 / 24 / 7;
			timeText = week + "周前";
		} else {
			timeText = format.format(old);
		}

		return timeText;
	}

	/**
	 * 将日期字符串重新格式化，解析失败时返回“时间未知”
	 */
	public static String calDate(String str){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date old;

		try {
			old = format.parse(str);

			if (old == null) {
				return null;
			}
		} catch (ParseException e) {
			e.printStackTrace();

			return "时间未知";
		}

		return format.format(old);
	}
}
