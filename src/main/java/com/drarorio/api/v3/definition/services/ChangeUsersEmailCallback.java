/*
 * Reports to the client whether an asynchronous changeUsersEmail request finished or failed. The
 * operation returns nothing, so onComplete sends an empty Users.changeUsersEmail_result as the
 * REPLY. onError maps the three declared exceptions into that same result and turns anything else
 * into an INTERNAL_ERROR TApplicationException. Both paths write through fcall into fb with the
 * stored seqid, and they log and close fb if writing fails.
 */
package com.drarorio.api.v3.definition.services;

class ChangeUsersEmailCallback implements org.apache.thrift.async.AsyncMethodCallback<Void> {
      ChangeUsersEmailCallback(Users.AsyncProcessor.changeUsersEmail outer, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * The Void argument is ignored. A REPLY whose result has no fields set tells the client the
       * call completed normally.
       */
      public void onComplete(Void o) {
        Users.changeUsersEmail_result result = new Users.changeUsersEmail_result();
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Runs only after a failed sendResponse, since the try block returns on success.
        fb.close();
      }

      public void onError(java.lang.Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Users.changeUsersEmail_result result = new Users.changeUsersEmail_result();
        // An AuthenticationException is stored in result.ae and flagged as set, so the client sees
        // it as the declared error.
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
          // Switching msgType to EXCEPTION tells the client to decode msg as a
          // TApplicationException rather than as a changeUsersEmail_result.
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
      final Users.AsyncProcessor.changeUsersEmail outer;
      /**
       * Process function that serializes the chosen message into the frame buffer.
       */
      final org.apache.thrift.AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;
    }
