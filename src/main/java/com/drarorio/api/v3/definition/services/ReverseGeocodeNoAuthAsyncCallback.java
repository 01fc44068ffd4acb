/*
 * Writes the outcome of an asynchronous reverseGeocodeNoAuth call to the server's frame buffer as
 * a Thrift message. Each callback holds the process function, the buffer and the sequence id of
 * its request. A StreetAddress becomes the success field of a reverseGeocodeNoAuth_result sent as
 * REPLY. Authentication, invalid-parameter and unavailable exceptions travel the same way in their
 * own fields. Any other exception is sent as an EXCEPTION message with INTERNAL_ERROR, and a
 * failed write is logged and closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.StreetAddress;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class ReverseGeocodeNoAuthAsyncCallback implements AsyncMethodCallback<StreetAddress> {

    final Geocode.AsyncProcessor.reverseGeocodeNoAuth owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer buffer;
    /**
     * Request sequence id copied into the reply so the client can tell which call it answers.
     */
    final int seqid;

    ReverseGeocodeNoAuthAsyncCallback(Geocode.AsyncProcessor.reverseGeocodeNoAuth owner, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(StreetAddress o) {
        Geocode.reverseGeocodeNoAuth_result result = new Geocode.reverseGeocodeNoAuth_result();
        result.success = o;
        try {
            // REPLY is used because a successful result is an ordinary response, not an error
            // frame.
            function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            Geocode.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // The write failure stops here: it is logged, the buffer is closed and nothing is
            // rethrown.
            buffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Geocode.reverseGeocodeNoAuth_result result = new Geocode.reverseGeocodeNoAuth_result();
        // Even on this call an AuthenticationException gets its own result field; checks run in
        // order and the first matching type wins.
        if (e instanceof AuthenticationException) {
            result.ae = (AuthenticationException) e;
            result.setAeIsSet(true);
            msg = result;
        }
         else if (e instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) e;
            result.setIpeIsSet(true);
            msg = result;
        }
         else if (e instanceof UnavailableException) {
            result.ue = (UnavailableException) e;
            result.setUeIsSet(true);
            msg = result;
        }
         else 
        {
            // Anything outside the three declared types has no slot in the result, so it is turned
            // into INTERNAL_ERROR with only e.getMessage(); the type and stack trace are dropped.
            msgType = TMessageType.EXCEPTION;
            msg = (org.apache.thrift.TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
            function.sendResponse(buffer,msg,msgType,seqid);
        } catch (Exception ex) {
            Geocode.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            buffer.close();
        }
    }

}
