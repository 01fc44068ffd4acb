/*
 * Sends the result of an asynchronous getCrashReport call back over a Thrift nonblocking server
 * connection. Each instance carries the processor function, the request's frame buffer and its
 * sequence id, and either callback method builds a message and passes it with them to
 * sendResponse. A CrashReport value is placed in getCrashReport_result.success and sent as a
 * REPLY. An AuthenticationException, InvalidParameterException or UnavailableException fills ae,
 * ipe or ue instead, while any other error is sent as a TApplicationException. If writing throws,
 * the failure is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

class GetCrashReportCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.CrashReport> {
      final CrashDetectionApi.AsyncProcessor.getCrashReport owner;
      final org.apache.thrift.AsyncProcessFunction function;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      /**
       * Written into the response header so the client can match the reply to its call.
       */
      final int seqid;
      GetCrashReportCallback(CrashDetectionApi.AsyncProcessor.getCrashReport owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.CrashReport o) {
        CrashDetectionApi.getCrashReport_result result = new CrashDetectionApi.getCrashReport_result();
        result.success = o;
        try {
          function.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          CrashDetectionApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Only runs after a failed write; the early return skips it on success.
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        CrashDetectionApi.getCrashReport_result result = new CrashDetectionApi.getCrashReport_result();
          // The checks run in this order, so an exception that is an instance of more than one of
          // these types lands in the first matching field.
          if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
          } else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
          } else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          } else
          {
            msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
            // Fallback for undeclared errors: the message type turns to EXCEPTION and only the
            // text of e survives.
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        try {
          function.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          CrashDetectionApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        frameBuffer.close();
      }

    }
