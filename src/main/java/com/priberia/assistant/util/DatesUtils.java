/*
 * Static date and week helpers built on Calendar and SimpleDateFormat in the default time zone and
 * locale; every call creates its own formatter and calendar. Most week math uses Monday-first
 * weeks with minimal days seven, so week 1 is the first week lying wholly in the year.
 * getDateForDayOfWeek is the core: week counting, week lists and previous/next-week steps all go
 * through it. A second group converts between compact request strings (yyyyMMdd, yyyyMM, yyyy, or
 * year plus week number) and display text, selected by a show_day, show_year, show_month or
 * show_week type.
 */
package com.priberia.assistant.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatesUtils {
	public static final String DATE_FORMAT_YMD = "yyyy-MM-dd";

	public static final String DATE_FORMAT_MD = "MM-dd";

	public static final String DATE_FORMAT_YMDHM = "yyyy-MM-dd HH:mm";

	/**
	 * A compact 14-digit pattern with no separators, unlike the dashed patterns around it.
	 */
	public static final String DATE_FORMAT_YMDHMS = "yyyyMMddHHmmss";

	public static final String DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

	public static final String DATE_FORMAT_HMS = "HH:mm:ss";

	public static final String DATE_FORMAT_HM = "HH:mm";

	public static final int WEEK_DAYS = 7;

	/**
	 * 24 × 60 × 60 × 1000; used for day arithmetic and as the one-day threshold in
	 * calDateDistanceFromNow.
	 */
	public static final long ONE_DAY_MILLS = 86400000L;

	public static final String CERT_SALT = "CERT_SALT_PLACEHOLDER";

	/**
	 * 16, the length of yyyy-MM-dd HH:mm, so a full timestamp cut to this length keeps minute
	 * precision.
	 */
	private static final int dateLength = DATE_FORMAT_YMDHM.length();

	public static String formatDateToString(Date time, String format) {

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(time);

	}

	/**
	 * A parse failure is printed and rethrown as a RuntimeException carrying only the message
	 * text, so callers get an unchecked exception rather than a ParseException.
	 */
	public static Date formatStringToDate(String date, String format) {

		SimpleDateFormat sdf = new SimpleDateFormat(format);

		try {
			return sdf.parse(date);
		} catch (ParseException ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.toString());
		}

	}

	/**
	 * 输入的时间点，是否在给定范围内
	 * 
	 * @param timePoint
	 *            要判定的时间点
	 * @param timeRange
	 *            时间范围 [开始, 结束]
	 * @return
	 */
	public static boolean isTimeInRange(Date timePoint, Date[] timeRange) {
		// Both ends are inclusive, so a point equal to the start or the end counts as in range.
		// timeRange needs at least two elements: index 0 is the start and index 1 the end.
		if(timePoint.before(timeRange[0])){ //if date1 before date2 date1 < date2
            return false; 
         }else {
             if(timePoint.after(timeRange[1])){ //if date1 after date2 date1 > date2  
                 return false; 
             }else{ 
                 return true; 
             } 
         }
	}

	/**
	 * 获取到分钟
	 * 
	 * @param fullDateStr
	 *            输入完整时间
	 * @return 输出分钟级别时间
	 */
	public static String getDateToMinute(String fullDateStr) {
		if (fullDateStr == null) {
			return null;
		}

		// yyyy-MM-dd HH:mm:ss input is cut to its first 16 characters, yyyy-MM-dd HH:mm. Shorter
		// strings are returned unchanged, and null passes through as null.
		if (fullDateStr.length() >= dateLength) {
			return fullDateStr.substring(0, dateLength);
		}

		return fullDateStr;
	}

	/**
	 * 获取每周的第一天与最后一天
	 * 
	 * @param year
	 *            查询的年份
	 * @return 每周首尾日期的集合
	 */
	public static List<String[]> getWeeksByYear(int year) {
		// The list has getWeekNumOfYear(year) entries, one [Monday, Sunday] pair per week. Each
		// date is formatted MM-dd with no year, so the pair alone does not say which year a date
		// falls in.
		int weeks = getWeekNumOfYear(year);
		List<String[]> result = new ArrayList<String[]>(weeks);

		// Calendar picks the requested weekday within the seven days that start at the week's
		// first day, so with Monday first, SUNDAY is the week's last day.
		int start = Calendar.MONDAY;
		int end = Calendar.SUNDAY;

		for (int i = 1; i <= weeks; i++) {
			String[] tempWeek = { getDateForDayOfWeek(year, i, start),
					getDateForDayOfWeek(year, i, end) };
			result.add(tempWeek);
		}
		return result;
	}

	/**
	 * 计算上周
	 * 
	 * @param year
	 *            年份
	 * @param week
	 *            周序号
	 * @return 返回输入周的前一周
	 */
	public static int[] getLastYearWeek(int year, int week) {
		// Returns {week, year}, week first. Week 1 steps back to the last week of the previous
		// year, e.g. (Y, 1) gives {52 or 53, Y-1}, depending on getWeekNumOfYear(Y-1). Any other
		// week is simply decremented. Weeks below 1 are rejected, but weeks above the year's count
		// are not checked.
		if (week <= 0) {
			throw new IllegalArgumentException("周序号不能小于1！！");
		}
		int[] result = new int[] { week, year };

		if (week == 1) {
			result[1]--;
			result[0] = getWeekNumOfYear(result[1]);
		} else {
			result[0]--;
		}
		return result;
	}

	/**
	 * 计算当年下周
	 * 
	 * @param year
	 *            年份
	 * @param week
	 *            周序号
	 * @return 返回输入周的后一周
	 */
	public static int[] getNextYearWeek(int year, int week) {
		// Only the exact last week rolls over. In a 52-week year, week 52 gives {1, Y+1} and week
		// 51 gives {52, Y}; a week number above the count is just incremented.
		if (week <= 0) {
			throw new IllegalArgumentException("周序号不能小于1！！");
		}
		int[] result = new int[] { week, year };

		int weeks = getWeekNumOfYear(year);
		if (week == weeks) {
			result[1]++;
			result[0] = 1;
		} else {
			result[0]++;
		}
		return result;
	}

	/**
	 * 获取一年的排片周数，以周一为周始
	 * 
	 * @param year
	 *            所求的年份
	 * @return
	 */
	public static int getWeekNumOfYear(int year) {
		return getWeekNumOfYear(year, Calendar.MONDAY);
	}

	/**
	 * 获取一年的排片周数
	 * 
	 * @param year
	 *            所求的年份
	 * @param firstDayOfWeek
	 *            周初位置
	 * @return
	 */
	public static int getWeekNumOfYear(int year, int firstDayOfWeek) {
		// Asks for a day of week 53 and reads the first two characters, the month of the MM-dd
		// result. If it is still 12, the year has a 53rd week inside December; otherwise the
		// lenient calendar rolled into January and the year has 52 weeks. The three-argument
		// overload is used, so weeks stay Monday-first and firstDayOfWeek only picks which day of
		// week 53 is checked.
		int minWeeks = 52;
		int maxWeeks = 53;
		int result = minWeeks;

		int sIndex = 2;
		// 根据第53周的日期判断该年是否有53周
		if (getDateForDayOfWeek(year, maxWeeks, firstDayOfWeek).substring(0, sIndex).equals("12")) {
			result = maxWeeks;

		}
		return result;
	}

	/**
	 * 计算某周内的某天的时间（注意按中国传统以周一为周始）
	 * 
	 * @param year
	 *            所在的年
	 * @param weekOfYear
	 *            所在的周
	 * @param dayOfWeek
	 *            周几？
	 * @return
	 */
	public static String getDateForDayOfWeek(int year, int weekOfYear, int dayOfWeek) {
		return getDateForDayOfWeek(year, weekOfYear, dayOfWeek, Calendar.MONDAY);
	}

	/**
	 * 计算某周内的某天的时间（任意）
	 * 
	 * @param year
	 *            所在的年
	 * @param weekOfYear
	 *            所在的周
	 * @param dayOfWeek
	 *            周几？
	 * @param firstDayOfWeek
	 *            所在周的周始
	 * @return
	 */
	public static String getDateForDayOfWeek(int year, int weekOfYear, int dayOfWeek,
			int firstDayOfWeek) {
		// Week fields are resolved only when getTime runs, so the first-day and minimal-days
		// settings apply even though they are set between the field values. The time of day stays
		// at the current moment.
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(firstDayOfWeek);
		cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		cal.setMinimalDaysInFirstWeek(WEEK_DAYS);

		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.WEEK_OF_YEAR, weekOfYear);

		return formatDateToString(cal.getTime(), DatesUtils.DATE_FORMAT_MD);
	}

	/**
	 * 计算今天是第几周
	 * 
	 * @return
	 */
	public static int getWeeksOfToday() {
		// Uses the default Calendar week rules, which can differ from the Monday-first,
		// seven-minimal-days rules the other week methods set.
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 计算某天是星期几
	 * 
	 * @param datetime
	 *            日期
	 * @throws ParseException
	 *             转换异常
	 */
	public static int getWeekOfDate(String datetime) throws ParseException {
		// The MM-dd pattern carries no year, so the weekday is computed for whatever year the
		// parser fills in. The result uses Calendar numbering, 1 for Sunday through 7 for
		// Saturday.
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setMinimalDaysInFirstWeek(WEEK_DAYS);
		Date date = formatStringToDate(datetime, DATE_FORMAT_MD);
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 计算某天是星期几
	 * 
	 * @param date
	 *            时间
	 * @throws ParseException
	 *             转换异常
	 */
	public static int getWeekOfDate(Date date) throws ParseException {
		// The Monday-first and minimal-days settings do not change DAY_OF_WEEK: it is still 1 for
		// Sunday through 7 for Saturday.
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setMinimalDaysInFirstWeek(WEEK_DAYS);
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 获取某年第n周七天的日期（以周一为周始）
	 * 
	 * @param yearNum
	 *            年
	 * @param weekNum
	 *            周
	 * @return List
	 */
	public static List<String> getWeekDays(int yearNum, int weekNum) {

		return getWeekDays(yearNum, weekNum, Calendar.MONDAY);
	}

	/**
	 * 人性化第n周的时间及星期
	 * 
	 * @param year
	 *            年
	 * @param weekOfYear
	 *            所在的周
	 * @param firstDayOfWeek
	 *            周始
	 * @return List
	 */
	public static List<String> getWeekDays(int year, int weekOfYear, int firstDayOfWeek) {
		// Passes the day numbers firstDayOfWeek through firstDayOfWeek+6, e.g. 2..8 for MONDAY.
		// Values past SATURDAY (7) are left to the calendar's lenient resolution.
		List<String> dates = new ArrayList<String>();
		int dayOfWeek = firstDayOfWeek;
		for (int i = 0; i < WEEK_DAYS; i++) {
			dates.add(getDateForDayOfWeek(year, weekOfYear, dayOfWeek++, firstDayOfWeek));
		}
		return dates;

	}

	/**
	 * 计算两个日期相隔天数
	 * 
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 * @return int 相隔天数
	 * @throws ParseException
	 *             转换异常
	 */
	public static int getDaysBetween(String startDate, String endDate) throws ParseException {
		// Returns 0 when either string is null or empty. Otherwise both are parsed as yyyy-MM-dd,
		// and a malformed string surfaces as a RuntimeException from formatStringToDate.
		int dayGap = 0;
		if (startDate != null && startDate.length() > 0) {
			if (endDate != null && endDate.length() > 0) {
				Date end = formatStringToDate(endDate, DATE_FORMAT_YMD);

				Date start = formatStringToDate(startDate, DATE_FORMAT_YMD);

				dayGap = getDaysBetween(start, end);
			}
		}

		return dayGap;

	}

	/**
	 * 计算两个日期相隔天数
	 * 
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            结束日期
	 * @return int 相隔天数
	 */
	private static int getDaysBetween(Date startDate, Date endDate) {
		// Integer division truncates toward zero, so an end 36 hours after the start gives 1 and
		// one 36 hours before gives -1.
		long dayGap = (endDate.getTime() - startDate.getTime()) / ONE_DAY_MILLS;

		return (int) dayGap;

	}

	/**
	 * 计算两个日期时间相差天数
	 * 
	 * @param startDate
	 *            开始时间
	 * @param endDate
	 *            结束时间
	 * @return int 相差天数
	 */
	public static int getDaysGapOfDates(Date startDate, Date endDate) {
		// Either date null gives 0; otherwise the same truncated millisecond division applies.
		int dayGap = 0;

		if ((startDate != null) && (endDate != null)) {
			dayGap = getDaysBetween(startDate, endDate);
		}

		return dayGap;
	}

	/**
	 * 计算两个时间相差年数
	 * 
	 * @param firstDate
	 *            前时间
	 * @param secondDate
	 *            后时间
	 * @return int 相差年数
	 */
	public static int getYearGapOfDates(Date firstDate, Date secondDate) {
		// Compares calendar years only, so two dates a day apart across New Year give 1, and dates
		// eleven months apart within one year give 0.
		int yearGap = 0;

		if ((firstDate != null) && (secondDate != null)) {
			Calendar helpCalendar = Calendar.getInstance();
			helpCalendar.setTime(firstDate);

			int firstYear = helpCalendar.get(Calendar.YEAR);
			helpCalendar.setTime(secondDate);

			int secondYear = helpCalendar.get(Calendar.YEAR);
			yearGap = secondYear - firstYear;
		}

		return yearGap;
	}

	/**
	 * 计算两个日期时间相差月数
	 * 
	 * @param firstDate
	 *            前日期
	 * @param secondDate
	 *            后日期
	 * @return int 相差月数（按每月30天计算）
	 */
	public static int getMonthGapOfDates(Date firstDate, Date secondDate) {
		int monthGap = 0;

		if ((firstDate != null) && (secondDate != null)) {
			// Months are whole days divided into 30-day blocks: 59 days gives 1 and 60 gives 2,
			// and negative gaps truncate toward zero.
			long temp = (secondDate.getTime() - firstDate.getTime()) / ONE_DAY_MILLS;
			monthGap = (int) (temp / 30);
		}

		return monthGap;
	}

	/**
	 * 人性化当天是否在集合的日期中
	 * 
	 * @param dates
	 *            集合日期
	 * @return boolean 当天是否在集合的日期中
	 */
	public static boolean isContainCurrent(List<String> dates) {
		// Matches today's MM-dd against each entry, so the year is ignored and entries must use
		// the MM-dd form that getWeekDays produces.
		boolean flag = false;
		SimpleDateFormat fmt = new SimpleDateFormat(DATE_FORMAT_MD);
		Date date = new Date();
		String dateStr = fmt.format(date);
		for (int i = 0; i < dates.size(); i++) {
			if (dateStr.equals(dates.get(i))) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 将日期设为当年的第time天
	 * 
	 * @param startDate
	 *            开始时间
	 * @param time
	 *            一年中的第几天
	 * @return String 计算后的日期
	 * @throws ParseException
	 *             转换异常
	 */
	public static String getCalculateDateToString(String startDate, int time)
			throws ParseException {
		// Parses MM-dd, then overwrites the day of the year with time, so only the parser's
		// default year survives from startDate. For example, time 32 yields 02-01. Null or empty
		// input returns null.
		String resultDate = null;
		if (startDate != null && startDate.length() > 0) {
			Date date = formatStringToDate(startDate, DATE_FORMAT_MD);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.set(Calendar.DAY_OF_YEAR, time);
			resultDate = formatDateToString(c.getTime(), DATE_FORMAT_MD);
		}
		return resultDate;

	}

	/**
	 * 获取日期是当年的第几周
	 *
	 * @param date
	 *            日期
	 */
	public static int getWeekNumOfYear(Date date) {
		// Uses the default Calendar week rules; the show_week request and display strings below
		// are built from this number.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 将输入的 整点 字符串切片为 [08:00:00,08:59:59]
	 * 
	 * @param hours
	 *            小时数组
	 * @return
	 */
	public static List<String[]> getTimePointsByHour(int[] hours) {
		// Each slot runs from its hour to one hour before the next entry, wrapping from the last
		// entry to the first. For example, {8, 10, 14} gives [8:00:00, 9:59:59], [10:00:00,
		// 13:59:59] and [14:00:00, 7:59:59]. Hours are not zero-padded.
		List<String[]> hourPoints = new ArrayList<String[]>();
		// 目前将XX:00:00 ---- XX:59:59设置为 整点时间
		final String sbStart = ":00:00";
		final String sbEnd = ":59:59";
		for (int i = 0; i < hours.length; i++) {
			String[] times = new String[] { hours[i] + sbStart,
					(hours[(i + 1 + hours.length) % hours.length] - 1) + sbEnd };
			hourPoints.add(times);
		}

		return hourPoints;
	}

	/**
	 * 获取date+amount
	 * 
	 * @param date
	 * @param amount
	 * @return
	 */
	public static Date addDays(Date date, int amount) {
		return add(date, Calendar.DATE, amount);
	}

	/**
	 * get date
	 * 
	 * @param date
	 * @param calendarField
	 * @param amount
	 * @return
	 */
	public static Date add(Date date, int calendarField, int amount) {
		// Calendar.add carries into larger fields, so adding one DATE to a month's last day gives
		// the next month's first day. A null date is rejected before any calendar work.
		if (date == null) {
			throw new IllegalArgumentException("The date must not be null");
		} else {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.add(calendarField, amount);
			return c.getTime();
		}
	}

	/**
	 * 获取当天的最后时刻
	 *
	 * @return Date
	 */
	public static Date getCurDateWithMaxTime() {

		// Keeps today's date and the current milliseconds; only the hour, minute and second are
		// set, whereas getCurDateWithMinTime also zeroes milliseconds.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);

		return c.getTime();
	}

	/**
	 * 获取当天的最初时刻
	 *
	 * @return Date
	 */
	public static Date getCurDateWithMinTime() {

		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * 将日期格式化为yyyy-MM-dd
	 *
	 * @return
	 */
	public static String getTransferDateFormatStr(Date date) {
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_YMD);
		return displayFormat.format(date);
	}

	/**
	 * 解析yyyy-MM-dd格式的日期，失败时返回当前时间
	 *
	 * @return
	 */
	public static Date decodeTransferDate(String dateStr) {
		// On a ParseException the current moment is returned, which the caller cannot tell apart
		// from a successfully parsed date.
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_YMD);
		Date date = new Date();
		try {
			date = displayFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 获取当前时段的字符串
	 *
	 * @param type
	 * @return
	 */
	public static String getDateNormalStrByType(Date date, String type) {

		// An unknown type returns an empty string, and a null type throws from equals. show_week
		// appends the week number without padding: the four year digits followed by 5, not 05.
		String requestDate = "";
		if (type.equals("show_day")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月dd日");
			requestDate = displayFormat.format(date);
		} else if (type.equals("show_year")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年");
			requestDate = displayFormat.format(date);
		} else if (type.equals("show_month")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月");
			requestDate = displayFormat.format(date);
		} else if (type.equals("show_week")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy");
			requestDate = displayFormat.format(date);
			requestDate += String.valueOf(getWeekNumOfYear(date));
		}

		return requestDate;
	}

	/**
	 * 获取当前时段的字符串
	 *
	 * @param type
	 * @return
	 */
	public static String getDateRequestStrByType(Date date, String type) {

		// Produces the compact forms that requestDateStrToDisplayDateStr reads back: yyyyMMdd,
		// yyyy, yyyyMM, or year digits plus the unpadded week.
		String requestDate = "";
		if (type.equals("show_day")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyyMMdd");
			requestDate = displayFormat.format(date);

		} else if (type.equals("show_year")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy");
			requestDate = displayFormat.format(date);
		} else if (type.equals("show_month")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyyMM");
			requestDate = displayFormat.format(date);
		} else if (type.equals("show_week")) {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy");
			requestDate = displayFormat.format(date);
			requestDate += String.valueOf(getWeekNumOfYear(date));
		}

		return requestDate;
	}

	/**
	 * 根据类型将request时间转换为可将的tv显示时间
	 *
	 * @param requestDate
	 * @return
	 */
	public static String requestDateStrToDisplayDateStr(String requestDate, String type) {
		// show_day turns yyyyMMdd into yyyy-MM-dd, show_month turns yyyyMM into yyyy-MM, and
		// show_year is returned unchanged. show_week splits after four characters into year and
		// week, and needs at least four characters or substring throws. Any other type gives
		// today's yyyy-MM-dd. A failed parse gives today's date in the format already chosen,
		// which is yyyy-MM for show_month.
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_YMD);
		Date displayDate = new Date();
		try {
			if (type.equals("show_day")) {
				SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
				displayFormat = new SimpleDateFormat(DATE_FORMAT_YMD);
				displayDate = requestFormat.parse(requestDate);
				requestDate = displayFormat.format(displayDate);

			} else if (type.equals("show_year")) {
				requestDate = requestDate;
			} else if (type.equals("show_month")) {
				SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMM");
				displayFormat = new SimpleDateFormat("yyyy-MM");
				displayDate = requestFormat.parse(requestDate);
				requestDate = displayFormat.format(displayDate);
			} else if (type.equals("show_week")) {
				requestDate = requestDate.substring(0, 4) + "年"
						+ requestDate.substring(4, requestDate.length()) + "周";
			} else {
				requestDate = displayFormat.format(displayDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			requestDate = displayFormat.format(displayDate);
		}
		return requestDate;
	}

	/**
	 * 将request时间转换为可将的tv显示时间
	 *
	 * @param requestDate
	 * @return
	 */
	public static String requestDateStrToDisplayDateStrWithChinese(String requestDate) {
		// Picks the form by length rather than by type: 8 is yyyyMMdd, 4 a bare year, 6 yyyyMM,
		// and more than 8 the week string. Each result is prefixed with a label for its kind.
		// Lengths 0, 5 and 7 give today's yyyy-MM-dd. A failed parse gives today's date in the
		// format already chosen, which is yyyy-MM for length 6.
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_YMD);
		Date displayDate = new Date();
		String resultStr = "";
		try {
			if (requestDate.length() == 8) {
				SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
				displayFormat = new SimpleDateFormat(DATE_FORMAT_YMD);
				displayDate = requestFormat.parse(requestDate);
				resultStr = "日票房 " + displayFormat.format(displayDate);

			} else if (requestDate.length() == 4) {
				resultStr = "年票房 " + requestDate + "年";
			} else if (requestDate.length() == 6) {
				SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMM");
				displayFormat = new SimpleDateFormat("yyyy-MM");
				displayDate = requestFormat.parse(requestDate);
				resultStr = "月票房 " + displayFormat.format(displayDate);
			} else if (requestDate.length() > 8) {
				// The week picker's "Y&N&d1&d2&week_request": year and week number.
				resultStr = "周票房 " + requestDate.split("&")[0] + "年" + requestDate.split("&")[1] + "周";
			} else {
				resultStr = displayFormat.format(displayDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			resultStr = displayFormat.format(displayDate);
		}
		return resultStr;
	}

	/**
	 * 根据类型将request时间转换为可将的tv显示时间
	 *
	 * @param requestDate
	 * @return
	 */
	public static String requestDateStrToDisplayShortDateStr(String requestDate, String type) {
		// Same branching as requestDateStrToDisplayDateStr, except that show_day yields MM-dd and
		// show_week inserts 第 before the week. Unknown types give today's MM-dd, and a failed
		// show_month parse gives today's yyyy-MM.
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_MD);
		Date displayDate = new Date();
		try {
			if (type.equals("show_day")) {
				SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
				displayFormat = new SimpleDateFormat(DATE_FORMAT_MD);
				displayDate = requestFormat.parse(requestDate);
				requestDate = displayFormat.format(displayDate);
			} else if (type.equals("show_year")) {
				requestDate = requestDate;
			} else if (type.equals("show_month")) {
				SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMM");
				displayFormat = new SimpleDateFormat("yyyy-MM");
				displayDate = requestFormat.parse(requestDate);
				requestDate = displayFormat.format(displayDate);
			} else if (type.equals("show_week")) {
				requestDate = requestDate.substring(0, 4) + "年第"
						+ requestDate.substring(4, requestDate.length()) + "周";
			} else {
				requestDate = displayFormat.format(displayDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			requestDate = displayFormat.format(displayDate);
		}
		return requestDate;
	}

	/**
	 * 获取时间指定的中文，如：周日、周一等
	 *
	 * @param day
	 *            时间
	 * @return
	 */
	public static String getRequestWeekDay(String day) {
		// Parses yyyyMMdd and maps getWeekOfDate's 1 (Sunday) through 7 (Saturday) to Chinese
		// weekday names. A parse failure keeps the 周一 default.
		String weekDayStr = "周一";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			Date date = format.parse(day);
			switch (getWeekOfDate(date)) {
			case 1:
				weekDayStr = "周日";
				break;
			case 2:
				weekDayStr = "周一";
				break;
			case 3:
				weekDayStr = "周二";
				break;
			case 4:
				weekDayStr = "周三";
				break;
			case 5:
				weekDayStr = "周四";
				break;
			case 6:
				weekDayStr = "周五";
				break;
			case 7:
				weekDayStr = "周六";
				break;

			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return weekDayStr;
	}

	/**
	 * 获取时间指定的中文，如：周日、周一等
	 *
	 * @param day
	 *            时间
	 * @return
	 */
	public static String getWeekDay(String day) {
		// Same mapping as getRequestWeekDay, but the input is yyyy-MM-dd; a parse failure again
		// keeps 周一.
		String weekDayStr = "周一";
		try {
			SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_YMD);
			Date date = format.parse(day);
			switch (getWeekOfDate(date)) {
			case 1:
				weekDayStr = "周日";
				break;
			case 2:
				weekDayStr = "周一";
				break;
			case 3:
				weekDayStr = "周二";
				break;
			case 4:
				weekDayStr = "周三";
				break;
			case 5:
				weekDayStr = "周四";
				break;
			case 6:
				weekDayStr = "周五";
				break;
			case 7:
				weekDayStr = "周六";
				break;

			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return weekDayStr;
	}

	/**
	 * 将yyyyMMdd格式的日期转换为MM-dd
	 *
	 * @param requestDate
	 *            日期
	 * @return
	 */
	public static String getMonthDayString(String requestDate) {
		// On a parse failure date still holds new Date(), so today's MM-dd is returned.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_MD);
		Date date = new Date();
		try {
			date = format.parse(requestDate);
			return displayFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return displayFormat.format(date);
		}
	}

	/**
	 * Same as getMonthDayString, but reads yyyy-MM-dd; a failure returns today's MM-dd.
	 */
	public static String getMonthDayStringNormal(String Date1){
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_YMD);
		SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT_MD);
		Date date = new Date();
		try {
			date = format.parse(Date1);
			return displayFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return displayFormat.format(date);
		}
	}

	/**
	 * 获取今天的日期字符串
	 *
	 * @return
	 */
	public static String getTodayStringYMD() {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_YMD);
		Date date = new Date();
		return format.format(date);
	}

	/**
	 * 获取明天的日期字符串
	 *
	 * @return
	 */
	public static String getTomorrowStringYMD() {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_YMD);
		Date date = new Date();
		// Adds exactly ONE_DAY_MILLS to the current instant, then formats the result in the
		// default zone.
		return format.format(new Date(date.getTime() + ONE_DAY_MILLS));
	}

	/**
	 * 获取昨天的日期字符串
	 *
	 * @return
	 */
	public static String getYesterdayStringYMD() {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_YMD);
		Date date = new Date();
		return format.format(new Date(date.getTime() - ONE_DAY_MILLS));
	}

	/**
	 * 获取今天的日期字符串，可不含年份
	 *
	 * @return
	 */
	public static String getTodayStringYMD(boolean noYear) {
		// noYear true gives MM-dd and false gives yyyy-MM-dd; the same switch applies in the two
		// methods below.
		SimpleDateFormat format = new SimpleDateFormat(noYear?DATE_FORMAT_MD:DATE_FORMAT_YMD);
		Date date = new Date();
		return format.format(date);
	}

	/**
	 * 获取明天的日期字符串，可不含年份
	 *
	 * @return
	 */
	public static String getTomorrowStringYMD(boolean noYear) {
		SimpleDateFormat format = new SimpleDateFormat(noYear ? DATE_FORMAT_MD:DATE_FORMAT_YMD);
		Date date = new Date();
		return format.format(new Date(date.getTime() + ONE_DAY_MILLS));
	}

	/**
	 * 获取昨天的日期字符串，可不含年份
	 *
	 * @return
	 */
	public static String getYesterdayStringYMD(boolean noYear) {
		SimpleDateFormat format = new SimpleDateFormat(noYear ? DATE_FORMAT_MD:DATE_FORMAT_YMD);
		Date date = new Date();
		return format.format(new Date(date.getTime() - ONE_DAY_MILLS));
	}

	/**
	 * Buckets the time from the parsed moment to now: under 10 s 刚刚, then seconds, minutes, hours,
	 * days below 7 days, and whole weeks below 28 days (2419200000 ms); anything older is
	 * reformatted as the full timestamp. For example, 90 000 ms gives 1分钟前 and 200 000 000 ms
	 * gives 2天前. A future time makes the gap negative and reads 刚刚, and so does an unparsable
	 * string, because it is measured from a fresh new Date().
	 */
	public static String calDateDistanceFromNow(String dateString) {
		// get the date to be calculated
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_FULL);
		Date startDate = new Date();
		try {
			startDate = simpleDateFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// get now
		Date endDate = new Date();
		if (null == startDate) {
			return null;
		}
		long timeLong = endDate.getTime() - startDate.getTime();
		if (timeLong < 10000L){
			return "刚刚";
		} else if (timeLong < 60000L) {
			return timeLong / 1000L + "秒前";
		} else {
			if (timeLong < 3600000L) {
				return timeLong / 1000L / 60L + "分钟前";
			} else {
				if (timeLong < ONE_DAY_MILLS) {
					return timeLong / 60L / 60L / 1000L + "小时前";
				} else {
					if (timeLong < 604800000L) {
						return timeLong / 1000L / 60L / 60L / 24L + "天前";
					} else {
						if (timeLong < 2419200000L) {
							return timeLong / 1000L / 60L / 60L / 24L / 7L + "周前";
						} else {
							return simpleDateFormat.format(startDate);
						}
					}
				}
			}
		}
	}

	/**
	 * 请假时间显示为日期加上午/下午
	 *
	 * @param which
	 *            0 开始时间（09:00 上午，13:00 下午），1 结束时间（13:00 上午，17:00 下午）
	 * @param time
	 *            "yyyy-MM-dd HH:mm:ss"
	 * @return "yyyy-MM-dd 上午" 或 "yyyy-MM-dd 下午"
	 */
	public static String tellMeAmOrPm(int which, String time) {
		// The hour (0–23) comes from the full timestamp; a malformed string throws a
		// RuntimeException from formatStringToDate. For example, which 0 at 12:30 gives 上午, which
		// 1 at 13:00 gives 上午, and which 1 at 17:00 gives 下午.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(formatStringToDate(time, DATE_FORMAT_FULL));
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// A start at 13:00 opens the afternoon, while an end at 13:00 closes the morning.
		boolean am = which == 0 ? hour < 13 : hour <= 13;
		return String.format("%s %s", formatDateToString(calendar.getTime(), DATE_FORMAT_YMD), am ? "上午" : "下午");
	}
}
