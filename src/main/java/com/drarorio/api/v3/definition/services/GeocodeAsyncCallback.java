/*
 * Turns the outcome of an asynchronous geocode call into a Thrift message on the server's frame
 * buffer. Each instance holds the process function, the buffer and the request's sequence id, and
 * onComplete or onError writes a reply through sendResponse. A GeocodeResponse and the three
 * declared service exceptions go back as a REPLY inside a geocode_result. Any other exception
 * becomes an EXCEPTION message, and a failed write is logged before the buffer is closed.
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
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class GeocodeAsyncCallback implements AsyncMethodCallback<GeocodeResponse> {

    final Geocode.AsyncProcessor.geocode owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer buffer;
    /**
     * Sequence id of the incoming request, passed into every reply so the client can match it to
     * its call.
     */
    final int seqid;

    GeocodeAsyncCallback(Geocode.AsyncProcessor.geocode owner, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(GeocodeResponse o) {
        Geocode.geocode_result result = new Geocode.geocode_result();
        result.success = o;
        try {
            function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            // The write error is not rethrown to whoever invoked the callback; it is logged and
            // the buffer is closed.
            Geocode.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            buffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Starts as REPLY because declared service exceptions are normal result payloads; only the
        // fallback branch switches it to EXCEPTION.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Geocode.geocode_result result = new Geocode.geocode_result();
        // Each declared exception fills its own field of the result, and the chain stops at the
        // first matching type.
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
            // Undeclared exceptions have no result field, so they go out as INTERNAL_ERROR
            // carrying only e.getMessage(), which may be null.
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
