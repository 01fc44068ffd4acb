/*
 * Handles the server's verification reply for an uploaded journey. The reply lists the missing
 * indices as comma-separated strings for four kinds of data: gps, gsensor, device state and cell.
 * If all four are empty, the journey row and directory are deleted and the upload chain continues.
 * Otherwise the journey is either retried whole, or its failure count is raised and the lost
 * indices are handed to the uploader's per-kind records for a repair pass. On error it only clears
 * the uploading flag.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.a;

import android.text.TextUtils;

import com.quameren.daq.sdk.db.Journey;
import com.quameren.daq.sdk.entity.responsebean.RespUploadVerifyBean;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.net.ResultSubscriber;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.storage.PartDataStore;
import com.quameren.daq.sdk.util.FileUtil;
import com.quameren.daq.sdk.util.Logger2;

import java.util.ArrayList;

/**
 * 行程上传结果校验
 */
class VerifyUploadSubscriber extends ResultSubscriber {
	final JourneyUploadTask uploader;
	final String tempKey;

	VerifyUploadSubscriber(final JourneyUploadTask uploader, String tempKey) {
		this.uploader = uploader;
		this.tempKey = tempKey;
	}

	@Override
	public void onNext(Object responseBean) {
		// The result is assumed to be a RespUploadVerifyBean; any other type throws
		// ClassCastException.
		handleVerifyResult((RespUploadVerifyBean) responseBean);
	}

	@Override
	public void onError(RxHttpException e) {
		JourneyUploadManager.uploading = false;
	}

	/**
	 * 处理行程校验结果
	 *
	 * @param uploadVerifyBean
	 */
	public void handleVerifyResult(RespUploadVerifyBean uploadVerifyBean) {
		Logger2.debug("gpsLost", uploadVerifyBean.gpsLost);
		Logger2.debug("gsensorLost", uploadVerifyBean.gsensorLost);
		Logger2.debug("deviceStateLost", uploadVerifyBean.deviceStateLost);
		Logger2.debug("deviceStateLost", uploadVerifyBean.deviceStateLost);

		PartDataStore.appendUploadLog(uploader.journeyId,"失败文件:gps-" + uploadVerifyBean.gpsLost + ";gsensor-" + uploadVerifyBean.gsensorLost + ";devicestate-" + uploadVerifyBean.deviceStateLost + "\r\n");
		//校验结果：丢失序号都为空，表示校验通过
		if (uploadVerifyBean.gpsLost.length() == 0 && uploadVerifyBean.gsensorLost.length() == 0 &&
				uploadVerifyBean.deviceStateLost.length() == 0 && uploadVerifyBean.cellLost.length() == 0) {
			//删除已成功上传的行程
			uploader.journeyDao.deleteByKey(uploader.journeyId);
			// The directory is chosen the same way as in DeleteUploadedSubscriber: journey type 0
			// uses ficjourney, any other type uses realjourney.
			if (uploader.journeyType == 0) {
				FileUtil.delete(CstService.getServiceInstance().getExternalFilesDir("ficjourney/" + uploader.journeyId));
			} else {
				FileUtil.delete(CstService.getServiceInstance().getExternalFilesDir("realjourney/" + uploader.journeyId));
			}

			// 数据删除完成后，将标志位置为false，并启动下一轮行程数据上传
			JourneyUploadManager.uploading = false;
			JourneyUploadManager.uploadPendingJourneys();
		} else {
			// The row is reloaded so the failure count is the stored value, not the one seen at
			// dispatch.
			Journey journey = uploader.journeyDao.load(uploader.journeyId);
			// Trace of the counts: a first failed verify with count 0 stores 1; a second with
			// count 1 stores 2; a third, with count 2, calls retryUpload.
			if (journey.getFailureCount() > 1) {//失败次数超过一次时重新上传该行程
				uploader.retryUpload(uploader.journeyId, tempKey, uploader.contextId);
			} else {//补传失败文件并重新校验
				// The header number is count + 2, so a stored count of 0 labels this the second
				// upload.
				PartDataStore.appendUploadLog(uploader.journeyId,"--------------------第" + (journey.getFailureCount() + 2) + "次上传--------------------\r\n");
				//增加failCount字段,以下代码开始下一次的补传：
				journey.setFailureCount(journey.getFailureCount() + 1);
				//更新该条记录的failCount字段
				uploader.journeyDao.update(journey);

				//将失败序号进行规整后进行下一次补传
				ArrayList<Integer> gpsIndices = new ArrayList<>();
				ArrayList<Integer> gsensorIndices = new ArrayList<>();
				ArrayList<Integer> deviceStateIndices = new ArrayList<>();
				ArrayList<Integer> cellIndices = new ArrayList<>();
				// For example, "3,7,12" becomes [3, 7, 12]. A token with spaces or non-digits
				// makes parseInt throw NumberFormatException. An empty string still passes an
				// empty list to the record.
				if (!TextUtils.isEmpty(uploadVerifyBean.gpsLost)) {
					String[] gpsIndexArray = uploadVerifyBean.gpsLost.split(",");
					for (int i = 0; i < gpsIndexArray.length; i++) {
						gpsIndices.add(Integer.parseInt(gpsIndexArray[i]));
					}
				}
				uploader.gpsLostRecord.setLostIndices(gpsIndices);

				if (!TextUtils.isEmpty(uploadVerifyBean.gsensorLost)) {
					String[] gsensorIndexArray = uploadVerifyBean.gsensorLost.split(",");
					Logger2.debug("gsensorLost", gsensorIndexArray.length + "");
					for (int i = 0; i < gsensorIndexArray.length; i++) {
						gsensorIndices.add(Integer.parseInt(gsensorIndexArray[i]));
					}
				}
				uploader.gsensorLostRecord.setLostIndices(gsensorIndices);

				if (!TextUtils.isEmpty(uploadVerifyBean.deviceStateLost)) {
					String[] deviceStateIndexArray = uploadVerifyBean.deviceStateLost.split(",");
					Logger2.debug("deviceStateLost", deviceStateIndexArray.length + "");
					for (int i = 0; i < deviceStateIndexArray.length; i++) {
						deviceStateIndices.add(Integer.parseInt(deviceStateIndexArray[i]));
					}
				}
				uploader.deviceStateLostRecord.setLostIndices(deviceStateIndices);
				if (!TextUtils.isEmpty(uploadVerifyBean.cellLost)) {
					String[] cellLostArray = uploadVerifyBean.cellLost.split(",");
					Logger2.debug("cellLost", cellLostArray.length + "");
					for (int i = 0; i < cellLostArray.length; i++) {
						cellIndices.add(Integer.parseInt(cellLostArray[i]));
					}
				}
				// All four lists are assigned before the repair pass below is started.
				uploader.cellLostRecord.setLostIndices(cellIndices);
				//发起补传
				uploader.gpsLostRecord.reupload(tempKey);
			}
		}
	}
}
