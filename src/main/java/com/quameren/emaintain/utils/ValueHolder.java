/*
 * A mutable holder whose value starts null and is read and written directly.
 */
package com.quameren.emaintain.utils;

/**
 * One value posted on the EventBus (the phone brand key that SelectPhoneDialogFragment picks).
 */
public class ValueHolder {

	public String value;
}
