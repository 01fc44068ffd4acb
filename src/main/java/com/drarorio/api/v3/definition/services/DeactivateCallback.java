/*
 * Sends the client the result of an asynchronous deactivate request. onComplete stores the
 * BasicResult in a Users.deactivate_result and replies with REPLY. onError embeds only
 * AuthenticationException or UnavailableException in that result and sends anything else as an
 * INTERNAL_ERROR TApplicationException. Both methods write through fcall into fb using the saved
 * seqid, and they log and close fb if the write throws.
 */
package com.drarorio.api.v3.definition.services;

class DeactivateCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
      DeactivateCallback(Users.AsyncProcessor.deactivate outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Users.deactivate_result result = new Users.deactivate_result();
        result.success = o;
        try {
          // Returning inside the try skips the close below, so fb is closed only on failure.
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
        Users.deactivate_result result = new Users.deactivate_result();
        // Only two declared exceptions are recognised. An InvalidParameterException, for instance,
        // would take the fallback branch and reach the client as INTERNAL_ERROR.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                  result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                  result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
        }
         else 
        {
          // Marking the message as EXCEPTION makes the client treat the payload as an application
          // error, separate from the declared result fields.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when writing the reply threw, and the failure has already been logged
        // above.
        fb.close();
      }
      final Users.AsyncProcessor.deactivate outer;
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Request sequence id copied into the reply header.
       */
      final int seqid;
    }
