/*
 * Writes the outcome of one asynchronous getTriggerEvents call back to its connection as exactly
 * one Thrift message. On completion the TriggerEventsResponse goes in success. On error one of ae,
 * ipe or ue is filled, or the whole message becomes an INTERNAL_ERROR application exception. The
 * stored seqId tags each write, and a write that fails closes the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.TriggerEventsResponse;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the result of an asynchronous getTriggerEvents call back through the frame buffer.
 */
class GetTriggerEventsCallback implements AsyncMethodCallback<TriggerEventsResponse> {

    /**
     * Buffer of the connection that sent the call, closed when writing a reply fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Used only for sendResponse, which serializes the message with the given type and sequence
     * id.
     */
    final AsyncProcessFunction processFunction;

    /**
     * Echoed back unchanged in every reply so the client can pair this response with its request.
     */
    final int seqId;

    final TriggersApi.AsyncProcessor.getTriggerEvents owner;

    /**
     * The references are stored as given, and none is checked for null.
     */
    GetTriggerEventsCallback(TriggersApi.AsyncProcessor.getTriggerEvents owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }

    @Override
    public void onComplete(TriggerEventsResponse response) {
        TriggersApi.getTriggerEvents_result result = new TriggersApi.getTriggerEvents_result();
        // The response goes in the success field, and message type 2 marks it as a normal REPLY.
        result.success = response;
        try {
            // Write failures go to the catch below, not to onError.
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If the reply cannot be written, the connection is closed rather than leaving the
            // client waiting for a reply that was never sent.
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared exceptions travel inside the result struct as an ordinary REPLY, not as a
        // protocol-level exception.
        byte msgType = TMessageType.REPLY;
        // Declared as TBase so the fallback branch can substitute an application exception. The
        // other branches cast back.
        TBase msg = new TriggersApi.getTriggerEvents_result();
        // The checks run in order. If one exception type extended another, the earlier branch
        // would take it.
        if (e instanceof AuthenticationException) {
            ((TriggersApi.getTriggerEvents_result) msg).ae = (AuthenticationException) e;
            ((TriggersApi.getTriggerEvents_result) msg).setAeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            ((TriggersApi.getTriggerEvents_result) msg).ipe = (InvalidParameterException) e;
            ((TriggersApi.getTriggerEvents_result) msg).setIpeIsSet(true);
        } else if (e instanceof UnavailableException) {
            ((TriggersApi.getTriggerEvents_result) msg).ue = (UnavailableException) e;
            ((TriggersApi.getTriggerEvents_result) msg).setUeIsSet(true);
        } else {
            // Any other error becomes EXCEPTION (3) with an INTERNAL_ERROR (6) application
            // exception. Only the message, possibly null, reaches the client.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // For example, an UnavailableException is written as type 2 with only ue set, and a
            // RuntimeException as type 3.
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqId);
        } catch (Exception ex) {
            // The variable is ex, not e, because the parameter e is still in scope.
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Nothing is rethrown, and closing is the only reaction to the failed write.
            this.frameBuffer.close();
        }
    }
}
