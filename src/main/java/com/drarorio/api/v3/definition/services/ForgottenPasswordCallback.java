/*
 * Passes the outcome of an asynchronous forgottenPassword request back to the client. onComplete
 * wraps the BasicResult in a Users.forgottenPassword_result and replies with REPLY. onError
 * recognises only UnavailableException as a declared error and sends every other exception as an
 * INTERNAL_ERROR TApplicationException. Each message goes through fcall into fb with the request's
 * seqid, and a failed write is logged before fb is closed.
 */
package com.drarorio.api.v3.definition.services;

class ForgottenPasswordCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
      ForgottenPasswordCallback(Users.AsyncProcessor.forgottenPassword outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Users.forgottenPassword_result result = new Users.forgottenPassword_result();
        result.success = o;
        try {
          // The reply carries the request's seqid so that the client can pair it with the
          // outstanding call.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.forgottenPassword_result result = new Users.forgottenPassword_result();
        // UnavailableException is the only error that goes back as a typed field. An
        // AuthenticationException or InvalidParameterException here would fall to INTERNAL_ERROR.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                  result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
        }
         else 
        {
          // The type changes to EXCEPTION only in this branch. The declared-error branch keeps the
          // REPLY set above.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only after sendResponse throws. The exception is logged first, then the frame
        // buffer is closed.
        fb.close();
      }
      final Users.AsyncProcessor.forgottenPassword outer;
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;
    }
