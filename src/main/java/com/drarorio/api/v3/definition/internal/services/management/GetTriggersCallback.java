/*
 * Sends the outcome of one asynchronous getTriggers call back as a single Thrift message on the
 * call's connection. On success the TriggersResponse fills success. On failure either one declared
 * field (ae, ipe or ue) is filled, or an INTERNAL_ERROR application exception replaces the result.
 * Every write carries the stored seqId, and the frame buffer is closed if writing fails.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.TriggersResponse;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the result of an asynchronous getTriggers call back through the frame buffer.
 */
class GetTriggersCallback implements AsyncMethodCallback<TriggersResponse> {

    /**
     * Connection buffer for this call. Replies are written to it, and it is closed on a failed
     * write.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Provides sendResponse, which serializes a message with its type and sequence id onto
     * frameBuffer.
     */
    final AsyncProcessFunction processFunction;

    /**
     * Kept so the reply can be tagged with the same sequence id as the call it answers.
     */
    final int seqId;

    final TriggersApi.AsyncProcessor.getTriggers owner;

    /**
     * Keeps the four references as given, without null checks.
     */
    GetTriggersCallback(TriggersApi.AsyncProcessor.getTriggers owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }

    @Override
    public void onComplete(TriggersResponse response) {
        TriggersApi.getTriggers_result result = new TriggersApi.getTriggers_result();
        // The success field holds the response. Message type 2 is REPLY.
        result.success = response;
        try {
            // Exceptions from this write are caught below and never reach onError.
            this.processFunction.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqId);
        } catch (Exception e) {
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // When the reply cannot be written, the connection is closed so the client does not
            // hang waiting for it.
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // The message type stays REPLY (2) for the three declared exceptions, which are returned
        // as fields of the result.
        byte msgType = TMessageType.REPLY;
        // Typed as TBase so the last branch can swap in an application exception. The declared
        // branches cast back to reach the fields.
        TBase msg = new TriggersApi.getTriggers_result();
        // The branch order decides which field is set if an exception matches more than one type.
        // Only the first match counts.
        if (e instanceof AuthenticationException) {
            ((TriggersApi.getTriggers_result) msg).ae = (AuthenticationException) e;
            ((TriggersApi.getTriggers_result) msg).setAeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            ((TriggersApi.getTriggers_result) msg).ipe = (InvalidParameterException) e;
            ((TriggersApi.getTriggers_result) msg).setIpeIsSet(true);
        } else if (e instanceof UnavailableException) {
            ((TriggersApi.getTriggers_result) msg).ue = (UnavailableException) e;
            ((TriggersApi.getTriggers_result) msg).setUeIsSet(true);
        } else {
            // Anything else is reported as EXCEPTION (3) carrying an INTERNAL_ERROR (6)
            // application exception with just the error message, which may be null.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // For example, an AuthenticationException goes out as type 2 with only ae set, and an
            // IllegalArgumentException as type 3.
            this.processFunction.sendResponse(this.frameBuffer, msg, msgType, this.seqId);
        } catch (Exception ex) {
            // Named ex because the parameter e is still in scope.
            TriggersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // The write error stops here and is not rethrown.
            this.frameBuffer.close();
        }
    }
}
