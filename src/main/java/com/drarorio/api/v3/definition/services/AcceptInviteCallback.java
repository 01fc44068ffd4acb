/*
 * Turns the outcome of an asynchronous acceptInvite call into a Thrift response written back on
 * the frame buffer that carried the request. onComplete wraps a successful BasicResult in an
 * acceptInvite_result. onError puts a declared service exception into its matching field of that
 * result and sends it as a normal REPLY, while any other exception becomes an application-level
 * EXCEPTION message. Both paths go through the stored process function with the request's sequence
 * id, and a failed write is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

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
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class AcceptInviteCallback implements AsyncMethodCallback<BasicResult> {
    final Invite.AsyncProcessor.acceptInvite outer;
    final AsyncProcessFunction        function;
    final AsyncFrameBuffer            frameBuffer;
    /**
     * Sequence id of the incoming request; echoing it in the response lets the client pair the
     * reply with its call.
     */
    final int                         seqId;

    AcceptInviteCallback(final Invite.AsyncProcessor.acceptInvite outer, final AsyncProcessFunction function,
            final AsyncFrameBuffer frameBuffer, final int seqId) {
        this.outer = outer;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqId = seqId;
    }
    
    @Override
    public void onComplete(BasicResult o) {
        Invite.acceptInvite_result result = new Invite.acceptInvite_result();
        result.success = o;
        try {
            // sendResponse serializes the result into the frame buffer and can throw, for example
            // if the transport fails during the write.
            function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (Exception e) {
            Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Closing the frame buffer ends the exchange after a write failure instead of leaving
            // it open with no reply sent.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        Invite.acceptInvite_result result = new Invite.acceptInvite_result();
        TBase msg;
        // Checks run in order and the first match sets exactly one field; for example an
        // ObjectNotFoundException lands in onfe and is still sent as a REPLY.
        if (e instanceof AuthenticationException) {
            result.ae = ((AuthenticationException) e);
            result.setAeIsSet(true);
            msg = result;
        } else          if (e instanceof UnavailableException) {
            result.ue = ((UnavailableException) e);
            result.setUeIsSet(true);
            msg = result;
        } else          if (e instanceof ObjectNotFoundException) {
            result.onfe = ((ObjectNotFoundException) e);
            result.setOnfeIsSet(true);
            msg = result;
        } else          if (e instanceof InvalidParameterException) {
            result.ipe = ((InvalidParameterException) e);
            result.setIpeIsSet(true);
            msg = result;
        } else  {
            msgType = TMessageType.EXCEPTION;
            // Any undeclared exception, such as a NullPointerException, is reported as
            // INTERNAL_ERROR carrying only its message text, which may be null.
            msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            function.sendResponse(frameBuffer, msg, msgType, seqId);
        } catch (Exception ex) {
            Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
