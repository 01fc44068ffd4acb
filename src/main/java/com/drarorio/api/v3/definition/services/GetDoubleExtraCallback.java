/*
 * Sends the client the value of an asynchronous getDoubleExtra request. onComplete puts the Double
 * into a Users.getDoubleExtra_result, marks the success field present, and replies with REPLY.
 * onError embeds the three declared exceptions in that result and sends any other exception as an
 * INTERNAL_ERROR TApplicationException. Every message is written through fcall into fb tagged with
 * seqid, and a failed write is logged and followed by closing fb.
 */
package com.drarorio.api.v3.definition.services;

class GetDoubleExtraCallback implements org.apache.thrift.async.AsyncMethodCallback<Double> {
      GetDoubleExtraCallback(Users.AsyncProcessor.getDoubleExtra outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(Double o) {
        Users.getDoubleExtra_result result = new Users.getDoubleExtra_result();
        result.success = o;
        // The success value is a primitive tracked by an isset flag. Without setting it, a result
        // such as 0.0 could not be told apart from a missing value, so it is set explicitly.
        result.setSuccessIsSet(true);
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Runs only when sendResponse failed. The frame buffer is closed because the reply could
        // not be written.
        fb.close();
      }

      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.getDoubleExtra_result result = new Users.getDoubleExtra_result();
        // AuthenticationException, InvalidParameterException and UnavailableException are checked
        // in that order. A match is stored in its field and sent as a normal REPLY.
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
          // An exception outside the declared set is sent as EXCEPTION with INTERNAL_ERROR. For
          // example, an ArithmeticException("/ by zero") reaches the client as INTERNAL_ERROR with
          // the message "/ by zero".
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
      final Users.AsyncProcessor.getDoubleExtra outer;
      /**
       * Process function that writes the chosen message into the frame buffer fb.
       */
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;
    }
