/*
 * Replies to an asynchronous update call, which produces no value, so success is sent as an empty
 * update_result. Errors follow a fixed mapping: an AuthenticationException,
 * InvalidParameterException or UnavailableException is stored in its own result field and sent as
 * a REPLY. Any other exception becomes an INTERNAL_ERROR application exception sent as EXCEPTION.
 * Every reply reuses the seqid given at construction.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Pauses.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Pauses.update_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class UpdateCallback implements AsyncMethodCallback<Void> {
    final AsyncProcessFunction fcall;
    final AsyncFrameBuffer frameBuffer;
    final AsyncProcessor.update processFunction;
    /**
     * Sequence id of the update request, used to tag its reply.
     */
    final int seqid;

    UpdateCallback(AsyncProcessor.update processFunction, AsyncProcessFunction fcall, AsyncFrameBuffer frameBuffer, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(Void o) {
        // With a Void result there is nothing to copy in, so a normal completion sends a result
        // with every field unset.
        update_result result = new update_result();
        try {
            this.fcall.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
        } catch (Exception e) {
            AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        update_result result = new update_result();
        TBase msg = result;
        // The first type that matches wins; for instance, an InvalidParameterException sets only
        // ipe and leaves ae and ue unset.
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException) e;
            result.setAeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) e;
            result.setIpeIsSet(true);
        } else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException) e;
            result.setUeIsSet(true);
        } else {
            // Only the message of an unexpected exception is kept, wrapped as INTERNAL_ERROR, and
            // the reply type becomes EXCEPTION.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
            msgType = TMessageType.EXCEPTION;
        }
        try {
            this.fcall.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
        } catch (Exception ex) {
            AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // After logging the write error the buffer is closed, and nothing is rethrown.
            this.frameBuffer.close();
        }
    }
}
