/*
 * Writes the outcome of an asynchronous getObdVehicleYears call, a list of strings, back to the
 * Thrift client through the request's frame buffer. The service code finishes the request by
 * calling onComplete with the list or onError with the failure. Success and the three declared
 * exceptions travel inside a getObdVehicleYears_result as a REPLY. Any other exception becomes a
 * TApplicationException sent as an EXCEPTION message. Every send uses the stored sequence id, and
 * a failed send is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ObdVehicleYearsCallback implements AsyncMethodCallback<List<String>> {
      ObdVehicleYearsCallback(DirectLineGroup.AsyncProcessor.getObdVehicleYears owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Wraps the list as the call's return value. The return inside the try means the close below
       * runs only if the write throws.
       */
      public void onComplete(List<String> o) {
        DirectLineGroup.getObdVehicleYears_result result = new DirectLineGroup.getObdVehicleYears_result();
        result.success = o;
        try {
          fcn.sendResponse(fb,result, TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      /**
       * Picks where the failure goes by its runtime type, checking ae, then ipe, then rfe. The
       * message type stays REPLY unless none of them match.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.getObdVehicleYears_result result = new DirectLineGroup.getObdVehicleYears_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        // The isSet flag marks this field as holding the exception to be written
                        // in the result.
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                } else if (e instanceof RequestFailureException) {
                        result.rfe = (RequestFailureException) e;
                        result.setRfeIsSet(true);
                        msg = result;
                }
         else 
        {
          // For example, a NullPointerException is not declared, so the client receives an
          // INTERNAL_ERROR application exception with that exception's message, or with none if it
          // has no message.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        }
        try {
          fcn.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Runs only after sendResponse threw and the error was logged; the frame buffer is closed
        // rather than left holding an unsent reply.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.getObdVehicleYears owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Request sequence id copied into each response.
       */
      private final int seqid;
    }
