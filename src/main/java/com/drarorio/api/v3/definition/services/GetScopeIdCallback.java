/*
 * Writes the result of an asynchronous getScopeId call back to the client as a Thrift message tied
 * to the request by the stored sequence id. A returned String goes into getScopeId_result.success
 * and is sent as a REPLY.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetScopeIdCallback implements org.apache.thrift.async.AsyncMethodCallback<String> { 
      GetScopeIdCallback(Core.AsyncProcessor.getScopeId owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid)  {
          this.owner = owner;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
      }

      public void onComplete(String o) {
        Core.getScopeId_result result = new Core.getScopeId_result();
result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          Core.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        Core.getScopeId_result result = new Core.getScopeId_result();
        TBase base = result;
        // AuthenticationException is the only exception mapped into the result here. Unlike the
        // callbacks that also map UnavailableException, an UnavailableException here falls through
        // to the INTERNAL_ERROR branch.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
          result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
          result.setAeIsSet(true);
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        } else 
        {
          // Any other exception is sent as an EXCEPTION message carrying a TApplicationException
          // with INTERNAL_ERROR and the original message, so the exception's type is lost.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          base = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,base, msgType,seqid);
          return;
        } catch (Exception ex) {
          Core.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Closing the frame buffer is the fallback, used only when sending the reply threw.
        fb.close();
      }
      final Core.AsyncProcessor.getScopeId owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
    }
