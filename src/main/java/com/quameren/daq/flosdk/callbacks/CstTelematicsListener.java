package com.quameren.daq.flosdk.callbacks;

import com.quameren.daq.flosdk.concurrency.AtomicCollectorState;
import com.quameren.daq.sdk.entity.CstTelemetry;

public interface CstTelematicsListener {

    public void handleTelemetry(CstTelemetry telemetry);

    public void handleLogState(AtomicCollectorState logState);

}
