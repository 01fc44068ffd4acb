/*
 * Reports the outcome of an asynchronous saveYourDetails call to the Thrift client. The service
 * code calls onComplete with a BasicResult, which is wrapped in a saveYourDetails_result and sent
 * as a REPLY, or onError with a failure. Every failure is reported the same way, with no branching
 * on its type. The send goes through fcn.sendResponse with the stored frame buffer and sequence
 * id, and a send that throws is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.data.BasicResult;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SaveYourDetailsCallback implements AsyncMethodCallback<BasicResult> {
      SaveYourDetailsCallback(DirectLineGroup.AsyncProcessor.saveYourDetails owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Puts the BasicResult in the success field; returning inside the try keeps the frame buffer
       * open after a good write.
       */
      public void onComplete(BasicResult o) {
        DirectLineGroup.saveYourDetails_result result = new DirectLineGroup.saveYourDetails_result();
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
       * For example, an IOException from the service is sent as a TApplicationException of kind
       * INTERNAL_ERROR carrying that exception's message.
       */
      public void onError(Exception e) {
        byte msgType;
        TBase msg;
        new DirectLineGroup.saveYourDetails_result();
        // This call declares no exceptions, so every error is sent as an application exception
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, 
            e.getMessage());
        try {
          fcn.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when sendResponse threw; the error has been logged and the request ends
        // with the frame buffer closed.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.saveYourDetails owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the request, passed to sendResponse so the reply matches the call.
       */
      private final int seqid;
    }
