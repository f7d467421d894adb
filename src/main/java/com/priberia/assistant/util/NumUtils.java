/*
 * Number helpers for display: BigDecimal division rounded half-up to two places, revenue in
 * millions, a signed revenue change tagged with a color resource id, price in hundredths,
 * percentages, a salted MD5 hex digest and a mobile-number check. getOffsetString feeds
 * getOffsetOfString's difference into getDisplayBoxOfficeRevenue, which uses getPointTwoOfString.
 */
package com.priberia.assistant.util;

import android.text.TextUtils;

import com.priberia.assistant.core.Common;
import com.ralvivia.hxdymobile.R;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumUtils {

	/**
	 * 对字符串保留两位小数
	 * @param str
	 * @param divisor
	 * @return
	 */
	public static String getPoint2doubleOfString(String str, String divisor){
		// Gives grouped two-decimal output: "1234567" with divisor "1000" becomes 1234.57, printed
		// "1,234.57"; a null divisor skips the division.
		NumberFormat nf = new DecimalFormat("###,###,###,##0.00");
		BigDecimal temp = new BigDecimal(str);
		if (divisor != null)
			temp = temp.divide(new BigDecimal(divisor), 2, BigDecimal.ROUND_HALF_UP);

		return nf.format(temp.doubleValue());
	}

	/**
	 * 对字符串保留两位小数
	 * @param str
	 * @param divisor
	 * @return
	 */
	public static float getPointTwoOfString(String str, String divisor){
		BigDecimal temp = new BigDecimal(str);
		if (divisor != null) {
			temp = temp.divide(new BigDecimal(divisor), 2, BigDecimal.ROUND_HALF_UP);
		}
		return temp.floatValue();
	}

	public static boolean isNumeric(String str){
		// The star also matches an empty string, so "" counts as numeric; signs and decimal points
		// do not.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);

		return isNum.matches();
	}

	/**
	 * 获得格式化的票房数值
	 * @param revenue
	 * @return
	 */
	public static String getDisplayBoxOfficeRevenue(String revenue){
		if (TextUtils.isEmpty(revenue)) {
			return "-";
		} else {
			// Revenue is shown in millions: "12345678" gives 12.35 and the text "12.35".
			return String.valueOf(getPointTwoOfString(revenue, "1000000"));
		}
	}

	/**
	 * 获得格式化的票房价格数值
	 * @param price
	 * @return
	 */
	public static String getDisplayPrice(String price){
		// Integer division drops the remainder, so "250" gives "2"; a non-integer string throws
		// NumberFormatException.
		return String.valueOf(Integer.valueOf(price) / 100);
	}

	/**
	 * 获得比例字符串
	 * @param per
	 * @param total
	 * @return
	 */
	public static String getDisplayPercent(String per, String total){
		// For per "1" and total "3", the ratio rounds to 0.33, giving "33".
		return String.valueOf((int)(100 * getPointZeroOfString(per, total)));
	}

	/**
	 * 保留两位小数
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static float getPointZeroOfString(String str1, String str2) {
		BigDecimal temp = new BigDecimal(str1);
		if (str2 != null)
			temp = temp.divide(new BigDecimal(str2), 2, BigDecimal.ROUND_HALF_UP);

		return temp.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static float getOffsetOfString(String str1, String str2){
		float result = 0f;

		// If either side is empty, the result is 0 instead of a parse error.
		if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
			BigDecimal temp1 = new BigDecimal(str1);
			BigDecimal temp2 = new BigDecimal(str2);

			result = temp1.subtract(temp2).floatValue();
		}

		return result;
	}

	/**
	 * 将两个指定的数字用字符串的形式相减
	 * 返回格式为 "数值:资源id"
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static String getOffsetString(String str1, String str2){
		String result;

		if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)){
			result = "0:" + R.color.box_office_same;
		} else {
			float num = getOffsetOfString(str1, str2);
			if (num > 0f) {
				// A positive change gets a "+" prefix, and a negative one keeps its own minus
				// sign; "3000000" minus "1000000" gives "+2.0", then ':' and the up-color id.
				result = "+" + getDisplayBoxOfficeRevenue(String.valueOf(num)) + ":" + R.color.box_office_up;
			} else if (num < 0f){
				result = getDisplayBoxOfficeRevenue(String.valueOf(num)) + ":" + R.color.box_office_down;
			} else {
				result = "0:" + R.color.box_office_same;
			}
		}

		return result;
	}

	/**
	 * 字符串的MD5加密
	 * @param str
	 * @return
	 */
	public static String md5(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");

			String slat = "SALT_HERESALT_HERESALT_HERESALT_HERESALT_HERESALT_HERESALT_HERESALT_HERESALT_HERESALT_HERESALT_HERE";

			// Hashes the input followed by the slice of slat between the two Common bounds, using
			// the platform default charset for the bytes.
			byte[] bs = md5.digest(String.format("%s%s", str, slat.substring(Common.ME_INFO_UID_START, Common.ME_INFO_UID_END)).getBytes());
			String hexValue = "";
			for (byte b : bs) {
				int value = b & 0xFF;
				// Each byte is padded to two hex digits, so the 16-byte digest always yields 32
				// characters.
				if (value < 16) {
					hexValue += "0";
				}
				hexValue += Integer.toHexString(value);
			}
			return hexValue;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 判断手机号码是否合法
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNO(String mobiles) {
		// Accepts 11 digits: a three-digit prefix from the listed groups followed by exactly eight
		// digits; empty input is false.
		String telRegex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";

		return TextUtils.isEmpty(mobiles) ? false : mobiles.matches(telRegex);
	}
}
