/*
 * Reports how an asynchronous getDriverProfile call ended by writing exactly one message per
 * callback invocation to the connection's frame buffer. A normal return becomes a
 * getDriverProfile_result with success filled. A thrown AuthenticationException,
 * UnavailableException or InvalidParameterException fills the matching result field. Anything else
 * becomes an application exception. The stored function, buffer and seqid are fixed at
 * construction and shared by both paths.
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

// Writes the getDriverProfile outcome (result or declared/internal error) back to the frame buffer.
class DriverProfileCallback implements AsyncMethodCallback<GetDriverProfileResponse> {
      private final int seqid;
      /**
       * Used only for its sendResponse, which both onComplete and onError route their outgoing
       * message through.
       */
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final DriversService.AsyncProcessor.getDriverProfile owner;
      
      /**
       * Every field is final, so an instance stays tied to the one request whose seqid it holds.
       */
      DriverProfileCallback(
              DriversService.AsyncProcessor.getDriverProfile owner, 
              AsyncProcessFunction function, 
              AbstractNonblockingServer.AsyncFrameBuffer buffer, 
              int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
      }

      @Override 
      public void onComplete(final GetDriverProfileResponse o) {
        DriversService.getDriverProfile_result result = new DriversService.getDriverProfile_result();
        result.success = o;
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }
      
      @Override 
      public void onError(final Exception e) {
        // msgType starts as REPLY and changes only in the fallback branch, so the three declared
        // cases all share it.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.getDriverProfile_result result = new DriversService.getDriverProfile_result();
        
        // An AuthenticationException, for instance, lands in result.ae with its set flag raised,
        // and the reply keeps type REPLY.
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
          // Undeclared failures have no field in the result struct, so they go out as an EXCEPTION
          // message with code INTERNAL_ERROR. Only the message text survives, not the class or
          // stack trace.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        
        try {
          function.sendResponse(buffer, msg, msgType, seqid);
        } catch (Exception ex) {
          // Same recovery as onComplete: log, then close the buffer instead of propagating the
          // write failure.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
    }
