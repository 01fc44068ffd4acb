/*
 * Turns the end of an asynchronous getDriverBadges call into one Thrift message and writes it
 * through function.sendResponse into the non-blocking server's frame buffer. onComplete wraps the
 * response as the success field of a fresh getDriverBadges_result. onError sorts the exception
 * into a declared result field or an internal application error. Both stamp the reply with the
 * sequence id captured at construction.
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

// Writes the getDriverBadges outcome (result or declared/internal error) back to the frame buffer.
class DriverBadgesCallback implements AsyncMethodCallback<GetDriverBadgesResponse> {
      /**
       * Sequence id of the incoming request; echoing it in the reply header lets the client match
       * this response to its call.
       */
      private final int seqid;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final DriversService.AsyncProcessor.getDriverBadges owner;
      
      DriverBadgesCallback(
              DriversService.AsyncProcessor.getDriverBadges owner, 
              AsyncProcessFunction function, 
              AbstractNonblockingServer.AsyncFrameBuffer buffer, 
              int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
      }

      @Override 
      public void onComplete(final GetDriverBadgesResponse o) {
        DriversService.getDriverBadges_result result = new DriversService.getDriverBadges_result();
        result.success = o;
        try {
          // Sent as REPLY with only success set; a null o is stored unchanged rather than
          // rejected.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          // The write error is logged and the buffer closed rather than rethrown, so the handler
          // that completed the call sees no exception.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }
      
      @Override 
      public void onError(final Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.getDriverBadges_result result = new DriversService.getDriverBadges_result();
        
        // Declared exceptions go back as a normal REPLY whose matching result field holds them, so
        // the client can rethrow the same type; the first matching check wins.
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
          // Any other exception, such as an IllegalStateException, becomes an EXCEPTION message
          // carrying INTERNAL_ERROR and only e.getMessage(), which is null when e has no message.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        
        try {
          function.sendResponse(buffer, msg, msgType, seqid);
        } catch (Exception ex) {
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
    }
