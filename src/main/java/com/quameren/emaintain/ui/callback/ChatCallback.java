package com.quameren.emaintain.ui.callback;

/**
 * Asks the host to load its messages again; no payload.
 */
public interface ChatCallback {
	public void loadMessages();
}
