/*
 * Completes an asynchronous getPolicyVehicle request by writing its result or error to the
 * client's Thrift frame buffer. The service code calls onComplete with a PolicyVehicle or onError
 * with an exception on the instance built for the request. An AuthenticationException or
 * RequestFailureException is returned as a field of getPolicyVehicle_result in a normal REPLY. Any
 * other exception is turned into a TApplicationException sent as an EXCEPTION. All sends use the
 * stored sequence id, and a failed send is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class PolicyVehicleCallback implements AsyncMethodCallback<PolicyVehicle> {
      PolicyVehicleCallback(DirectLineGroup.AsyncProcessor.getPolicyVehicle owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Puts the vehicle in the success field; the early return leaves the frame buffer open once
       * the reply is written.
       */
      public void onComplete(PolicyVehicle o) {
        DirectLineGroup.getPolicyVehicle_result result = new DirectLineGroup.getPolicyVehicle_result();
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
       * Checks AuthenticationException first, then RequestFailureException. A match fills ae or
       * rfe and sets its flag so the result is sent with that exception.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.getPolicyVehicle_result result = new DirectLineGroup.getPolicyVehicle_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof RequestFailureException) {
                        result.rfe = (RequestFailureException) e;
                        result.setRfeIsSet(true);
                        msg = result;
                }
         else 
        {
          // An undeclared exception, such as an IllegalArgumentException, becomes an
          // INTERNAL_ERROR application exception carrying its message.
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
        // Executed only when sendResponse threw; closing the frame buffer ends the request without
        // a reply.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.getPolicyVehicle owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id echoed back so the client can pair this response with its call.
       */
      private final int seqid;
    }
