/*
 * Converts the end of an asynchronous updateDriver call into a single Thrift reply on the
 * non-blocking server's frame buffer. onComplete sends an updateDriver_result with success set to
 * the UpdateDriverResponse. onError checks four declared exception types, including
 * ObjectNotFoundException, and places a match in its result field. Any other exception is sent as
 * an INTERNAL_ERROR application exception. Both methods reuse the stored seqid and close the
 * buffer if the write fails.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.UpdateDriverResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

// Writes the updateDriver outcome (result or declared/internal error) back to the frame buffer.
class UpdateDriverCallback implements AsyncMethodCallback<UpdateDriverResponse> {
      /**
       * Taken from the incoming request and echoed so the client pairs this reply with its
       * updateDriver call.
       */
      private final int seqid;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final DriversService.AsyncProcessor.updateDriver owner;
      
      UpdateDriverCallback(
              DriversService.AsyncProcessor.updateDriver owner, 
              AsyncProcessFunction function, 
              AbstractNonblockingServer.AsyncFrameBuffer buffer, 
              int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
      }

      @Override 
      public void onComplete(final UpdateDriverResponse o) {
        DriversService.updateDriver_result result = new DriversService.updateDriver_result();
        // A null response is stored as-is; the reply still goes out as REPLY.
        result.success = o;
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          // A failed write is logged and the buffer closed; the exception stops here and is not
          // passed back to the handler.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }
      
      @Override 
      public void onError(final Exception e) {
        // Kept as REPLY for all four declared exceptions, since each travels inside the result
        // struct.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.updateDriver_result result = new DriversService.updateDriver_result();
        
        // The checks run top to bottom and the first match wins, so a class matching several
        // checks lands in the earliest field.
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
         else if (e instanceof ObjectNotFoundException) {
          // Unlike its sibling callbacks, this method also maps ObjectNotFoundException. For
          // example, the handler throwing it yields a REPLY with only onfe set, which the client
          // can rethrow as that type.
          result.onfe = (ObjectNotFoundException) e;
          result.setOnfeIsSet(true);
          msg = result;
        }
         else if (e instanceof InvalidParameterException) {
          result.ipe = (InvalidParameterException) e;
          result.setIpeIsSet(true);
          msg = result;
        }
         else 
        {
          // Any undeclared exception cannot be expressed in updateDriver_result, so the message
          // type becomes EXCEPTION.
          msgType = TMessageType.EXCEPTION;
          // Carries code INTERNAL_ERROR and only the original message text; the exception's class
          // is not sent.
          msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        
        try {
          function.sendResponse(buffer, msg, msgType, seqid);
        } catch (Exception ex) {
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // Same handling as in onComplete: log the failure and close the buffer rather than
          // rethrow.
          buffer.close();
        }
      }
    }
