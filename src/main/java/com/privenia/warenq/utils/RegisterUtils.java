/*
 * Translates a form's option labels between their display strings and small integer codes, with
 * one method pair per field, plus a one-way lookup from sort codes to sort labels. The
 * string-to-code methods compare with equals, so a null argument throws NullPointerException. Any
 * label they do not match falls through to 0, which is the same code as the first option. The
 * code-to-string methods return an empty string for any code outside their switch.
 */
package com.privenia.warenq.utils;

public class RegisterUtils {

	/**
	 * 消费情况转换成码
	 */
	public static int spending(String spending) {
		// Codes run from 0 to 6 in list order, so "301-500" gives 4, while an unlisted label such
		// as "301-400" gives 0.
		int i = 0;
		if (spending.equals("0-100")) {
			i = 0;
		} else if (spending.equals("101-150")) {
			i = 1;
		} else if (spending.equals("151-200")) {
			i = 2;
		} else if (spending.equals("201-300")) {
			i = 3;
		} else if (spending.equals("301-500")) {
			i = 4;
		} else if (spending.equals("501-1000")) {
			i = 5;
		} else if (spending.equals("1000+")) {
			i = 6;
		}
		return i;
	}

	/**
	 * 信用等级
	 */
	public static int getCreditLevel(String credit_ran) {
		// The ten labels map to 0 through 9, and the int overload below reverses this: "1钻" gives
		// 4, and getCreditLevel(4) gives back "1钻".
		int i = 0;
		if (credit_ran.equals("2心")) {
			i = 0;
		} else if (credit_ran.equals("3心")) {
			i = 1;
		} else if (credit_ran.equals("4心")) {
			i = 2;
		} else if (credit_ran.equals("5心")) {
			i = 3;
		} else if (credit_ran.equals("1钻")) {
			i = 4;
		} else if (credit_ran.equals("2钻")) {
			i = 5;
		} else if (credit_ran.equals("3钻")) {
			i = 6;
		} else if (credit_ran.equals("4钻")) {
			i = 7;
		} else if (credit_ran.equals("5钻")) {
			i = 8;
		} else if (credit_ran.equals("冠级")) {
			i = 9;
		}
		return i;
	}

	/**
	 * 淘气值
	 */
	public static int getTaoqiValue(String naugh) {
		// The three labels map to 0, 1 and 2, the inverse of the int overload below.
		int i = 0;
		if (naugh.equals("500-600")) {
			i = 0;
		} else if (naugh.equals("600-1000")) {
			i = 1;
		} else if (naugh.equals("1000以上")) {
			i = 2;
		}
		return i;
	}

	/**
	 * 开通花呗
	 */
	public static int getEnableHuaBei(String ishuaBei) {
		// Only the exact label "开通" gives 1; any other string, including "未开通", gives 0.
		int i = 0;
		if (ishuaBei.equals("未开通")) {
			i = 0;
		} else if (ishuaBei.equals("开通")) {
			i = 1;
		}
		return i;
	}

	/**
	 * 年龄段
	 */
	public static int getAgeSpan(String ageCode) {
		int i = 0;
		if (ageCode.equals("18-25")) {
			i = 0;
		} else if (ageCode.equals("26-30")) {
			i = 1;
		} else if (ageCode.equals("31-35")) {
			i = 2;
		} else if (ageCode.equals("36-40")) {
			i = 3;
		} else if (ageCode.equals("41-50")) {
			i = 4;
		} else if (ageCode.equals("51及以上")) {
			i = 5;
		}
		return i;
	}

	/**
	 * 年龄段
	 */
	public static String getAgeSpan(int age) {
		// Inverse of the string overload above: codes 0 to 5 give the age labels, so 2 gives
		// "31-35" and 6 gives "".
		String code = "";
		switch (age) {
			case 0:
				code = "18-25";
				break;
			case 1:
				code = "26-30";
				break;
			case 2:
				code = "31-35";
				break;
			case 3:
				code = "36-40";
				break;
			case 4:
				code = "41-50";
				break;
			case 5:
				code = "51及以上";
				break;
			default:
				break;
		}
		return code;
	}

	/**
	 * 信用等级
	 */
	public static String getCreditLevel(int credit) {
		String code = "";
		switch (credit) {
			case 0:
				code = "2心";
				break;
			case 1:
				code = "3心";
				break;
			case 2:
				code = "4心";
				break;
			case 3:
				code = "5心";
				break;
			case 4:
				code = "1钻";
				break;
			case 5:
				code = "2钻";
				break;
			case 6:
				code = "3钻";
				break;
			case 7:
				code = "4钻";
				break;
			case 8:
				code = "5钻";
				break;
			case 9:
				code = "冠级";
				break;
			default:
				break;
		}
		return code;
	}

	/**
	 * 排序方式
	 */
	public static String getSortBy(int sort){
		// Codes 0 to 4 map to the five sort labels; -1 or 5 return an empty string.
		String code="";
		switch (sort) {
			case 0:
				code = "综合";
				break;
			case 1:
				code = "销量";
				break;
			case 2:
				code = "信用";
				break;
			case 3:
				code = "价格从低到高";
				break;
			case 4:
				code = "价格从高到低";
				break;
			default:
				break;
		}
		return code;
	}
	
	/**
	 * 淘气值
	 */
	public static String getTaoqiValue(int naugh) {
		String code = "";
		switch (naugh) {
			case 0:
				code = "500-600";
				break;
			case 1:
				code = "600-1000";
				break;
			case 2:
				code = "1000以上";
				break;
			default:
				break;
		}
		return code;
	}

}
