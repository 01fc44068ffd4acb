/*
 * Reports the outcome of an asynchronous getBatteryInfo call to the client through a nonblocking
 * Thrift server's frame buffer. The constructor captures the processing function, the frame buffer
 * and the request's sequence id, and both callback methods reuse them when they write. A result
 * goes out in a getBatteryInfo_result as its success field. An error is either stored in that
 * struct's ae or ue field or turned into a TApplicationException. If a write fails, the error is
 * logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.services.clients.greenflag;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;

/**
 * Typed on BatteryInfoResponse, matching the value type produced by the getBatteryInfo handler.
 */
class BatteryInfoAsyncCallback implements
      AsyncMethodCallback<com.drarorio.api.v3.definition.services.clients.greenflag.BatteryInfoResponse> {
      private final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.getBatteryInfo owner;
      private final AsyncProcessFunction function;
      private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      /**
       * Request sequence id copied into every reply so the client can pair it with its outstanding
       * call.
       */
      private final int seqid;

      BatteryInfoAsyncCallback(final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.getBatteryInfo owner,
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
          final com.drarorio.api.v3.definition.services.clients.greenflag.BatteryInfoResponse response) {
        @SuppressWarnings("rawtypes")
        final TBase result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.getBatteryInfo_result();
        // Success is sent as REPLY with the response placed in the result struct's success field.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        ((com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.getBatteryInfo_result) result).success = response;
        try {
          this.function.sendResponse(this.frameBuffer,
              result,
              msgType,
              this.seqid);
        } catch (final Exception e) {
          // Closing the frame buffer after a write error stops the connection from carrying a
          // partly written reply; nothing is rethrown.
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
        // Authentication and unavailability errors stay REPLY messages so the client can rethrow
        // them as the matching declared exceptions.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
          final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.getBatteryInfo_result result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.getBatteryInfo_result();
          result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
          result.setAeIsSet(true);
          serializableException = result;
        } else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
          final com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.getBatteryInfo_result result = new com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.getBatteryInfo_result();
          result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
          result.setUeIsSet(true);
          serializableException = result;
        } else {
          // Only two exception types are checked above; any other exception, including an
          // InvalidParameterException, is reported as INTERNAL_ERROR with message type EXCEPTION
          // and the exception's message.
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
          // Same write-failure handling as in onComplete.
          com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag.AsyncProcessor.LOGGER.error(
              "Exception writing to internal frame buffer",
              ex);
          this.frameBuffer.close();
        }
      }
    }
