/*
 * Sends the outcome of one asynchronous getDeviceLocations call back over the connection that
 * carried the request. The server supplies the process function, frame buffer and sequence id.
 * onComplete or onError then builds a getDeviceLocations_result, or a TApplicationException for
 * undeclared errors, and writes it through fcall.sendResponse.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.DeviceLatestStatusesResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class GetDeviceLocationsCallback implements org.apache.thrift.async.AsyncMethodCallback<DeviceLatestStatusesResponse> {
  /**
   * seqid is echoed in the reply so the client can pair it with its request.
   */
  private final DevicesApi.AsyncProcessor.getDeviceLocations owner; private final org.apache.thrift.AsyncProcessFunction fcall; private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; private final int seqid;

  GetDeviceLocationsCallback(DevicesApi.AsyncProcessor.getDeviceLocations owner, org.apache.thrift.AsyncProcessFunction fcall,
                             AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
    this.owner = owner; this.fcall = fcall; this.frameBuffer = frameBuffer; this.seqid = seqid;
  }

  /**
   * On success only the success field is set, and the message goes out as a REPLY.
   */
  @Override
  public void onComplete(DeviceLatestStatusesResponse o) {
    DevicesApi.getDeviceLocations_result result = new DevicesApi.getDeviceLocations_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // A failed write is logged and the frame buffer is closed, dropping the connection instead
      // of throwing to the caller.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // Stays REPLY for the three declared exceptions, which travel inside the result struct.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg;
    DevicesApi.getDeviceLocations_result result = new DevicesApi.getDeviceLocations_result();
    // The first matching type wins and fills just one of ae, ipe or ue; an
    // InvalidParameterException, for example, lands in ipe.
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
      // Any other exception becomes an INTERNAL_ERROR message carrying only the text of e, not its
      // type.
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
