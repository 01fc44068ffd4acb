/*
 * Sends the outcome of an asynchronous rescueMe call back to the Thrift client. The instance for a
 * request is completed once by the service code, through onComplete with a BasicResult or onError
 * with the failure. A successful value, an AuthenticationException or an UnavailableException is
 * placed in a rescueMe_result and sent as a REPLY. Any other failure is sent as an INTERNAL_ERROR
 * TApplicationException. Each send uses the request's sequence id and frame buffer, and when a
 * send throws, the error is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class RescueMeCallback implements AsyncMethodCallback<BasicResult> {
      RescueMeCallback(DirectLineGroup.AsyncProcessor.rescueMe owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Fills the success field of a new result and writes it. The return inside the try skips the
       * close below on a good write.
       */
      public void onComplete(BasicResult o) {
        DirectLineGroup.rescueMe_result result = new DirectLineGroup.rescueMe_result();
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
       * The runtime type of the exception decides the response. Declared types become result
       * fields in a REPLY, and anything else switches msgType to EXCEPTION.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.rescueMe_result result = new DirectLineGroup.rescueMe_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        // Setting the flag marks ae as the field written with the result.
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                }
         else 
        {
          // For example, a RuntimeException reaches the client as a TApplicationException of kind
          // INTERNAL_ERROR whose message is that exception's message.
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
        // Only reached if sendResponse threw; the frame buffer is closed after logging, and the
        // client gets no answer.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.rescueMe owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the request, reused in every response this callback sends.
       */
      private final int seqid;
    }
