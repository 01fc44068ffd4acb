/*
 * Keeps a push-message poll running in the background: a start reaches onStart, which creates a
 * single-thread scheduler that runs a PushMsgTask at once and then every 60 seconds. The scheduler
 * field is the only shared state; it is built once per service instance and shut down in
 * onDestroy, which then asks for the service to be started again.
 */
package com.quameren.emaintain.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.quameren.emaintain.utils.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PollPushMsgService extends Service {
    private static final String TAG = PollPushMsgService.class.getSimpleName();
    private ScheduledExecutorService scheduler;
    
    public PollPushMsgService() {
    	LogUtil.info(TAG, "--===>构造服务对象");
    }

    public void onCreate() {
    	LogUtil.info(TAG, "--===>onCreate");
        super.onCreate();
    }

	/**
	 * Only the first call on an instance builds the scheduler; later calls, including ones after
	 * stopPolling, leave it as it is because the field stays non-null.
	 */
	public void startPolling(final Context context) {  
		if(this.scheduler == null) {
			LogUtil.info(TAG, "----===》new GetPushMsgTask");
			this.scheduler = Executors.newSingleThreadScheduledExecutor();  
			this.scheduler.scheduleAtFixedRate(new PushMsgTask(this, context), 0, 60, TimeUnit.SECONDS);   
		}
    }  

    public void stopPolling(){
    	this.scheduler.shutdownNow();
    } 
    
    public void onStart(Intent intent, int startId) {
    	LogUtil.info(TAG, "--===>onStart");
        super.onStart(intent, startId);
        startPolling(this);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	LogUtil.info(TAG, "--===>onStartCommand");
    	// The base implementation calls onStart, which is where polling begins.
    	return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
    }

    public IBinder onBind(Intent intent) {
    	LogUtil.info(TAG, "--===>onBind");
        return null;
    }
    
    public void onRebind(Intent intent) {
    	LogUtil.info(TAG, "--===>onRebind");
    	super.onRebind(intent);
    }
    
    public boolean onUnbind(Intent intent) {
    	LogUtil.info(TAG, "--===>onUnbind");
    	super.onUnbind(intent);
        return true;
    }

    public void onDestroy() {
    	LogUtil.info(TAG, "--===>onDestroy");
    	if(this.scheduler != null) {
    		stopPolling();
    	}
    	// Restart the service so that polling keeps running
    	Intent startService = new Intent(this, PollPushMsgService.class);
    	startService(startService);
        super.onDestroy();
    }
	
}
