/*
 * Completes one asynchronous getTriggerEventsByQuery call by writing a single Thrift message to
 * its connection. A success puts the TriggerEvents in the result struct, and a declared failure
 * fills one of ae, ipe or ue. Anything else becomes an INTERNAL_ERROR application exception. Every
 * write carries the stored seqId, and a failed write closes the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.TriggerEvents;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the result of an asynchronous getTriggerEventsByQuery call back through the frame buffer.
 */
class GetTriggerEventsByQueryCallback implements AsyncMethodCallback<TriggerEvents> {

    /**
     * The connection's buffer that every reply goes to, closed when a write fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Its sendResponse serializes the message and writes it with the given type and sequence id.
     */
    final AsyncProcessFunction processFunction;

    /**
     * Sequence id of the request being answered. Both success and error replies must carry it so
     * the client can correlate them.
     */
    final int seqId;

    final TriggersApi.AsyncProcessor.getTriggerEventsByQuery owner;

    /**
     * Stores the four references as given, and none is checked.
     */
    GetTriggerEventsByQueryCallback(TriggersApi.AsyncProcessor.getTriggerEventsByQuery owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }

    @Override
    public void onComplete(TriggerEvents response) {
        TriggersApi.getTriggerEventsByQuery_result result = new TriggersApi.getTriggerEventsByQuery_result();
        // The query result is carried in the success field and sent as message type 2 (REPLY).
        result.success = response;
        try {
            // A failure of this write is handled by the catch below, never by onError.
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A failed write leaves no reply on the wire, so the connection is closed instead of
            // left open with the client still waiting.
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // REPLY by default. A declared exception is stored in its own result field and still sent
        // as a REPLY.
        byte msgType = TMessageType.REPLY;
        // Typed as TBase so the fallback branch can replace it. The declared branches cast back to
        // reach the fields.
        TBase msg = new TriggersApi.getTriggerEventsByQuery_result();
        // At most one field is filled, by the first instanceof check that matches.
        if (e instanceof AuthenticationException) {
            ((TriggersApi.getTriggerEventsByQuery_result) msg).ae = (AuthenticationException) e;
            ((TriggersApi.getTriggerEventsByQuery_result) msg).setAeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            ((TriggersApi.getTriggerEventsByQuery_result) msg).ipe = (InvalidParameterException) e;
            ((TriggersApi.getTriggerEventsByQuery_result) msg).setIpeIsSet(true);
        } else if (e instanceof UnavailableException) {
            ((TriggersApi.getTriggerEventsByQuery_result) msg).ue = (UnavailableException) e;
            ((TriggersApi.getTriggerEventsByQuery_result) msg).setUeIsSet(true);
        } else {
            // Errors not declared for this call turn into EXCEPTION (3) with INTERNAL_ERROR (6).
            // The stack trace is dropped, and the message may be null.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // For example, an InvalidParameterException is written as type 2 with only ipe set,
            // and a NullPointerException as type 3.
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqId);
        } catch (Exception ex) {
            // Called ex because the parameter e is still in scope.
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // The error is not passed on, and closing is the only response.
            this.frameBuffer.close();
        }
    }
}
