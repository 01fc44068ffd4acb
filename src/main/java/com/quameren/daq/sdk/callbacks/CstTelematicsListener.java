package com.quameren.daq.sdk.callbacks;

import com.quameren.daq.sdk.concurrency.AtomicCollectorState;
import com.quameren.daq.sdk.entity.CstTelemetry;

/**
 * 遥测数据回调
 */
public interface CstTelematicsListener {

    /**
     * 行程数据采集状态监听
     *
     * @param state
     */
    public void handleLogState(AtomicCollectorState state);

    /**
     * 原始遥测数据回调
     *
     * @param motion
     */
    public void handleTelemetry(CstTelemetry motion);

}
