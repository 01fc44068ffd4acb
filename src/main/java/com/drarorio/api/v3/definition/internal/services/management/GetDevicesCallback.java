/*
 * Completes one asynchronous getDevices request by writing its outcome to the request's frame
 * buffer. onComplete places the DevicesResponse in a getDevices_result, and onError maps the
 * exception to a result field or to a TApplicationException. Both then call fcall.sendResponse
 * with the stored sequence id.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.DevicesResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class GetDevicesCallback implements org.apache.thrift.async.AsyncMethodCallback<DevicesResponse> {
  /**
   * seqid must match the incoming request so the client can pair the reply with its call.
   */
  private final DevicesApi.AsyncProcessor.getDevices owner; private final org.apache.thrift.AsyncProcessFunction fcall; private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; private final int seqid;

  GetDevicesCallback(DevicesApi.AsyncProcessor.getDevices owner, org.apache.thrift.AsyncProcessFunction fcall,
                     AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
    this.owner = owner; this.fcall = fcall; this.frameBuffer = frameBuffer; this.seqid = seqid;
  }

  /**
   * A fresh result carries the response in success and is sent as a REPLY.
   */
  @Override
  public void onComplete(DevicesResponse o) {
    DevicesApi.getDevices_result result = new DevicesApi.getDevices_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // A write failure is logged and closes the frame buffer; the caller sees no exception.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // Declared exceptions keep REPLY because the result struct has a field for each of them.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg;
    DevicesApi.getDevices_result result = new DevicesApi.getDevices_result();
    // Checked in order, with the first match setting one of ae, ipe or ue; for example, an
    // AuthenticationException goes to ae and success stays unset.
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
      // Anything undeclared becomes an INTERNAL_ERROR message holding only the message string of
      // e.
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
