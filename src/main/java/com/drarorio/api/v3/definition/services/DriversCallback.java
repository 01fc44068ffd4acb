/*
 * Sends the result of an asynchronous getDrivers call back to the client over the frame buffer it
 * arrived on. The success path wraps the DriversResponse in a getDrivers_result. The error path
 * chooses between three declared exception fields and a generic INTERNAL_ERROR application
 * exception. Each path makes one sendResponse call with the seqid saved by the constructor. If
 * that write throws, the error is logged and the buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.DriversResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

// Writes the getDrivers outcome (result or declared/internal error) back to the frame buffer.
class DriversCallback implements AsyncMethodCallback<DriversResponse> {
      /**
       * Request sequence id, repeated in the response header so replies on a shared connection can
       * be matched to calls.
       */
      private final int seqid;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final DriversService.AsyncProcessor.getDrivers owner;
      
      DriversCallback(
              DriversService.AsyncProcessor.getDrivers owner, 
              AsyncProcessFunction function, 
              AbstractNonblockingServer.AsyncFrameBuffer buffer, 
              int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
      }

      @Override 
      public void onComplete(final DriversResponse o) {
        // A new result struct per completion keeps this reply's fields independent of any other
        // reply.
        DriversService.getDrivers_result result = new DriversService.getDrivers_result();
        result.success = o;
        try {
          // TMessageType.REPLY marks this as a normal return, which the client unpacks by reading
          // the success field.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          // Not rethrown: the write failure is logged and the buffer closed, and onComplete
          // returns normally.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }
      
      @Override 
      public void onError(final Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.getDrivers_result result = new DriversService.getDrivers_result();
        
        // Declared types are checked in order authentication, unavailable, invalid parameter; each
        // sets one field plus its set flag and keeps type REPLY.
        if (e instanceof AuthenticationException) {
          result.ae = (AuthenticationException) e;
          result.setAeIsSet(true);
          msg = result;
        }
         else if (e instanceof UnavailableException) {
          result.ue = (UnavailableException) e;
          result.setUeIsSet(true);
          msg = result;
        }
         else if (e instanceof InvalidParameterException) {
          result.ipe = (InvalidParameterException) e;
          result.setIpeIsSet(true);
          msg = result;
        }
         else 
        {
          // Reached only when e is none of the three declared types; the reply switches to
          // EXCEPTION so the client raises an application error instead of reading the result
          // struct.
          msgType = TMessageType.EXCEPTION;
          // Only e.getMessage() is carried; for an exception built without a message, the client
          // receives INTERNAL_ERROR with a null message.
          msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        
        try {
          // msg is either the result struct or the application exception, and msgType matches it,
          // so one send covers every branch.
          function.sendResponse(buffer, msg, msgType, seqid);
        } catch (Exception ex) {
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
    }
