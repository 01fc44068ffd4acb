/*
 * Returns the text between the braces of the first item that starts with statecode={ and ends with
 * a brace; for statecode={0} this is substring(11, 12), which is 0.
 */
package com.quameren.emaintain.pay.util;

/**
 * 百度钱包支付结果："statecode={0};order_no={...};notify={...}"，statecode 0为成功，1处理中，2取消，
 * 3不支持该支付方式，4登录状态无效
 */
public class PayResultParser {

	/**
	 * 取出statecode的值；结果里没有statecode时抛出IllegalArgumentException
	 */
	public static String getResultStatus(String payDesc) {
		String prefix = "statecode={";
		for (String item : payDesc.split(";")) {
			if (item.startsWith(prefix) && item.endsWith("}")) {
				return item.substring(prefix.length(), item.length() - 1);
			}
		}
		throw new IllegalArgumentException("no statecode in pay result: " + payDesc);
	}
}
