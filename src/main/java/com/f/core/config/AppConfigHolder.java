package com.f.core.config;

import com.f.core.CoreSession;

/**
 * This holder is used to store the runtime {@link CoreSession} object.
 * 
 */
public final class AppConfigHolder {

	private CoreSession config;

	/**
	 * Keeps the given session as is; null is accepted.
	 */
	public AppConfigHolder(final CoreSession config) {
		this.config = config;
	}

}
