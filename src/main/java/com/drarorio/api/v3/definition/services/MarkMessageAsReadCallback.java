/*
 * Returns the outcome of an asynchronous mark-as-read call to the client through the non-blocking
 * server's frame buffer. A successful BasicResult is wrapped in the method's result struct and
 * sent as a REPLY. An authentication, not-found or unavailable exception is stored in its matching
 * result field and also goes out as a REPLY, so the client receives it as a declared exception.
 * Any other exception becomes an INTERNAL_ERROR application exception sent with the EXCEPTION
 * message type, and a failed write is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class MarkMessageAsReadCallback implements AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> { 
      MarkMessageAsReadCallback(Messaging.AsyncProcessor.markMessageAsRead outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Messaging.markMessageAsRead_result result = new Messaging.markMessageAsRead_result();
        result.success = o;
        try {
          // The seqid taken from the request is echoed here so the client can pair this reply with
          // the call it made.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          Messaging.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // After a write has failed, the frame buffer is closed instead of being used for another
          // response.
          fb.close();
        }
      }

      public void onError(Exception e) {
        // The REPLY default is reassigned in every branch below, and only the final fallback
        // switches it to EXCEPTION.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Messaging.markMessageAsRead_result result = new Messaging.markMessageAsRead_result();
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
          // Only one exception field is filled per reply, so the client sees exactly the declared
          // exception that was raised.
          result.setAeIsSet(true);
          msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) {
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          result.onfe = (com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) e;
          result.setOnfeIsSet(true);
          msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
          result.setUeIsSet(true);
          msg = result;
        }
        else 
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // For example, a NullPointerException lands here and the client gets INTERNAL_ERROR
          // carrying that exception's message text, which may be null.
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Messaging.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          fb.close();
        }
      }
      private final Messaging.AsyncProcessor.markMessageAsRead outer;
      private final AsyncProcessFunction fcall;
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      private final int seqid;
    }
