/*
 * prepare must run before start, because it creates the buffer and registers it as the provider's
 * secondary collector, and run uses that buffer. Unlike JourneyUploader, an interrupt ends the
 * loop at once with no last save, and stopping starts no uploads.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.a;

import com.quameren.daq.sdk.core.journeylogging.datacollector.JourneyDataBuffer;
import com.quameren.daq.sdk.core.journeylogging.datacollector.provider.ProviderManager;
import com.quameren.daq.sdk.service.CoreService;

/**
 * 登录后不论是否在行程中都采集的数据（传感器、设备状态、基站），每分钟保存为ficjourney分片
 */
public class RealtimeUploader extends Thread {

    private final ProviderManager dataProvider;
    private final CoreService service;
    private JourneyDataBuffer buffer;
    private volatile boolean stopped = false;

    public RealtimeUploader(ProviderManager dataProvider, CoreService service) {
        this.dataProvider = dataProvider;
        this.service = service;
    }

    public void prepare() {
        buffer = new JourneyDataBuffer(service, false);
        dataProvider.setSecondaryCollector(true, buffer);
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                Thread.sleep(JourneyUploader.SAVE_INTERVAL);
            } catch (InterruptedException e) {
                break;
            }
            JourneyUploader.save(buffer);
        }
        // Reached both after stopped is set and after an interrupt, so the buffer is always
        // finished.
        buffer.finish(System.currentTimeMillis());
    }
}
