/*
 * Delivers the outcome of an asynchronous createUser request to the client. On success, the
 * BasicResult is stored in a Users.createUser_result and sent as a REPLY. On failure,
 * InvalidParameterException and UnavailableException are embedded in that result, and every other
 * exception is sent as an INTERNAL_ERROR TApplicationException. Each message is written through
 * fcall into fb with the request's seqid, and a failed write leads to logging and closing fb.
 */
package com.drarorio.api.v3.definition.services;

class CreateUserCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
      CreateUserCallback(Users.AsyncProcessor.createUser outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Users.createUser_result result = new Users.createUser_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      /**
       * The msg variable is typed as TSerializable, so it can hold either the result struct or the
       * TApplicationException without a cast.
       */
      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TSerializable msg;
        Users.createUser_result result = new Users.createUser_result();
        // AuthenticationException is not checked here. If one reaches this callback, it falls
        // through to the INTERNAL_ERROR branch.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                  result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                  result.setIpeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                  result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
        }
         else 
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // The client receives the exception's message text under the INTERNAL_ERROR code, not
          // the exception type itself.
          msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Closing fb is the only cleanup after a write error. The callback does not retry.
        fb.close();
      }
      final Users.AsyncProcessor.createUser outer;
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;
    }
