/*
 * Reports how one asynchronous setTriggerName call ended to the client, on the connection the call
 * arrived on. The handler calls onComplete when the call succeeds or onError when it fails. Each
 * path builds either a setTriggerName_result or a TApplicationException and passes it, with the
 * stored seqId, to processFunction.sendResponse, which writes it into frameBuffer. All four fields
 * are fixed by the constructor, so an instance serves exactly one request. If the write fails, the
 * error is logged and frameBuffer is closed, and nothing is thrown back to the caller.
 */
package com.drarorio.api.v3.definition.internal.services.management;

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
 * Sends the result of an asynchronous setTriggerName call back through the frame buffer.
 */
class SetTriggerNameCallback implements AsyncMethodCallback<Void> {

    /**
     * The connection's frame buffer. Every reply for this request is written here, and it is the
     * buffer closed when a write fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Used only for sendResponse, which writes a message header with the given type and seqId,
     * followed by the message struct.
     */
    final AsyncProcessFunction processFunction;

    /**
     * Sequence id of the call. The reply must carry it or the client cannot tie the answer to its
     * request.
     */
    final int seqId;

    final TriggersApi.AsyncProcessor.setTriggerName owner;

    /**
     * Each argument is stored unchanged, and seqId is used as given on both the success path and
     * the error path.
     */
    SetTriggerNameCallback(TriggersApi.AsyncProcessor.setTriggerName owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }

    @Override
    public void onComplete(Void o) {
        // The result is left empty on purpose. For a void call, an empty REPLY (message type 2) is
        // the success signal.
        TriggersApi.setTriggerName_result result = new TriggersApi.setTriggerName_result();
        try {
            // The Void argument is never read, because a void call has no value to carry back.
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // The reply could not be written, so the connection is closed rather than leaving the
            // client waiting for a response that was never sent.
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Four exception types are declared for setTriggerName. Each one is returned inside the
        // result as a normal REPLY.
        byte msgType = TMessageType.REPLY;
        // msg starts as an empty result, so each declared branch only needs to fill one field. The
        // fallback branch replaces msg with a different object.
        TBase msg = new TriggersApi.setTriggerName_result();
        // Only the first matching instanceof branch runs, so exactly one exception field is set
        // for a declared error.
        if (e instanceof AuthenticationException) {
            ((TriggersApi.setTriggerName_result) msg).ae = (AuthenticationException) e;
            ((TriggersApi.setTriggerName_result) msg).setAeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            ((TriggersApi.setTriggerName_result) msg).ipe = (InvalidParameterException) e;
            ((TriggersApi.setTriggerName_result) msg).setIpeIsSet(true);
        } else if (e instanceof UnavailableException) {
            ((TriggersApi.setTriggerName_result) msg).ue = (UnavailableException) e;
            ((TriggersApi.setTriggerName_result) msg).setUeIsSet(true);
        } else if (e instanceof ObjectNotFoundException) {
            ((TriggersApi.setTriggerName_result) msg).onfe = (ObjectNotFoundException) e;
            ((TriggersApi.setTriggerName_result) msg).setOnfeIsSet(true);
        } else {
            // Undeclared errors switch the message to EXCEPTION (3) with INTERNAL_ERROR (6). Only
            // the message text is passed on, and it may be null.
            msgType = TMessageType.EXCEPTION;
            // The cast lets the application exception share msg with the result struct, so a
            // single sendResponse call below serves every branch.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // By this point msgType is 2 with exactly one field set, or 3 with the application
            // exception. For example, an UnavailableException goes out as type 2 with only ue set.
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqId);
        } catch (Exception ex) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Only ex, the write failure, is logged. The handler's exception e goes no further
            // than the message already built from it.
            this.frameBuffer.close();
        }
    }
}
