/*
 * Sends the outcome of an asynchronous trigger-message call back to the client over the
 * non-blocking server's frame buffer. A TriggerMessageResponse on success is placed in the result
 * struct and written as a REPLY. Authentication, unavailable and invalid-parameter exceptions are
 * set into their own result fields and written as REPLY messages, which the client reads as
 * declared exceptions. Every other exception is turned into an INTERNAL_ERROR application
 * exception with the EXCEPTION type, and a failure to write is logged before the frame buffer is
 * closed.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class TriggerMessageCallback implements AsyncMethodCallback<com.drarorio.api.v3.definition.data.TriggerMessageResponse> { 
      TriggerMessageCallback(Messaging.AsyncProcessor.triggerMessage outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.TriggerMessageResponse o) {
        Messaging.triggerMessage_result result = new Messaging.triggerMessage_result();
        result.success = o;
        try {
          // Reusing the request's seqid lets the client match this response to its outstanding
          // call.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          Messaging.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // Closing the frame buffer here ends handling of this request, since the response could
          // not be written.
          fb.close();
        }
      }

      public void onError(Exception e) {
        // This starting value is overwritten in each branch; only the last branch sets EXCEPTION.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Messaging.triggerMessage_result result = new Messaging.triggerMessage_result();
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
          result.setAeIsSet(true);
          msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
          result.setUeIsSet(true);
          msg = result;
        }
        else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
          // An invalid-parameter failure reaches the client as a normal REPLY with only the ipe
          // field set.
          result.setIpeIsSet(true);
          msg = result;
        }
        else 
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Undeclared exceptions, such as an IllegalStateException, travel as INTERNAL_ERROR with
          // their message text, which can be null.
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Messaging.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          fb.close();
        }
      }
      private final Messaging.AsyncProcessor.triggerMessage outer;
      private final AsyncProcessFunction fcall;
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      private final int seqid;
    }
