/*
 * Uploads stored journeys one at a time, gated by three static flags that other classes read and
 * write. uploadPendingJourneys takes the first stored journey and sets uploading before
 * dispatching to one of three JourneyUploadTask entry points. The subscribers that handle each
 * result clear the flag and call back in, so journeys are sent in a chain until none remain.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.a;

import com.quameren.daq.sdk.db.Journey;
import com.quameren.daq.sdk.interfaces.CstJourneyLogApi;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.FileUtil;
import com.quameren.daq.sdk.util.PreferenceUtil;

import java.util.List;

/**
 * 行程上传管理类
 */
public class JourneyUploadManager {
	public static boolean uploadEnabled = true;
	public static boolean wifiConnected = true;    //手机是否连接wifi
	public static boolean uploading = false;    //是否正在上传数据

	/**
	 * 尝试上传待上传的行程数据
	 */
	public static void uploadPendingJourneys() {
		// Because of the OR, a true uploadEnabled lets uploads run whatever the wifi state is.
		// Calls made while an upload is in flight return at once.
		if (!uploading && (uploadEnabled || wifiConnected)) {
			List<Journey> pendingJourneys = CstService.getServiceInstance().getCore().getJourneyDao().loadAll();
			if (pendingJourneys != null && pendingJourneys.size() > 0) {
				//挑出第一条行程进行上传，正在记录中的行程除外
				Journey journey = pendingJourneys.get(0);
				// If the first stored journey is the one still being logged, nothing is uploaded
				// this round, and later journeys are not tried either.
				if (CstJourneyLogApi.isLogging() && journey.getJourneyId().equals(CstJourneyLogApi.getCurrentjourneyId())) {
				} else {
					// The context id comes from preferences, with "-1" used when none was saved.
					String contextId = PreferenceUtil.getString(CstService.getServiceInstance(), "context_id", "-1");
					// The flag is set before the task starts, so any call made meanwhile does
					// nothing.
					uploading = true;

					// A failure count of 0 or 1 takes the normal path; 2 or more retries the whole
					// journey. Status 0 means a fresh upload over the journey's time span; any
					// other status resumes with the stored temp key.
					if (journey.getFailureCount() > 1) {
						new JourneyUploadTask().retryUpload(journey.getJourneyId(), journey.getTempKey(), contextId);
					} else {
						if (journey.getStatus() == 0) {
							long startTime = journey.getStartTime();
							long endTime = journey.getEndTime();
							new JourneyUploadTask(
									journey.getJourneyId(),
									journey.getGpsCount(),
									journey.getGsensorCount(),
									journey.getDeviceStateCount(),
									journey.getCellInfoCount(),
									journey.getJourneyType(),
									contextId).upload(startTime, endTime);
						} else {
							new JourneyUploadTask(journey.getJourneyId(), contextId, journey.getJourneyType()).resumeUpload(journey.getTempKey());
						}
					}
				}
			} else {
				//没有待上传的行程时清理行程文件目录
				FileUtil.delete(CstService.getServiceInstance().getExternalFilesDir("realjourney"));
			}
		}
	}
}
