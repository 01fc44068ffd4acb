/*
 * Returns the outcome of an asynchronous deleteUserRelation request to the client. A completed
 * call puts its BasicResult into a Users.deleteUserRelation_result sent as a REPLY. A failed call
 * puts one of four declared exceptions into that result, or otherwise sends an INTERNAL_ERROR
 * TApplicationException carrying the exception message. The chosen message is written through
 * fcall into fb under the request's seqid. If writing fails, the error is logged and fb is closed.
 */
package com.drarorio.api.v3.definition.services;

class DeleteUserRelationCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
      DeleteUserRelationCallback(Users.AsyncProcessor.deleteUserRelation outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Stores the handler's BasicResult as the success field and writes it in a single
       * sendResponse call.
       */
      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Users.deleteUserRelation_result result = new Users.deleteUserRelation_result();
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
       * The four declared exceptions are tested in a fixed order: authentication, invalid
       * parameter, unavailable, object not found. Exactly one field is filled in, from the first
       * match.
       */
      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.deleteUserRelation_result result = new Users.deleteUserRelation_result();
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
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) {
                  result.onfe = (com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) e;
                  result.setOnfeIsSet(true);
                  msg = result;
        }
         else 
        {
          // The fallback catches everything else. For example, a NullPointerException with a null
          // message becomes INTERNAL_ERROR with no message text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // On a write failure, closing the frame buffer releases it, because no reply can be
        // delivered.
        fb.close();
      }
      final Users.AsyncProcessor.deleteUserRelation outer;
      /**
       * Process function that owns serialization, used by both completion paths.
       */
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;
    }
