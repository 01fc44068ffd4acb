/*
 * Wraps the given text in a new Spannable with no spans added, so chat text is shown exactly as
 * received.
 */
package com.quameren.emaintain.easemobchat;

import android.content.Context;
import android.text.Spannable;

/**
 * 聊天文字的表情转换。应用没有表情图片，文字按原样显示。
 */
public class SmileUtils {

	public static Spannable getSmiledText(Context context, CharSequence text) {
		return Spannable.Factory.getInstance().newSpannable(text);
	}
}
