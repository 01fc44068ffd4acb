/*
 * Wraps one UploadPhotoInfo as a pool job whose run only posts an UploadTaskRunnable through
 * MainThreadHelper, so the upload call itself happens on that posted thread. Its status and
 * progress are written by its own UploadResponseHandler as HTTP callbacks arrive.
 */
package com.quameren.emaintain.ui.upload;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;

public class UploadTask implements Runnable {
    Status status;
    int progress;
    
    /**
     * Each task owns its handler, built with this task so callbacks update this status and
     * progress.
     */
    private BaseHttpHandler responseHandler = new UploadResponseHandler(this);

    UploadPhotoInfo info;

    public UploadTask(UploadPhotoInfo info) {
        this.info = info;
    }

    public void run() {
        MainThreadHelper.post(new UploadTaskRunnable(this));
    }

    /**
     * Without a network nothing is sent and no callback fires, so status stays as it was, null for
     * a new task.
     */
    public void upload() {
        if(NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance())) {
            ApiClient.SINGLETON.uploadPhoto(info.getUrl(), info.getPath(), responseHandler);
        }
    }

    public UploadPhotoInfo getInfo() {
        return info;
    }

    public void setInfo(UploadPhotoInfo info) {
        this.info = info;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
    
    /**
     * Hashing delegates to info, so a task hashes like its UploadPhotoInfo. Two tasks are equal
     * when their infos are, so a new task for an info finds the queued one.
     */
    public int hashCode() {
        return info.hashCode();
    }
    
    public boolean equals(Object obj) {
        return obj instanceof UploadTask && info.equals(((UploadTask) obj).info);
    }
    
    public enum Status {
        START,
        LOADING,
        SUCCESS,
        FAILED,
        FINISH
    }

}
