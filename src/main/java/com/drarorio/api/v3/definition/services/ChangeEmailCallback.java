/*
 * Turns the asynchronous outcome of a changeEmail request into the reply sent back to the waiting
 * client. The handler later calls onComplete with a BasicResult or onError with an exception. Each
 * path fills a Users.changeEmail_result or builds a TApplicationException, then writes it through
 * fcall into the frame buffer fb, tagged with the request's seqid. If that write throws, the error
 * is logged and the frame buffer is closed instead.
 */
package com.drarorio.api.v3.definition.services;

class ChangeEmailCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
      ChangeEmailCallback(Users.AsyncProcessor.changeEmail outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Puts the handler's BasicResult into the success field as it is, with no check, and replies
       * with message type REPLY.
       */
      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Users.changeEmail_result result = new Users.changeEmail_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only when sendResponse threw, so the frame buffer is closed rather than left
        // waiting for a reply that will never be written.
        fb.close();
      }

      /**
       * Declared service exceptions go back inside a normal REPLY so the client can rethrow them
       * as typed errors. The checks run in order and the first instanceof match wins.
       */
      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.changeEmail_result result = new Users.changeEmail_result();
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
          // Any other exception, such as a runtime failure in the handler, becomes an EXCEPTION
          // message with code INTERNAL_ERROR and the exception's message text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        fb.close();
      }
      final Users.AsyncProcessor.changeEmail outer;
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the incoming request, echoed in the reply so the client can pair it with
       * its call.
       */
      final int seqid;
    }
