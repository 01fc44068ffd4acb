/*
 * On any broadcast it receives, runs AppInitializer.onAppReady and then starts the widget service
 * only when IAppWidgetProvider reports at least one widget.
 */
package com.quameren.emaintain.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.ui.widget.IAppWidgetProvider;
import com.quameren.emaintain.utils.LogUtil;

public class BootReceiver extends BroadcastReceiver {
	

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.error( "BootReceiver", "++++++startPushMsgService++++++");
		AppInitializer.onAppReady(context);
		
		int count = IAppWidgetProvider.getAppWidgetCount(context);
		if (count > 0)
			IAppWidgetProvider.startWidgetService(context);
	}

}
