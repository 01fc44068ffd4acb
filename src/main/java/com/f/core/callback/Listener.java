package com.f.core.callback;

/**
 * A listener with a single no-argument callback.
 */
public interface Listener {

	/**
	 * When called on a CallbackProvider proxy, this reaches every registered listener.
	 */
	void onEvent();

}
