package com.quameren.emaintain.ui.callback;

/**
 * Completion signal with no payload; the caller learns only that the work ended.
 */
public interface ChatCallback {
	public void onComplete();
}
