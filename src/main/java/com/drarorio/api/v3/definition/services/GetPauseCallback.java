/*
 * Sends the result of an asynchronous getPause call back to the client through the frame buffer. A
 * successful GetPauseResponse goes out as the success field of a getPause_result with message type
 * REPLY. A failure is sorted by type: the three declared exceptions travel inside the result
 * struct, while any other becomes an internal-error application exception. A failed write is
 * logged, and the buffer is then closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Pauses.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Pauses.getPause_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class GetPauseCallback implements AsyncMethodCallback<GetPauseResponse> {
    final AsyncProcessFunction fcall;
    final AsyncFrameBuffer frameBuffer;
    final AsyncProcessor.getPause processFunction;
    /**
     * Request sequence id that every reply from this callback carries.
     */
    final int seqid;

    GetPauseCallback(AsyncProcessor.getPause processFunction, AsyncProcessFunction fcall, AsyncFrameBuffer frameBuffer, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(GetPauseResponse o) {
        getPause_result result = new getPause_result();
        // The response object is placed in the result as is, with no checks on its contents.
        result.success = o;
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
        getPause_result result = new getPause_result();
        TBase msg = result;
        // The type tests run in sequence, ipe before ue here, and the first match fills exactly
        // one field while the message stays a normal REPLY.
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
            // Undeclared exceptions lose their type and stack; only e.getMessage() reaches the
            // client, inside an INTERNAL_ERROR sent as an EXCEPTION message.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
            msgType = TMessageType.EXCEPTION;
        }
        try {
            this.fcall.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
        } catch (Exception ex) {
            AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Closing the buffer ends this exchange after the logged write error, instead of
            // throwing out of the callback.
            this.frameBuffer.close();
        }
    }
}
