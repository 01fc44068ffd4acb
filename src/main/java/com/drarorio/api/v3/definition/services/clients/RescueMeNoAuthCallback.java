/*
 * Returns the outcome of an asynchronous rescueMeNoAuth call to the Thrift client over the
 * request's frame buffer. The service code finishes the request by calling onComplete with a
 * BasicResult or onError with the exception. Results and the two declared exceptions,
 * AuthenticationException and UnavailableException, are wrapped in a rescueMeNoAuth_result. Other
 * failures become a TApplicationException. The message goes out through fcn.sendResponse under the
 * stored sequence id, and a write that throws is logged and followed by closing the frame buffer.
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

class RescueMeNoAuthCallback implements AsyncMethodCallback<BasicResult> {
      RescueMeNoAuthCallback(DirectLineGroup.AsyncProcessor.rescueMeNoAuth owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Sends the BasicResult as the call's return value. The frame buffer is closed below only if
       * this write throws.
       */
      public void onComplete(BasicResult o) {
        DirectLineGroup.rescueMeNoAuth_result result = new DirectLineGroup.rescueMeNoAuth_result();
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
       * Checks for AuthenticationException and then UnavailableException. A match is stored in ae
       * or ue with its isSet flag and keeps the REPLY type.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.rescueMeNoAuth_result result = new DirectLineGroup.rescueMeNoAuth_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        // Either declared branch reuses the same result object as the message.
                        msg = result;
                }
         else 
        {
          // Undeclared failures cannot be expressed in the result struct, so they travel as an
          // EXCEPTION message of kind INTERNAL_ERROR with the original message text.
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
        // Runs only when sendResponse threw; after logging, the frame buffer is closed instead of
        // being left with an unsent reply.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.rescueMeNoAuth owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Request sequence id, echoed so the client can match the response to its call.
       */
      private final int seqid;
    }
