/*
 * Sends the outcome of an asynchronous createInvite call back to the client over the request's
 * frame buffer. onComplete wraps a successful BasicResult in a createInvite_result. onError places
 * a declared AuthenticationException, InvalidParameterException or UnavailableException in its
 * matching field and still replies normally, while any other exception is sent as an
 * INTERNAL_ERROR application exception. Both paths echo the stored sequence id, and a failing
 * write is logged before the frame buffer is closed.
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
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class CreateInviteCallback implements AsyncMethodCallback<BasicResult> {
    final Invite.AsyncProcessor.createInvite outer;
    final AsyncProcessFunction        function;
    final AsyncFrameBuffer            frameBuffer;
    final int                         seqId;

    CreateInviteCallback(final Invite.AsyncProcessor.createInvite outer, final AsyncProcessFunction function,
            final AsyncFrameBuffer frameBuffer, final int seqId) {
        this.outer = outer;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }
    
    @Override
    public void onComplete(BasicResult o) {
        Invite.createInvite_result result = new Invite.createInvite_result();
        result.success = o;
        try {
            function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (Exception e) {
            Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Starts as REPLY because declared exceptions are part of the method's result; only the
        // fallback branch switches it to EXCEPTION.
        byte msgType = TMessageType.REPLY;
        Invite.createInvite_result result = new Invite.createInvite_result();
        TBase msg;
        // Checks run in order and the first match sets exactly one field; for example an
        // InvalidParameterException fills ipe and flags it as set.
        if (e instanceof AuthenticationException) {
            result.ae = ((AuthenticationException) e);
            result.setAeIsSet(true);
            msg = result;
        } else          if (e instanceof InvalidParameterException) {
            result.ipe = ((InvalidParameterException) e);
            result.setIpeIsSet(true);
            msg = result;
        } else          if (e instanceof UnavailableException) {
            result.ue = ((UnavailableException) e);
            result.setUeIsSet(true);
            msg = result;
        } else  {
            msgType = TMessageType.EXCEPTION;
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            // The same write serves every outcome; msgType tells the client whether to decode msg
            // as a createInvite_result or as an application exception.
            function.sendResponse(frameBuffer, msg, msgType, seqId);
        } catch (Exception ex) {
            Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
