/*
 * Returns the value of an asynchronous getBooleanExtra request to the client. onComplete stores
 * the Boolean in a Users.getBooleanExtra_result, marks it present, and sends it as a REPLY.
 * onError maps AuthenticationException, InvalidParameterException and UnavailableException into
 * the result and sends other exceptions as an INTERNAL_ERROR TApplicationException. Both paths
 * write through fcall into fb with the stored seqid, and a failed write is logged before fb is
 * closed.
 */
package com.drarorio.api.v3.definition.services;

class GetBooleanExtraCallback implements org.apache.thrift.async.AsyncMethodCallback<Boolean> {
      GetBooleanExtraCallback(Users.AsyncProcessor.getBooleanExtra outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(Boolean o) {
        Users.getBooleanExtra_result result = new Users.getBooleanExtra_result();
        result.success = o;
        // Thrift tracks a primitive success value with an isset flag. Setting the flag explicitly
        // makes the reply carry the value even when it is false, instead of reading as having no
        // success field.
        result.setSuccessIsSet(true);
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Closes the frame buffer only when the write above threw, because the successful path has
        // already returned.
        fb.close();
      }

      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.getBooleanExtra_result result = new Users.getBooleanExtra_result();
        // Each declared exception is cast, stored in its own result field and flagged as set. The
        // first matching type decides which field is used.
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
          // Any undeclared exception is reported as INTERNAL_ERROR, together with the exception's
          // message, inside an EXCEPTION message.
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
      final Users.AsyncProcessor.getBooleanExtra outer;
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id from the request, written into whichever reply is sent.
       */
      final int seqid;
    }
