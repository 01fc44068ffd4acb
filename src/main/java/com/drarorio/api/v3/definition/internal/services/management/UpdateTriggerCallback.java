/*
 * Sends the outcome of one asynchronous updateTrigger call back to the client. On success,
 * onComplete wraps the handler's BasicResult in an updateTrigger_result. On failure, onError
 * either stores a declared exception in that result or replaces it with an INTERNAL_ERROR
 * TApplicationException. Both paths pass the message and the stored seqId to
 * processFunction.sendResponse, which writes into frameBuffer. A failed write is logged and the
 * buffer is closed rather than rethrown.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the result of an asynchronous updateTrigger call back through the frame buffer.
 */
class UpdateTriggerCallback implements AsyncMethodCallback<BasicResult> {

    /**
     * Where replies for this request are written. Closing it is the only way a failed write is
     * made visible to the client.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Supplies sendResponse, which writes the message header with the given type and seqId, then
     * the message struct.
     */
    final AsyncProcessFunction processFunction;

    /**
     * Copied into every reply, success or error, so the client can match it to the originating
     * request.
     */
    final int seqId;

    final TriggersApi.AsyncProcessor.updateTrigger owner;

    UpdateTriggerCallback(TriggersApi.AsyncProcessor.updateTrigger owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }

    @Override
    public void onComplete(BasicResult response) {
        // A fresh result is made on every call, so no field from another reply can appear in this
        // one.
        TriggersApi.updateTrigger_result result = new TriggersApi.updateTrigger_result();
        // The BasicResult is placed in the success field and sent with message type 2 (REPLY).
        result.success = response;
        // If response is null, success stays unset and the reply carries no field, the same shape
        // as an empty result.
        try {
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A write failure means no reply reached the client, so the connection is closed
            // rather than left waiting.
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // REPLY is the default. Declared exceptions are sent as fields of the result, not as a
        // protocol-level exception.
        byte msgType = TMessageType.REPLY;
        // msg is typed as TBase so it can hold this result or, after the fallback branch, the
        // TApplicationException.
        TBase msg = new TriggersApi.updateTrigger_result();
        // The checks are ordered, and the first match sets its field and flag. Later types are not
        // tested, so at most one field is set.
        if (e instanceof AuthenticationException) {
            ((TriggersApi.updateTrigger_result) msg).ae = (AuthenticationException) e;
            ((TriggersApi.updateTrigger_result) msg).setAeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            ((TriggersApi.updateTrigger_result) msg).ipe = (InvalidParameterException) e;
            ((TriggersApi.updateTrigger_result) msg).setIpeIsSet(true);
        } else if (e instanceof UnavailableException) {
            ((TriggersApi.updateTrigger_result) msg).ue = (UnavailableException) e;
            ((TriggersApi.updateTrigger_result) msg).setUeIsSet(true);
        } else if (e instanceof ObjectNotFoundException) {
            ((TriggersApi.updateTrigger_result) msg).onfe = (ObjectNotFoundException) e;
            ((TriggersApi.updateTrigger_result) msg).setOnfeIsSet(true);
        } else {
            // Any exception updateTrigger does not declare becomes EXCEPTION (3) with an
            // INTERNAL_ERROR (6) application exception. It holds only the message, which may be
            // null.
            msgType = TMessageType.EXCEPTION;
            // The cast lets the application exception go through the same sendResponse call as the
            // result struct.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // For example, an ObjectNotFoundException is written as type 2 with only onfe set,
            // while an IllegalStateException is written as type 3 carrying just its message.
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqId);
        } catch (Exception ex) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Only ex, the write failure, is logged here. e was already turned into msg above.
            this.frameBuffer.close();
        }
    }
}
