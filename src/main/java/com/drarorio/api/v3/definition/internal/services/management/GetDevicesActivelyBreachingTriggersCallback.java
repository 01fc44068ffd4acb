/*
 * Delivers the answer to one asynchronous getDevicesActivelyBreachingTriggers request on the
 * connection it arrived on. The processor creates an instance with the call's process function,
 * frame buffer and sequence id. Success wraps the BreachingDevicesResponse in a result struct,
 * declared failures go in that struct's exception fields, and any other failure goes out as a
 * protocol exception.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.BreachingDevicesResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class GetDevicesActivelyBreachingTriggersCallback implements org.apache.thrift.async.AsyncMethodCallback<BreachingDevicesResponse> {
  /**
   * These four values are fixed for the request; seqid lets the client match the reply to its
   * call.
   */
  private final DevicesApi.AsyncProcessor.getDevicesActivelyBreachingTriggers owner; private final org.apache.thrift.AsyncProcessFunction fcall; private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; private final int seqid;

  GetDevicesActivelyBreachingTriggersCallback(DevicesApi.AsyncProcessor.getDevicesActivelyBreachingTriggers owner,
                                              org.apache.thrift.AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
    this.owner = owner; this.fcall = fcall; this.frameBuffer = frameBuffer; this.seqid = seqid;
  }

  /**
   * Only success is filled here, so the client reads the response object from a REPLY message.
   */
  @Override
  public void onComplete(BreachingDevicesResponse o) {
    DevicesApi.getDevicesActivelyBreachingTriggers_result result = new DevicesApi.getDevicesActivelyBreachingTriggers_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // If sendResponse throws, the error is logged and the frame buffer is closed rather than the
      // exception propagating.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // REPLY is the default because the declared exceptions are part of the method's normal result.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg;
    DevicesApi.getDevicesActivelyBreachingTriggers_result result = new DevicesApi.getDevicesActivelyBreachingTriggers_result();
    // The checks run in order and the first match wins; an UnavailableException, for example, sets
    // ue and its flag and is sent as a REPLY.
    if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                }
                 else if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                }
                 else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                }
                else 
    {
      // The remaining cases switch to EXCEPTION with INTERNAL_ERROR; only the text of e is kept.
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(frameBuffer, msg, msgType, seqid);
    } catch (Exception ex) {
      // Error replies that fail to write are handled the same way as successful ones.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      frameBuffer.close();
    }
  }
}
