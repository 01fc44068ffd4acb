/*
 * Returns the result of one asynchronous getJourneyMapPointData call to its Thrift client over a
 * nonblocking server connection. onComplete wraps the JourneyMapPointDataResponse as the success
 * value. onError puts authentication, invalid-parameter and unavailable exceptions into their
 * result fields and turns every other exception into an internal-error TApplicationException. Both
 * methods send through the process function with the stored frame buffer and sequence id.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class JourneyMapPointDataCallback implements AsyncMethodCallback<JourneyMapPointDataResponse> {
    final JourneysApi.AsyncProcessor.getJourneyMapPointData owner;
    final AsyncProcessFunction fcall;
    /**
     * Frame buffer of the connection that carried the request; replies are written to it, and it
     * is closed when a write fails.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    JourneyMapPointDataCallback(JourneysApi.AsyncProcessor.getJourneyMapPointData owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(JourneyMapPointDataResponse o) {
        JourneysApi.getJourneyMapPointData_result result = new JourneysApi.getJourneyMapPointData_result();
        result.success = o;

        try {
            // Sending a REPLY with the request's sequence id lets the client match this answer to
            // its pending call.
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqid);
        } catch (Exception e) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }

    }

    public void onError(Exception e) {
        // 2 = reply, 3 = exception message; 6 = internal error
        byte msgType = TMessageType.REPLY;
        JourneysApi.getJourneyMapPointData_result result = new JourneysApi.getJourneyMapPointData_result();
        TBase msg;
        // Only the matched exception's field is filled. The message type stays REPLY because the
        // failure is sent inside the method's result struct.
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
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception ex) {
            JourneysApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Closing after a failed write drops the connection, since this request can no longer
            // be answered.
            this.fb.close();
        }

    }
}
