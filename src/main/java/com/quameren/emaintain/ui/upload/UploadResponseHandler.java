/*
 * Turns HTTP callbacks for one upload into status changes on its UploadTask and reports each
 * change to UploadPhotoManager.
 */
package com.quameren.emaintain.ui.upload;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.FileUtils;

import cz.msebera.android.httpclient.Header;

class UploadResponseHandler extends BaseHttpHandler {
	
	final UploadTask task;

	UploadResponseHandler(UploadTask task) {
		this.task = task;
	}
	
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        task.status = UploadTask.Status.SUCCESS;
        
        // The local photo is deleted before listeners hear SUCCESS, so they see the file already
        // gone.
        FileUtils.deleteFile(task.info.getPath());
        UploadPhotoManager.getInstance().notifyListeners(task);
    }

	@Override
	protected void showToast(String message, int duration) {
		// Here the message hook stands for failure: no toast is shown, and the FAILED notice makes
		// the manager queue the upload again.
		task.status = UploadTask.Status.FAILED;
		UploadPhotoManager.getInstance().notifyListeners(task);
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize, int progress) {
		task.status = UploadTask.Status.LOADING;
		task.progress = progress;
		UploadPhotoManager.getInstance().notifyListeners(task);
	}

	@Override
	public void onStart() {
		task.status = UploadTask.Status.START;
		UploadPhotoManager.getInstance().notifyListeners(task);
	}

	@Override
	public void onFinish() {
		task.status = UploadTask.Status.FINISH;
		UploadPhotoManager.getInstance().notifyListeners(task);
	}
	
}
