/*
 * Answers a finished asynchronous updateDriverProfile call by writing one Thrift message to the
 * frame buffer it came in on. A returned UpdateDriverProfileResponse is wrapped as the success
 * field of an updateDriverProfile_result. A thrown AuthenticationException, UnavailableException
 * or InvalidParameterException goes into its matching field. Other exceptions are reported as a
 * TApplicationException with INTERNAL_ERROR. The constructor's seqid, function and buffer serve
 * both paths unchanged.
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

// Writes the updateDriverProfile outcome (result or declared/internal error) back to the frame buffer.
class UpdateDriverProfileCallback implements AsyncMethodCallback<UpdateDriverProfileResponse> {
      /**
       * Echoed in every reply header so the client can tie the response to its updateDriverProfile
       * request.
       */
      private final int seqid;
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer buffer;
      private final DriversService.AsyncProcessor.updateDriverProfile owner;
      
      /**
       * Stores its arguments in final fields, so every send and close targets the same request and
       * connection.
       */
      UpdateDriverProfileCallback(
              DriversService.AsyncProcessor.updateDriverProfile owner, 
              AsyncProcessFunction function, 
              AbstractNonblockingServer.AsyncFrameBuffer buffer, 
              int seqid) {
        this.owner = owner;
        this.function = function;
        this.buffer = buffer;
        this.seqid = seqid;
      }

      @Override 
      public void onComplete(final UpdateDriverProfileResponse o) {
        DriversService.updateDriverProfile_result result = new DriversService.updateDriverProfile_result();
        // Success leaves every exception field unset, and REPLY tells the client to read success.
        result.success = o;
        try {
          function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          // A failed write is logged and the buffer closed; nothing is rethrown to the code that
          // completed the call.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }
      
      @Override 
      public void onError(final Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DriversService.updateDriverProfile_result result = new DriversService.updateDriverProfile_result();
        
        // Each declared type is copied into its own field with its set flag raised, and the
        // message type stays REPLY, so the client can rethrow it as that type.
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
          // Reached for any exception outside the three declared types; EXCEPTION makes the client
          // raise an application error instead of decoding the result struct.
          msgType = TMessageType.EXCEPTION;
          // For example, an IllegalArgumentException("bad id") is sent as INTERNAL_ERROR with
          // message "bad id", and its class and stack trace are dropped.
          msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        
        try {
          function.sendResponse(buffer, msg, msgType, seqid);
        } catch (Exception ex) {
          // A second write failure is handled the same way as in onComplete: logged, then the
          // buffer is closed.
          DriversService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
    }
