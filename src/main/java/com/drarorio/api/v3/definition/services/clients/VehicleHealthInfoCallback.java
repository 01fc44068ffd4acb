/*
 * Writes the outcome of an asynchronous getVehicleHealthInfo call back to the Thrift client over
 * the request's frame buffer. The service code calls onComplete with a DLGVehicleHealthInfo, or
 * onError with the failure, on the instance made for the request. The value, an
 * AuthenticationException or an UnavailableException is sent inside a getVehicleHealthInfo_result
 * as a REPLY. Any other exception is sent as an INTERNAL_ERROR TApplicationException. The stored
 * sequence id goes with every send, and if writing throws, the error is logged and the frame
 * buffer is closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class VehicleHealthInfoCallback implements AsyncMethodCallback<DLGVehicleHealthInfo> {
      VehicleHealthInfoCallback(DirectLineGroup.AsyncProcessor.getVehicleHealthInfo owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Places the health info in the success field and sends it. The early return means the close
       * below happens only after a failed write.
       */
      public void onComplete(DLGVehicleHealthInfo o) {
        DirectLineGroup.getVehicleHealthInfo_result result = new DirectLineGroup.getVehicleHealthInfo_result();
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
       * Matching runs AuthenticationException first, then UnavailableException. The first match is
       * stored in ae or ue and flagged as set, so the client sees it as the call's declared error.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.getVehicleHealthInfo_result result = new DirectLineGroup.getVehicleHealthInfo_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                }
         else 
        {
          // Anything not declared, for instance an IllegalStateException, becomes an EXCEPTION
          // message with kind INTERNAL_ERROR and the exception's message.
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
        // Only reached after sendResponse threw; closing the frame buffer abandons this request's
        // reply.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.getVehicleHealthInfo owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the request, copied into each response so the client can pair them.
       */
      private final int seqid;
    }
