/*
 * Returns the result of one asynchronous getFirmware call to the client. onComplete wraps the
 * handler's BleFirmwareResponse in a getFirmware_result. onError sets one of three declared
 * exception fields, or builds an INTERNAL_ERROR TApplicationException for anything else. Each path
 * calls fcall.sendResponse once with the stored seqId and, if the write throws, logs it and closes
 * fb without rethrowing.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BleFirmwareResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getFirmware call. Each path writes one response for seqId.
 */
class GetFirmwareCallback implements AsyncMethodCallback<BleFirmwareResponse> {
    /**
     * Provides sendResponse, which writes the message header with type and seqId, then the struct,
     * into fb.
     */
    final AsyncProcessFunction fcall;
    /**
     * The connection's frame buffer: the destination of every reply, and the buffer closed on
     * write failure.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqId;

    /**
     * Only fcall, fb and seqId are kept, unchanged. The outer argument is not stored.
     */
    GetFirmwareCallback(BleDevices.AsyncProcessor.getFirmware outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqId) {
        this.fcall = fcall;
        this.fb = fb;
        this.seqId = seqId;
    }

    public void onComplete(BleFirmwareResponse o) {
        BleDevices.getFirmware_result result = new BleDevices.getFirmware_result();
        // A null o leaves success unset, so the reply carries no field.
        result.success = o;
        try {
            // 2 is Thrift's REPLY message type.
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Nothing is rethrown. The failure is logged and the connection closed, so the client
            // sees a dropped connection instead of a missing reply.
            this.fb.close();
        }
    }

    public void onError(Exception exc) {
        TBase msg;
        // Assigned on every branch, which Java requires before the send below.
        byte msgType;
        BleDevices.getFirmware_result result = new BleDevices.getFirmware_result();
        // Only AuthenticationException, InvalidParameterException and UnavailableException map to
        // result fields. Any other declared exception needs its own branch here, or it is reported
        // as an internal error.
        if (exc instanceof AuthenticationException) {
            result.ae = (AuthenticationException) exc;
            result.setAeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else if (exc instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) exc;
            result.setIpeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else if (exc instanceof UnavailableException) {
            result.ue = (UnavailableException) exc;
            result.setUeIsSet(true);
            msg = result;
            msgType = TMessageType.REPLY;
        } else {
            // 6 is INTERNAL_ERROR and 3 is the EXCEPTION message type.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, exc.getMessage());
            msgType = TMessageType.EXCEPTION;
        }
        try {
            // For example, an UnavailableException is sent as type 2 with only ue set, and a
            // NullPointerException is sent as type 3.
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Only e, the write failure, is logged here. The handler's exc is not logged in this
            // method.
            this.fb.close();
        }
    }
}
