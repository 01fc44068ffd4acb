/*
 * Reacts to a network result for one journey. On success it deletes the journey's database row and
 * its file directory, then clears the shared uploading flag in JourneyUploadManager and starts the
 * next pending upload. On error it only clears the flag.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.a;

import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.net.ResultSubscriber;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.FileUtil;

/**
 * 处理删除上传数据任务
 */
class DeleteUploadedSubscriber extends ResultSubscriber<Object> {
	final JourneyUploadTask uploader;
	final String journeyId;

	DeleteUploadedSubscriber(JourneyUploadTask uploader, String journeyId) {
		this.uploader = uploader;
		this.journeyId = journeyId;
	}

	@Override
	public void onNext(Object journey) {
		//删除已上传的行程信息
		CstService.getServiceInstance().getCore().getJourneyDao().deleteByKey(journeyId);
		//删除已上传的文件
		if (uploader.journeyType == 0) {
			// Journey type 0 keeps its files under ficjourney; any other type uses realjourney.
			FileUtil.delete(CstService.getServiceInstance().getExternalFilesDir("ficjourney/" + journeyId));
		} else {
			FileUtil.delete(CstService.getServiceInstance().getExternalFilesDir("realjourney/" + journeyId));
		}
		// 数据删除完成后，将标志位置为false，并启动下一轮行程数据上传
		JourneyUploadManager.uploading = false;
		JourneyUploadManager.uploadPendingJourneys();
	}

	@Override
	public void onError(RxHttpException e) {
		// The next pending journey is not started here. Nothing is retried until some other
		// caller, such as the wifi handler in DeviceStateProvider, calls uploadPendingJourneys
		// again.
		JourneyUploadManager.uploading = false;
	}
}
