/*
 * Writes the outcome of one asynchronous isDeviceBleCompatible call to the client through
 * fcall.sendResponse on fb, tagged with seqId. onComplete wraps the DeviceBleCompatibilityResponse
 * in a BleDevices.isDeviceBleCompatible_result. onError fills that same result type with an
 * UnavailableException or InvalidParameterException, or swaps in a TApplicationException for
 * anything else. In both methods a failed write is logged and fb is closed instead of the
 * exception propagating.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.DeviceBleCompatibilityResponse;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one isDeviceBleCompatible call. This result has no AuthenticationException field,
 * so such an error falls through to the internal-error branch.
 */
class IsDeviceBleCompatibleCallback implements AsyncMethodCallback<DeviceBleCompatibilityResponse> {
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Sequence id taken from the request; every reply from this callback reuses it.
     */
    final int seqId;

    IsDeviceBleCompatibleCallback(BleDevices.AsyncProcessor.isDeviceBleCompatible outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqId) {
        this.fcall = fcall;
        this.fb = fb;
        this.seqId = seqId;
    }

    public void onComplete(DeviceBleCompatibilityResponse o) {
        BleDevices.isDeviceBleCompatible_result result = new BleDevices.isDeviceBleCompatible_result();
        result.success = o;
        try {
            // A successful call always goes out as REPLY with only the success field filled; the
            // response is stored without a null check.
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }
    }

    public void onError(Exception exc) {
        // msg and msgType are assigned in every branch below, so the send always has both. An
        // InvalidParameterException, for example, gives msg = result with ipe set and msgType
        // REPLY.
        TBase msg;
        byte msgType;
        BleDevices.isDeviceBleCompatible_result result = new BleDevices.isDeviceBleCompatible_result();
        // UnavailableException is tested first here. The order only matters if one of these
        // exception types extends the other.
        if (exc instanceof UnavailableException) {
            result.ue = (UnavailableException) exc;
            result.setUeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else if (exc instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) exc;
            result.setIpeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else {
            // Sent as type 3 (EXCEPTION) with code 6 (INTERNAL_ERROR), carrying only
            // exc.getMessage().
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, exc.getMessage());
            // The result object created above is not sent in this branch.
            msgType = TMessageType.EXCEPTION;
        }
        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Closing drops the connection, so the client does not wait for the unwritten reply.
            this.fb.close();
        }
    }
}
