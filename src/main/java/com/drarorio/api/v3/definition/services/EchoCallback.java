/*
 * Sends the result of an asynchronous echo call back to the client as a Thrift REPLY carrying an
 * echo_result whose success field holds the BasicResult. onError has no typed exceptions to map,
 * so every failure, whatever its type, becomes an EXCEPTION message with an INTERNAL_ERROR
 * TApplicationException built from the exception's message. The stored sequence id ties each
 * message to its request.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.server.AbstractNonblockingServer;

class EchoCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> { 
      EchoCallback(Core.AsyncProcessor.echo owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid)  {
          this.owner = owner;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
      }

      public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
        Core.echo_result result = new Core.echo_result();
result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          Core.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only when writing the reply threw; the frame buffer is closed because the reply
        // could not be written.
        fb.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase base = new Core.echo_result();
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
        fb.close();
      }
      final Core.AsyncProcessor.echo owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
    }
