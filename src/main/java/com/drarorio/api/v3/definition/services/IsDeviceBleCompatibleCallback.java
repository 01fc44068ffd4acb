package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.DeviceBleCompatibilityResponse;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one isDeviceBleCompatible call. This result has no AuthenticationException field,
 * so such an error falls through to the internal-error branch.
 */
class IsDeviceBleCompatibleCallback implements AsyncMethodCallback<DeviceBleCompatibilityResponse> {
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqId;

    IsDeviceBleCompatibleCallback(BleDevices.AsyncProcessor.isDeviceBleCompatible isDeviceBleCompatible, AsyncProcessFunction asyncProcessFunction, AbstractNonblockingServer.AsyncFrameBuffer asyncFrameBuffer, int i) {
        this.fcall = asyncProcessFunction;
        this.fb = asyncFrameBuffer;
        this.seqId = i;
    }

    public void onComplete(DeviceBleCompatibilityResponse deviceBleCompatibilityResponse) {
        BleDevices.isDeviceBleCompatible_result result = new BleDevices.isDeviceBleCompatible_result();
        result.success = deviceBleCompatibilityResponse;
        try {
            this.fcall.sendResponse(this.fb, result, (byte) 2, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }
    }

    public void onError(Exception exc) {
        TBase tBase;
        byte b;
        BleDevices.isDeviceBleCompatible_result result = new BleDevices.isDeviceBleCompatible_result();
        // UnavailableException is tested first here. The order only matters if one of these
        // exception types extends the other.
        if (exc instanceof UnavailableException) {
            result.ue = (UnavailableException) exc;
            result.setUeIsSet(true);
            tBase = result;
            b = 2;
        } else if (exc instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) exc;
            result.setIpeIsSet(true);
            tBase = result;
            b = 2;
        } else {
            // Sent as type 3 (EXCEPTION) with code 6 (INTERNAL_ERROR), carrying only
            // exc.getMessage().
            tBase = (TBase) new TApplicationException(6, exc.getMessage());
            b = 3;
        }
        try {
            this.fcall.sendResponse(this.fb, tBase, b, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Closing drops the connection, so the client does not wait for the unwritten reply.
            this.fb.close();
        }
    }
}
