/*
 * Receives a parsed result as an Object, which the caller casts to the type it asked for.
 */
package com.quameren.emaintain.logic.base;

/**
 * 已解析结果的回调：成功时给出解析后的数据，失败时给出提示
 */
public interface ResultCallback {

	void onSuccess(Object data);

	void onError(String message);
}
