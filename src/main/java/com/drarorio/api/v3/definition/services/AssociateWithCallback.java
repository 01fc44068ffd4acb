/*
 * Answers one asynchronous associateWith call on the connection it came from. onComplete places
 * the handler's BasicResult in an associateWith_result. onError maps three declared exceptions
 * into that result and turns any other exception into an INTERNAL_ERROR TApplicationException.
 * Both paths call fcall.sendResponse with the stored seqId, and if that write throws they log it
 * and close fb.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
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
 * Turns the async handler's outcome for one associateWith call into a reply frame tagged with the
 * request's seqId.
 */
class AssociateWithCallback implements AsyncMethodCallback<BasicResult> {
    /**
     * Used only to call sendResponse, which writes the message header with type and seqId and then
     * the struct into fb.
     */
    final AsyncProcessFunction fcall;
    /**
     * The connection's frame buffer, and the target of both writing and closing.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqId;

    /**
     * The outer argument is accepted but not stored. Only fcall, fb and seqId are kept, each
     * unchanged.
     */
    AssociateWithCallback(BleDevices.AsyncProcessor.associateWith outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqId) {
        this.fcall = fcall;
        this.fb = fb;
        this.seqId = seqId;
    }

    public void onComplete(BasicResult o) {
        BleDevices.associateWith_result result = new BleDevices.associateWith_result();
        // A null o leaves success unset, so the reply carries no field.
        result.success = o;
        try {
            // Type 2 is Thrift's REPLY message type, and only the success field is set.
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }
    }

    public void onError(Exception exc) {
        // Both locals are assigned in every branch, which Java requires before they are used in
        // the send below.
        TBase msg;
        byte msgType;
        BleDevices.associateWith_result result = new BleDevices.associateWith_result();
        // Declared exceptions go back as a normal REPLY in their own result field, so the client
        // can rethrow them with their type.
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
            // Anything else becomes an INTERNAL_ERROR (6) TApplicationException sent as type
            // EXCEPTION (3). Only its message, which may be null, reaches the client.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, exc.getMessage());
            msgType = TMessageType.EXCEPTION;
        }
        try {
            // For example, an InvalidParameterException is sent as type 2 with only ipe set, and a
            // NullPointerException is sent as type 3.
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Only the write failure e is logged here. exc survives only in the message built
            // above.
            this.fb.close();
        }
    }
}
