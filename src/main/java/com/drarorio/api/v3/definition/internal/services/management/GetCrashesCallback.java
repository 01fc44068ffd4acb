/*
 * Delivers the outcome of an asynchronous getCrashes call, either a CrashResponse or an exception,
 * to the waiting client through the server's frame buffer. Both callbacks build a message, then
 * call sendResponse with the stored function, frame buffer and sequence id. Success and the three
 * declared exceptions share getCrashes_result and go out as a REPLY. Other exceptions become a
 * TApplicationException sent as EXCEPTION. When sending throws, the error is logged and the frame
 * buffer is closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

class GetCrashesCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.CrashResponse> {
      final CrashDetectionApi.AsyncProcessor.getCrashes owner;
      final org.apache.thrift.AsyncProcessFunction function;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      final int seqid;
      GetCrashesCallback(CrashDetectionApi.AsyncProcessor.getCrashes owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.function = function;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.CrashResponse o) {
        CrashDetectionApi.getCrashes_result result = new CrashDetectionApi.getCrashes_result();
        result.success = o;
        try {
          function.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          CrashDetectionApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        // A fresh result struct; only the one field matched below is filled and flagged as set.
        CrashDetectionApi.getCrashes_result result = new CrashDetectionApi.getCrashes_result();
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
            // Undeclared exceptions, runtime ones included, reach the client only as an
            // INTERNAL_ERROR with e.getMessage() as text.
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        try {
          // Same send path as onComplete, with msgType reflecting which branch ran.
          function.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          CrashDetectionApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when sendResponse threw; the logged error is the only other trace of the
        // failure.
        frameBuffer.close();
      }

    }
