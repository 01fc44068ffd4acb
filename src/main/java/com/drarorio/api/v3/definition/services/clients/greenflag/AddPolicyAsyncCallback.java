/*
 * Sends the outcome of an asynchronous addPolicy call back to the client through a nonblocking
 * Thrift server's frame buffer. The constructor captures the processing function, the frame buffer
 * and the request's sequence id, and both callback methods reuse them when they write. onComplete
 * puts the response into an addPolicy_result as its success field. onError either stores a
 * declared exception in that same struct or falls back to an application exception. Both paths
 * hand the struct to sendResponse, and if writing fails they log the error and close the frame
 * buffer.
 */
package com.drarorio.api.v3.definition.services.clients.greenflag;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;

/**
 * Typed on AddPolicyResponse, so onComplete receives the value the handler produced for an
 * addPolicy request.
 */
class AddPolicyAsyncCallback implements
      AsyncMethodCallback<com.drarorio.api.v3.definition.services.clients.greenflag.AddPolicyResponse> {
      private final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.addPolicy owner;
      private final AsyncProcessFunction function;
      private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      /**
       * Sequence id of the incoming request, passed to sendResponse so the client can match the
       * reply to its pending call.
       */
      private final int seqid;

      AddPolicyAsyncCallback(final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.addPolicy owner,
          final AsyncProcessFunction function,
          final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer,
          final int seqid) {
        this.owner = owner;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      @SuppressWarnings("unchecked")
      public void onComplete(
          final com.drarorio.api.v3.definition.services.clients.greenflag.AddPolicyResponse response) {
        @SuppressWarnings("rawtypes")
        final TBase result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result();
        // A successful call is sent as a REPLY message whose struct carries the response in its
        // success field.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        ((com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result) result).success = response;
        try {
          this.function.sendResponse(this.frameBuffer,
              result,
              msgType,
              this.seqid);
        } catch (final Exception e) {
          // A failed write leaves the reply unsent, so the error is logged and the frame buffer
          // closed instead of rethrown to whoever invoked the callback.
          com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.LOGGER.error(
              "Exception writing to internal frame buffer",
              e);
          this.frameBuffer.close();
        }
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public void onError(final Exception e) {
        final TBase serializableException;
        // Declared exceptions still travel as REPLY messages, and the client reads them from the
        // result struct's exception fields.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        // The checks run in order and the first matching type wins, so any reordering changes
        // which field an exception lands in.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
          final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result();
          result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
          result.setAeIsSet(true);
          serializableException = result;
        } else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
          final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result();
          result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
          result.setUeIsSet(true);
          serializableException = result;
        } else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
          final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.addPolicy_result();
          // Invalid-parameter errors fill the ipe field; without this branch they would fall
          // through to the generic INTERNAL_ERROR reply.
          result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
          result.setIpeIsSet(true);
          serializableException = result;
        } else {
          // Any other exception becomes a TApplicationException with INTERNAL_ERROR and the
          // exception's message, sent with the EXCEPTION message type, so the client sees an
          // application error rather than a declared one.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          serializableException = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
              e.getMessage());
        }
        try {
          this.function.sendResponse(this.frameBuffer,
              serializableException,
              msgType,
              this.seqid);
        } catch (final Exception ex) {
          // A write failure is handled the same way as in onComplete: log, then close the frame
          // buffer.
          com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.LOGGER.error(
              "Exception writing to internal frame buffer",
              ex);
          this.frameBuffer.close();
        }
      }
    }
