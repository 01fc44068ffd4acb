/*
 * Completes one asynchronous getCrashData request on a Thrift nonblocking server. It receives a
 * String from the handler, or an exception, and writes exactly one reply through the request's
 * function and frame buffer under the request's saved seqid. It follows the same pattern as the
 * confirmAddress callback, but this call declares only two exceptions.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetCrashDataCallback implements AsyncMethodCallback<String> {
      private final AsyncProcessFunction function;
      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      final Policies.AsyncProcessor.getCrashData outer;

      GetCrashDataCallback(Policies.AsyncProcessor.getCrashData outer, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.outer = outer;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      /**
       * Wraps the String in the result's success slot and sends a REPLY; on a write failure it
       * logs the error and closes the buffer.
       */
      public void onComplete(String o) {
        Policies.getCrashData_result result = new Policies.getCrashData_result();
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
       * Only authentication and invalid-parameter exceptions travel as a REPLY with their result
       * field set. An UnavailableException here falls through to the generic branch.
       */
      public void onError(Exception e) {
        // 2 = reply, 3 = exception message
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Policies.getCrashData_result result = new Policies.getCrashData_result();
        if ((e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException)) {
          result.ae = ((com.drarorio.api.v3.definition.exceptions.AuthenticationException) e);
          result.setAeIsSet(true);
          msg = result;
        } else if ((e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException)) {
          result.ipe = ((com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e);
          result.setIpeIsSet(true);
          msg = result;
        } else
        {
          // For example, an IllegalStateException thrown by the handler reaches the client as
          // INTERNAL_ERROR with just its message.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          this.function.sendResponse(this.frameBuffer, msg, msgType, this.seqid);
          return;
        } catch (Exception ex) {
          Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          this.frameBuffer.close();
        }
      }
    }
