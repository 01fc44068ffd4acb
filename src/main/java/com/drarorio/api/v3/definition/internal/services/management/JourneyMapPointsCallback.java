/*
 * Completes one asynchronous getJourneyMapPoints request by writing a Thrift reply to the
 * nonblocking connection it came from. A JourneyMapPointsResponse is sent as the success value of
 * a getJourneyMapPoints_result. Authentication, not-found and unavailable exceptions are sent in
 * their own fields of that struct, while any other exception is replaced by an internal-error
 * TApplicationException. Writing uses the stored process function, frame buffer and sequence id.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.JourneyMapPointsResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class JourneyMapPointsCallback implements AsyncMethodCallback<JourneyMapPointsResponse> {
    final JourneysApi.AsyncProcessor.getJourneyMapPoints owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Sequence id taken from the request; the client uses it to match the reply.
     */
    final int seqid;

    JourneyMapPointsCallback(JourneysApi.AsyncProcessor.getJourneyMapPoints owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(JourneyMapPointsResponse o) {
        JourneysApi.getJourneyMapPoints_result result = new JourneysApi.getJourneyMapPoints_result();
        // Only success is filled, so the struct reads as a normal return value.
        result.success = o;

        try {
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqid);
        } catch (Exception e) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }

    }

    public void onError(Exception e) {
        // 2 = reply, 3 = exception message; 6 = internal error
        byte msgType = TMessageType.REPLY;
        JourneysApi.getJourneyMapPoints_result result = new JourneysApi.getJourneyMapPoints_result();
        // msgType starts as REPLY and switches to EXCEPTION only in the fallback branch, where msg
        // is an application exception instead of the result struct.
        TBase msg;
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException)e;
            result.setAeIsSet(true);
            msg = result;
        } else if (e instanceof ObjectNotFoundException) {
            result.onfe = (ObjectNotFoundException)e;
            result.setOnfeIsSet(true);
            msg = result;
        } else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException)e;
            result.setUeIsSet(true);
            msg = result;
        } else {
            msgType = TMessageType.EXCEPTION;
            // Only the message text is carried over; the exception's type and stack trace are not
            // sent.
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception ex) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // A reply that cannot be written ends the connection after logging.
            this.fb.close();
        }

    }
}
