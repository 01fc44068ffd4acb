/*
 * Sends the result of an asynchronous reverseGeocode call back to the client as a Thrift message
 * on the frame buffer. The callback keeps the process function, the target buffer and the sequence
 * id of the request it answers. A StreetAddress, or one of the authentication, invalid-parameter
 * or unavailable exceptions, is wrapped in a reverseGeocode_result and sent as REPLY. Every other
 * exception becomes a TApplicationException sent as EXCEPTION. If sendResponse throws, the failure
 * is logged and the buffer closed.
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

class ReverseGeocodeAsyncCallback implements AsyncMethodCallback<StreetAddress> {

    final Geocode.AsyncProcessor.reverseGeocode owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer buffer;
    /**
     * Echoed unchanged in the reply header so the response pairs with the request that started
     * this call.
     */
    final int seqid;

    ReverseGeocodeAsyncCallback(Geocode.AsyncProcessor.reverseGeocode owner, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(StreetAddress o) {
        Geocode.reverseGeocode_result result = new Geocode.reverseGeocode_result();
        // Only success is filled on this path; the exception fields stay unset.
        result.success = o;
        try {
            function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
            // Errors from writing are handled here and do not escape onComplete; the connection's
            // buffer is closed instead.
            Geocode.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            buffer.close();
        }
    }

    @Override
    public void onError(Exception e) {
        // Declared service exceptions are ordinary replies, so REPLY is the default and only the
        // fallback changes it.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Geocode.reverseGeocode_result result = new Geocode.reverseGeocode_result();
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
            // An unknown exception type cannot be placed in the result struct, so it is reported
            // as INTERNAL_ERROR with just its message, for example a null message if the exception
            // had none.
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
