/*
 * Runs photo uploads that arrive as start intents from UploadPhotoManager: an add action queues an
 * UploadTask on a thread pool, and a remove action takes the matching task out of the queue.
 * ensureExecutor rebuilds the pool on demand, so addUpload works even after the pool was shut
 * down.
 */
package com.quameren.emaintain.ui.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quameren.emaintain.utils.LogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PhotoUploadService extends Service {
    private static final String TAG = PhotoUploadService.class.getSimpleName();
    public static final int MAX_THREADS = 2;

    public final static String EXTRA_UPLOAD_PHOTO = "UploadPhoto";
    public final static String ACTION_ADD_UPLOAD = "add_upload";
    public final static String ACTION_REMOVE_UPLOAD = "remove_upload";

    private ThreadPoolExecutor executor;
    
    @Override
    public void onCreate() {
    	super.onCreate();
        LogUtil.info(TAG, "--===>onCreate");
        ensureExecutor();
    }

	public void ensureExecutor() {
		if (this.executor == null || this.executor.isShutdown()) {
			// Zero core threads and no keep-alive let idle workers end at once; the unbounded
			// queue holds every waiting task in submission order.
			this.executor = new ThreadPoolExecutor(0, MAX_THREADS, 0L, 
					TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());  
		}
    }
    
	@Override
    public IBinder onBind(Intent intent) {
		LogUtil.info(TAG, "--===>onBind");
		return null;
    }

	public void addUpload(UploadPhotoInfo info) {
		this.ensureExecutor();
		this.executor.execute(new UploadTask(info));
	}

	public void removeUpload(UploadPhotoInfo info) {
        if (this.executor != null) {
            BlockingQueue<Runnable> queue = this.executor.getQueue();
            // Matching relies on UploadTask equality by info, so a fresh task finds the queued
            // one; tasks a worker has already taken are no longer in the queue and stay
            // unaffected.
            if(queue != null && queue.contains(new UploadTask(info)))
                queue.remove(new UploadTask(info));
        }
    }
	
    @Override
    public void onStart(Intent intent, int startId) {
        LogUtil.info(TAG, "--===>onStart");
        super.onStart(intent, startId);
        // A restarted start can carry a null intent, which is ignored, as is any other action.
        if(intent != null) {
            UploadPhotoInfo info = (UploadPhotoInfo) intent.getSerializableExtra(EXTRA_UPLOAD_PHOTO);
            if(ACTION_ADD_UPLOAD.equals(intent.getAction())) {
                addUpload(info);
            } else if(ACTION_REMOVE_UPLOAD.equals(intent.getAction())) {
                removeUpload(info);
            }
        }
    }
    
    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "--===>onDestroy");
        this.executor.shutdownNow();
        super.onDestroy();
    }

}
