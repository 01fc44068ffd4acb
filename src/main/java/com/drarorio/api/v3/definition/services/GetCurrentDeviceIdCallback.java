/*
 * Delivers the outcome of an asynchronous getCurrentDeviceId call, a String, to the client as a
 * Thrift message matched by the stored sequence id. A success goes into
 * getCurrentDeviceId_result.success. An AuthenticationException or UnavailableException is placed
 * in its own field of the same result and sent as a REPLY. Any other exception is replaced by an
 * INTERNAL_ERROR TApplicationException sent as an EXCEPTION.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetCurrentDeviceIdCallback implements org.apache.thrift.async.AsyncMethodCallback<String> { 
      GetCurrentDeviceIdCallback(Core.AsyncProcessor.getCurrentDeviceId owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid)  {
          this.owner = owner;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
      }

      public void onComplete(String o) {
        Core.getCurrentDeviceId_result result = new Core.getCurrentDeviceId_result();
// A null device id is stored as is; nothing here checks the value before sending.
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
        Core.getCurrentDeviceId_result result = new Core.getCurrentDeviceId_result();
        TBase base = result;
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
          result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
          // For example, an AuthenticationException thrown by the handler reaches the client in
          // result.ae inside a REPLY, not as a generic error.
          result.setAeIsSet(true);
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        } else         if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
          result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
          result.setUeIsSet(true);
          msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        } else 
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          base = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,base, msgType,seqid);
          return;
        } catch (Exception ex) {
          Core.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only after sendResponse threw, since both send blocks return on success.
        fb.close();
      }
      final Core.AsyncProcessor.getCurrentDeviceId owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
    }
