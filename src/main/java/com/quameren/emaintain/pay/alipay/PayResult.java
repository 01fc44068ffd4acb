/*
 * Splits the raw Alipay pay string on semicolons and keeps the brace contents of resultStatus,
 * result and memo; items with any other key are skipped.
 */
package com.quameren.emaintain.pay.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：pay返回的 "resultStatus={9000};memo={...};result={...}" 拆成各项
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		// Null or empty input leaves all three fields null, so getResultStatus returns null and
		// toString prints null for each field.
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String item : rawResult.split(";")) {
			// resultStatus must be tested before result, because startsWith("result") also matches
			// it.
			if (item.startsWith("resultStatus")) {
				resultStatus = getValue(item, "resultStatus");
			} else if (item.startsWith("result")) {
				result = getValue(item, "result");
			} else if (item.startsWith("memo")) {
				memo = getValue(item, "memo");
			}
		}
	}

	/**
	 * 取 key={value} 中花括号里的值
	 */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		int end = content.lastIndexOf("}");
		// For example, resultStatus={9000} puts the prefix end at 14 and the last brace at 18,
		// which gives 9000; a missing prefix or a missing closing brace gives an empty string.
		if (start < 0 || end < start + prefix.length()) {
			return "";
		}
		return content.substring(start + prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
