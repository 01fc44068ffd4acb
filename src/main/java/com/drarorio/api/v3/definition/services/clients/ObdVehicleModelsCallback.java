/*
 * Delivers the result of an asynchronous getObdVehicleModels call, a list of strings, back to the
 * waiting Thrift client. The service code calls onComplete or onError on the instance built for a
 * request. Either way the outcome is packed into a message and written with fcn.sendResponse to
 * the stored frame buffer under the request's sequence id. Three declared exception types are
 * mapped onto fields of the call's result struct, and any other failure is reported as an internal
 * application error. When writing the response itself fails, the problem is logged and the frame
 * buffer is closed.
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

class ObdVehicleModelsCallback implements AsyncMethodCallback<List<String>> {
      ObdVehicleModelsCallback(DirectLineGroup.AsyncProcessor.getObdVehicleModels owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The list is placed in the success field of a fresh result and sent as a REPLY. Returning
       * from inside the try keeps the frame buffer open after a good write.
       */
      public void onComplete(List<String> o) {
        DirectLineGroup.getObdVehicleModels_result result = new DirectLineGroup.getObdVehicleModels_result();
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
       * The instanceof checks run in order and the first match wins. An InvalidParameterException,
       * for example, sets ipe and ipeIsSet and still goes out as a REPLY.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.getObdVehicleModels_result result = new DirectLineGroup.getObdVehicleModels_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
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
          // An exception outside the three declared types has no field in the result. It is
          // therefore sent as a TApplicationException of kind INTERNAL_ERROR with the exception's
          // message.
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
        // Only reached when sendResponse threw; the request gets no reply and its frame buffer is
        // closed.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.getObdVehicleModels owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Ties the response to the request it answers; it is passed unchanged to every sendResponse
       * call.
       */
      private final int seqid;
    }
