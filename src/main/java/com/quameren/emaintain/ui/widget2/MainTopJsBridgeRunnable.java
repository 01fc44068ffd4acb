/*
 * A Runnable posted to the main thread when page script calls the bridge's refresh; it holds the
 * bridge that posted it.
 */
package com.quameren.emaintain.ui.widget2;

class MainTopJsBridgeRunnable implements Runnable{
	final MainTopBusinessView.MainTopJsBridge bridge;
	MainTopJsBridgeRunnable(MainTopBusinessView.MainTopJsBridge bridge){
		this.bridge=bridge;
	}
	@Override
	public void run() {
	}

}
