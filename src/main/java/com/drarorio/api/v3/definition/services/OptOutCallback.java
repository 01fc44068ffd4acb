/*
 * Delivers the outcome of one asynchronous optOut call back to the client. The handler finishes by
 * calling onComplete with an OptOutResponse or onError with an exception. Each path builds a
 * single message and writes it through call.sendResponse on frameBuffer under seqid. Any exception
 * from that write is caught, logged through the LeaderBoards processor logger and followed by
 * closing frameBuffer, so neither method throws to the handler.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Completes one async optOut call by writing its outcome to the frame buffer under the request's
 * sequence id.
 */
class OptOutCallback implements AsyncMethodCallback<OptOutResponse> {
    final AsyncProcessFunction call;
    /**
     * Sequence id of the request being answered, reused unchanged by both the success and the
     * error reply.
     */
    final int seqid;
    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    final LeaderBoards.AsyncProcessor.optOut parent;

    OptOutCallback(LeaderBoards.AsyncProcessor.optOut parent, AsyncProcessFunction call, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.parent = parent;
        this.call = call;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
    }

    public void onComplete(OptOutResponse o) {
        LeaderBoards.optOut_result result = new LeaderBoards.optOut_result();
        // Only success is set on this path; a null response is stored as is.
        result.success = o;

        try {
            // Type 2 is Thrift REPLY; the echoed seqid lets the client match the reply to its
            // request.
            this.call.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
        } catch (Exception ex) {
            LeaderBoards.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // The response cannot be delivered after a failed write, so the connection is closed.
            this.frameBuffer.close();
        }

    }

    public void onError(Exception e) {
        // Stays REPLY unless the exception falls through to the last branch.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        // One result serves all three declared branches. An UnavailableException, for example,
        // fills ue and its isset flag and becomes msg with type REPLY.
        LeaderBoards.optOut_result result = new LeaderBoards.optOut_result();
        // Declared exceptions are returned as a REPLY with exactly one of ae, ipe or ue set, so
        // the client can rethrow the typed exception.
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException)e;
            result.setAeIsSet(true);
            msg = result;
        } else if (e instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException)e;
            result.setIpeIsSet(true);
            msg = result;
        } else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException)e;
            result.setUeIsSet(true);
            msg = result;
        } else {
            // Undeclared exceptions become an EXCEPTION message (type 3) with INTERNAL_ERROR (6),
            // keeping only the message text.
            msgType = TMessageType.EXCEPTION;
            // The result built above is not sent in this branch, so nothing but the message text
            // of e reaches the client.
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            this.call.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
        } catch (Exception ex) {
            LeaderBoards.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // The write failure is only logged; no retry or second response follows.
            this.frameBuffer.close();
        }

    }
}
