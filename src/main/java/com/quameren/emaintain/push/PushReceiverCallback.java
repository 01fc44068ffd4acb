/*
 * Upload handler for the push client id; it keeps the creating receiver and overrides no
 * BaseHttpHandler method.
 */
package com.quameren.emaintain.push;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

class PushReceiverCallback extends BaseHttpHandler {

	final GetUIPushReceiver receiver;

	PushReceiverCallback(GetUIPushReceiver receiver) {
		this.receiver = receiver;
	}
}
