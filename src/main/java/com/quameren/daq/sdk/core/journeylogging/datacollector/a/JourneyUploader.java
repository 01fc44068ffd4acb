/*
 * run wakes every SAVE_INTERVAL to save the buffer that the constructor registered as the
 * provider's primary collector. After setStopped(true) it finishes the buffer and then starts the
 * pending uploads, in that order. An interrupt only cuts the current sleep short: the loop still
 * saves and then checks stopped, so stopping and interrupting together give an immediate last
 * save.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.a;

import com.quameren.daq.sdk.core.journeylogging.datacollector.JourneyDataBuffer;
import com.quameren.daq.sdk.core.journeylogging.datacollector.provider.ProviderManager;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.util.Logger2;

import java.io.IOException;

/**
 * 行程数据采集线程：行程中每分钟把采集到的数据保存为本地分片，
 * 结束后记录行程并启动待上传行程的上传
 */
public class JourneyUploader extends Thread {
    static final long SAVE_INTERVAL = 60 * 1000L;

    private final JourneyDataBuffer buffer;
    private volatile boolean stopped = false;

    public JourneyUploader(ProviderManager dataProvider, CoreService service) {
        this.buffer = new JourneyDataBuffer(service, true);
        dataProvider.setPrimaryCollector(true, buffer);
    }

    public String getJourneyId() {
        return buffer.getJourneyId();
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                Thread.sleep(SAVE_INTERVAL);
            } catch (InterruptedException e) {
                Logger2.debug("JourneyUploader", "interrupted");
            }
            save(buffer);
        }
        buffer.finish(System.currentTimeMillis());
        JourneyUploadManager.uploadPendingJourneys();
    }

    /**
     * Also used by RealtimeUploader; an IOException is logged and dropped, so one failed save
     * never ends the loop.
     */
    static void save(JourneyDataBuffer buffer) {
        try {
            buffer.saveAll();
        } catch (IOException e) {
            Logger2.info("JourneyUploader", "save failed: " + e);
        }
    }
}
