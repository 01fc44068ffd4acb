/*
 * Answers one asynchronous updateDevice request on its own connection. A successful
 * UpdateDeviceResponse, or one of the declared exceptions, is placed in an updateDevice_result and
 * sent as a reply. Any other failure is sent as a TApplicationException, and both paths use
 * fcall.sendResponse with the stored sequence id.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.UpdateDeviceResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class UpdateDeviceCallback implements org.apache.thrift.async.AsyncMethodCallback<UpdateDeviceResponse> {
  /**
   * seqid is echoed so the client can match the reply to the update it sent.
   */
  private final DevicesApi.AsyncProcessor.updateDevice owner; private final org.apache.thrift.AsyncProcessFunction fcall; private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; private final int seqid;

  UpdateDeviceCallback(DevicesApi.AsyncProcessor.updateDevice owner, org.apache.thrift.AsyncProcessFunction fcall,
                       AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
    this.owner = owner; this.fcall = fcall; this.frameBuffer = frameBuffer; this.seqid = seqid;
  }

  /**
   * The response is stored in success, and the result is written as a REPLY.
   */
  @Override
  public void onComplete(UpdateDeviceResponse o) {
    DevicesApi.updateDevice_result result = new DevicesApi.updateDevice_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // A failed write is logged and the frame buffer is closed, so the exception does not
      // propagate.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // REPLY fits the declared exceptions, which the result struct carries as fields.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg;
    DevicesApi.updateDevice_result result = new DevicesApi.updateDevice_result();
    // Types are tested in order and only the first match is recorded; an UnavailableException, for
    // example, fills ue and leaves success unset.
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
      // Remaining exceptions become an INTERNAL_ERROR message with only the message text of e.
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(frameBuffer, msg, msgType, seqid);
    } catch (Exception ex) {
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      frameBuffer.close();
    }
  }
}
