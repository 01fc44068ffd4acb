/*
 * Stores each newly constructed service in a static field for use by SDK code, and passes manual
 * journey start and stop requests to the core controller's journey logger.
 */
package com.quameren.daq.sdk.service;

import com.quameren.daq.flosdk.enums.JourneyStartStopType;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;

public class CstServiceImpl extends CoreService {

	protected static CstServiceImpl instance;

	public CstServiceImpl() {
		super();
		Logger2.debug("CoreService", "构造函数");
		CstServiceImpl.instance = this;
	}

	public void startLogging() {
		getCore().getJourneyLogger().startManually();
	}

	public void stopLogging(JourneyStartStopType type) {
		DebugLog.log("手动关闭行程");
		getCore().getJourneyLogger().stopJourney(type);
	}
}
