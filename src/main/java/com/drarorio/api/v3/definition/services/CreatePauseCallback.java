/*
 * Turns the asynchronous outcome of a createPause call into a Thrift reply written to the client's
 * frame buffer. onComplete wraps the response as the success field of a createPause_result.
 * onError puts the three declared exceptions into their matching result fields, and sends anything
 * else as an INTERNAL_ERROR TApplicationException. Both paths reply under the seqid captured at
 * construction, so the client can pair the reply with its call.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Pauses.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Pauses.createPause_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class CreatePauseCallback implements AsyncMethodCallback<CreatePauseResponse> {
    final AsyncProcessFunction fcall;
    final AsyncFrameBuffer frameBuffer;
    final AsyncProcessor.createPause processFunction;
    /**
     * Sequence id of the incoming request, echoed back unchanged in whichever reply is sent.
     */
    final int seqid;

    CreatePauseCallback(AsyncProcessor.createPause processFunction, AsyncProcessFunction fcall, AsyncFrameBuffer frameBuffer, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(CreatePauseResponse o) {
        createPause_result result = new createPause_result();
        // A null response would be sent as a result with no success field set.
        result.success = o;
        try {
            this.fcall.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
        } catch (Exception e) {
            // The write failure is only logged and the buffer closed, so no exception escapes the
            // callback to its caller.
            AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        createPause_result result = new createPause_result();
        TBase msg = result;
        // The first matching type decides the single result field that is set; for example, an
        // AuthenticationException fills only ae and the message type stays REPLY.
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException) e;
            result.setAeIsSet(true);
        } else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException) e;
            result.setUeIsSet(true);
        } else if (e instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) e;
            result.setIpeIsSet(true);
        } else {
            // Any other exception, runtime ones included, becomes a generic internal error that
            // carries just its message text, and msgType switches to EXCEPTION.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
            msgType = TMessageType.EXCEPTION;
        }
        try {
            this.fcall.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
        } catch (Exception ex) {
            AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            this.frameBuffer.close();
        }
    }
}
