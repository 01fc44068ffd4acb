/*
 * Completes one asynchronous confirmAddress request on a Thrift nonblocking server by turning the
 * handler's outcome into a single reply frame. The processor builds one callback per request and
 * hands it the request's function, frame buffer and sequence id. The handler then calls onComplete
 * with a response or onError with an exception. Either path writes one message through the same
 * function and buffer, tagged with the saved seqid so the client can match it to its call.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ConfirmAddressCallback implements AsyncMethodCallback<com.drarorio.api.v3.definition.data.ConfirmPolicyAddressResponse> {
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      final Policies.AsyncProcessor.confirmAddress outer;

      ConfirmAddressCallback(Policies.AsyncProcessor.confirmAddress outer, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.outer = outer;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      /**
       * Puts the handler's response in the success slot of a fresh result struct and sends it as a
       * normal REPLY; if the write throws, the error is logged and the frame buffer is closed
       * instead of being rethrown.
       */
      public void onComplete(com.drarorio.api.v3.definition.data.ConfirmPolicyAddressResponse o) {
        Policies.confirmAddress_result result = new Policies.confirmAddress_result();
        result.success = o;
        try {
          this.function.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
          return;
        } catch (Exception e) {
          Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          this.frameBuffer.close();
          return;
        }
      }

      /**
       * Picks the message by exception type: the three declared exceptions go out as an ordinary
       * REPLY carrying the result struct with the matching field filled, so the client receives a
       * typed exception.
       */
      public void onError(Exception e) {
        // 2 = reply, 3 = exception message
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Policies.confirmAddress_result result = new Policies.confirmAddress_result();
        if ((e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException)) {
          result.ae = ((com.drarorio.api.v3.definition.exceptions.AuthenticationException) e);
          result.setAeIsSet(true);
          msg = result;
        } else if ((e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException)) {
          result.ue = ((com.drarorio.api.v3.definition.exceptions.UnavailableException) e);
          result.setUeIsSet(true);
          msg = result;
        } else if ((e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException)) {
          result.ipe = ((com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e);
          result.setIpeIsSet(true);
          msg = result;
        } else
        {
          // Any other exception is not sent as itself: it becomes a TApplicationException with
          // INTERNAL_ERROR and only the message text, which may be null, sent as an EXCEPTION
          // message.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        // A failed write gets the same handling as in onComplete: log, then close the buffer.
        try {
          this.function.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
          return;
        } catch (Exception ex) {
          Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          this.frameBuffer.close();
        }
      }
    }
