/*
 * Starts and stops two independent uploaders: a JourneyUploader for the journey and a
 * RealtimeUploader for live data. Each is guarded by its own AtomicBoolean, so a repeated start or
 * stop does nothing. As a scheduled task, it restarts the realtime uploader when it receives
 * message type 1006.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector;

import com.quameren.daq.sdk.core.journeylogging.datacollector.provider.ProviderManager;
import com.quameren.daq.sdk.core.journeylogging.datacollector.a.JourneyUploader;
import com.quameren.daq.sdk.core.journeylogging.datacollector.a.RealtimeUploader;
import com.quameren.daq.sdk.motion.DelayedTaskScheduler;
import com.quameren.daq.sdk.service.CoreService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理上传数据
 */
public class CollectorController implements DelayedTaskScheduler.ScheduledTask{

    public final CoreService service;
    private JourneyUploader journeyUploader;
    private RealtimeUploader dataUploader;
    private ProviderManager dataProvider;
    private AtomicBoolean journeyRunning = new AtomicBoolean(false);
    private AtomicBoolean dataRunning = new AtomicBoolean(false);

    public CollectorController(CoreService service) {
        this.service = service;
    }

    //开启
    public synchronized String startUpload(ProviderManager dataProvider) {
        // Stays empty when a journey uploader is already running, so the caller gets "" instead of
        // a second ID.
        String journeyId = "";
        if (journeyRunning.compareAndSet(false, true)) {
            this.journeyUploader = new JourneyUploader(dataProvider, service);
            journeyId = this.journeyUploader.getJourneyId();
            this.journeyUploader.start();
        }

        return journeyId;
    }

    //结束
    public synchronized void stopUpload() {
        if (journeyRunning.compareAndSet(true, false)) {
            // The journey uploader is both flagged as stopped and interrupted, whereas
            // stopDataUpload only sets the flag.
            this.journeyUploader.setStopped(true);
            journeyUploader.interrupt();
        }
    }

    public synchronized void startDataUpload(ProviderManager dataProvider) {
        // Stored even when an uploader is already running, so onTimeout restarts with the provider
        // from the most recent call.
        this.dataProvider = dataProvider;
        if (dataRunning.compareAndSet(false, true)) {
            this.dataUploader = new RealtimeUploader(dataProvider, service);
            this.dataUploader.prepare();
            this.dataUploader.start();
        }
    }

    //结束
    public synchronized void stopDataUpload() {
        if (dataRunning.compareAndSet(true, false)) {
            this.dataUploader.setStopped(true);
        }

    }

    @Override
    public void onTimeout(int messageType) {
        // 1006: 重启实时上传
        if (messageType == 1006) {
            // Stopping and then starting replaces the realtime uploader with a new instance,
            // prepared and started from the stored provider.
            stopDataUpload();
            startDataUpload(dataProvider);
        }
    }
}
