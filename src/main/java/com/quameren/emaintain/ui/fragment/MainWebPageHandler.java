/*
 * Hides the home page's top item when it receives a message whose what is 0; no other what value
 * has a case.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Handler;
import android.os.Message;

class MainWebPageHandler extends Handler {
	final MainWebPageFragment fragment;
	MainWebPageHandler(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
			case 0:
				fragment.hideTopItem();
				break;
		}
	}
}
