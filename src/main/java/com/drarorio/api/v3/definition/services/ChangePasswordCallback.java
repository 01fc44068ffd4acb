/*
 * Sends the client the result of an asynchronous changePassword request. It keeps the process
 * function fcall, the frame buffer fb and the request's seqid. When the handler finishes,
 * onComplete or onError builds exactly one message and hands it to fcall.sendResponse, which
 * serializes it into fb. A write failure is logged, and then fb is closed.
 */
package com.drarorio.api.v3.definition.services;

class ChangePasswordCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
      ChangePasswordCallback(Users.AsyncProcessor.changePassword outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * A successful call copies the BasicResult into changePassword_result.success before it is
       * written.
       */
      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Users.changePassword_result result = new Users.changePassword_result();
        result.success = o;
        try {
          // The seqid passed here must be the one from the request, or the client cannot match
          // this reply to its pending call.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      /**
       * Sets the message type to REPLY first and downgrades it only in the fallback branch, so
       * AuthenticationException, InvalidParameterException and UnavailableException all reach the
       * client as declared result fields.
       */
      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.changePassword_result result = new Users.changePassword_result();
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                  result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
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
          // Undeclared exceptions cannot be placed in the result struct, so an application-level
          // INTERNAL_ERROR is sent instead. For example, an IllegalStateException("x") arrives
          // with message "x".
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Closing the buffer after a failed write ends that connection's frame. The successful
        // path returns before this line.
        fb.close();
      }
      final Users.AsyncProcessor.changePassword outer;
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;
    }
