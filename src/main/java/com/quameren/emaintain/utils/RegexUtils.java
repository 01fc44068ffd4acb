/*
 * Whole-input regex check; null input gives false instead of an exception.
 */
package com.quameren.emaintain.utils;

import java.util.regex.Pattern;

/**
 * 正则匹配
 */
public class RegexUtils {

	public static boolean matches(String input, String regex) {
		return input != null && Pattern.matches(regex, input);
	}
}
