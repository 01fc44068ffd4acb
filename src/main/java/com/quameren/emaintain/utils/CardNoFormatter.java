/*
 * Formats an entered number by first stripping all whitespace and then grouping it in fours for
 * display.
 */
package com.quameren.emaintain.utils;

/**
 * 卡号、手机号的显示格式：每四位之间加一个空格
 */
public final class CardNoFormatter {

	private CardNoFormatter() {
	}

	/** 每四位之间加一个空格 */
	public static String format(CharSequence cardNo) {
		String digits = unformat(cardNo);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(digits.charAt(i));
		}
		return sb.toString();
	}

	/** 去掉格式中的空格 */
	public static String unformat(CharSequence cardNo) {
		// null gives an empty string, and tabs and newlines are removed as well as spaces.
		return cardNo == null ? "" : cardNo.toString().replaceAll("\\s", "");
	}
}
