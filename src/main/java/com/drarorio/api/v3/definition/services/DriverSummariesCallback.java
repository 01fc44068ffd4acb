/*
 * Delivers the outcome of an asynchronous getDriverSummaries call as a Thrift reply on the
 * non-blocking server's frame buffer. onComplete places the SummaryResponse in a new
 * getDriverSummaries_result and sends it as REPLY. onError picks the result field matching a
 * declared exception type, or falls back to a TApplicationException sent as EXCEPTION. Every send
 * uses the stored seqid. A failed send is logged and ends with the buffer being closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.SummaryResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

// Writes the getDriverSummaries outcome (result or declared/internal error) back to the frame buffer.
class DriverSummariesCallback implements AsyncMethodCallback<SummaryResponse> {
      /**
       * Copied into the reply header; without the original value the client could not pair the
       * reply with its pending call.
       */
      private final int seqid;
      private final AsyncProcessFunction function;
      /**
       * Frame buffer of the connection the request arrived on; every reply, and the close after a
       * failed write, target it.
       */
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final DriversService.AsyncProcessor.getDriverSummaries owner;
      
      DriverSummariesCallback(
              DriversService.AsyncProcessor.getDriverSummaries owner, 
              AsyncProcessFunction function, 
              AbstractNonblockingServer.AsyncFrameBuffer buffer, 
              int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
      }

      @Override 
      public void onComplete(final SummaryResponse o) {
        DriversService.getDriverSummaries_result result = new DriversService.getDriverSummaries_result();
        // Only success is set and the exception fields stay empty, so the client reads this as a
        // normal return.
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
        // Defaults to REPLY, because a declared exception is still an ordinary reply carrying a
        // populated exception field.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.getDriverSummaries_result result = new DriversService.getDriverSummaries_result();
        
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
          // InvalidParameterException is tested last of the three, so an exception matching an
          // earlier check is filed under that earlier field instead.
          result.ipe = (InvalidParameterException) e;
          result.setIpeIsSet(true);
          msg = result;
        }
         else 
        {
          msgType = TMessageType.EXCEPTION;
          // For example, a RuntimeException with message "timeout" is sent as a
          // TApplicationException of type INTERNAL_ERROR with message "timeout".
          msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        
        try {
          function.sendResponse(buffer, msg, msgType, seqid);
        } catch (Exception ex) {
          // Logged and the buffer closed rather than rethrown, so the failed write stops at this
          // callback.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
    }
