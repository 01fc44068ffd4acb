/*
 * Static helpers that move focus into an input, show or hide the soft keyboard, and cap input
 * length.
 */
package com.quameren.emaintain.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框和软键盘
 */
public final class InputUtils {

	private InputUtils() {
	}

	/** 输入框获得焦点并弹出软键盘 */
	public static void showSoftInput(Context context, View view) {
		// The input method shows the keyboard for the focused view, so focus is taken first.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/** 收起软键盘 */
	public static void hideSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs only the window token, so any view attached to the same window will do.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** 限制输入的最大长度 */
	public static void setMaxLength(EditText edit, int maxLength) {
		// This replaces every filter already on the field rather than adding one.
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	/** 输入框获得焦点，光标移到文字末尾 */
	public static void requestInputFocus(EditText edit) {
		edit.requestFocus();
		// Putting the selection at the text length places the cursor after the last character.
		edit.setSelection(edit.getText().length());
	}
}
