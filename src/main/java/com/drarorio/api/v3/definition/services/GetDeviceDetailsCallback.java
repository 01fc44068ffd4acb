/*
 * Answers one asynchronous getDeviceDetails call on its connection. onComplete puts the handler's
 * BleDeviceDetailsResponse in a getDeviceDetails_result and sends it as a reply. onError maps
 * three declared exceptions into that result, or any other exception into an INTERNAL_ERROR
 * TApplicationException. Both call fcall.sendResponse with the stored seqId and, if it throws, log
 * the error and close fb.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BleDeviceDetailsResponse;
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
 * Callback for one getDeviceDetails call. seqId must be echoed unchanged so the client can pair
 * the reply with its request.
 */
class GetDeviceDetailsCallback implements AsyncMethodCallback<BleDeviceDetailsResponse> {
    /**
     * Used only to call sendResponse, which writes the message header with type and seqId, then
     * the struct, into fb.
     */
    final AsyncProcessFunction fcall;
    /**
     * The connection's frame buffer, which both methods write to and close when the write fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqId;

    /**
     * The outer argument is not kept. Only fcall, fb and seqId are stored, unchanged.
     */
    GetDeviceDetailsCallback(BleDevices.AsyncProcessor.getDeviceDetails outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqId) {
        this.fcall = fcall;
        this.fb = fb;
        this.seqId = seqId;
    }

    public void onComplete(BleDeviceDetailsResponse o) {
        BleDevices.getDeviceDetails_result result = new BleDevices.getDeviceDetails_result();
        // If o is null, success stays unset and the reply carries no field.
        result.success = o;
        try {
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If the reply cannot be written, closing the frame buffer drops the connection rather
            // than leaving the client waiting on a reply that never arrives.
            this.fb.close();
        }
    }

    public void onError(Exception exc) {
        TBase msg;
        // Assigned in every branch, as Java requires before the send.
        byte msgType;
        BleDevices.getDeviceDetails_result result = new BleDevices.getDeviceDetails_result();
        // Each declared exception sets its field plus its isSet flag. The result then serialises
        // with just that one field, as type 2 (REPLY).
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
            // Undeclared exceptions lose their type and stack trace here. The client gets an
            // INTERNAL_ERROR carrying the message alone.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, exc.getMessage());
            msgType = TMessageType.EXCEPTION;
        }
        try {
            // For example, an AuthenticationException leaves as type 2 with only ae set, and an
            // IllegalStateException leaves as type 3 with its message.
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Only e, the write failure, is logged. exc reaches the client only through the
            // message built above.
            this.fb.close();
        }
    }
}
