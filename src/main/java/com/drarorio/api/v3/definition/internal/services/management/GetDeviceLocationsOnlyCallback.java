/*
 * Writes the result of one asynchronous getDeviceLocationsOnly call back to the client, whether a
 * DeviceLatestLocations value or a failure. Each instance is bound to a single request's process
 * function, frame buffer and sequence id. onComplete or onError then sends the reply through
 * fcall.sendResponse.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.DeviceLatestLocations;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class GetDeviceLocationsOnlyCallback implements org.apache.thrift.async.AsyncMethodCallback<DeviceLatestLocations> {
  /**
   * The frame buffer is the request's connection, and seqid ties the reply to the request that
   * carried it.
   */
  private final DevicesApi.AsyncProcessor.getDeviceLocationsOnly owner; private final org.apache.thrift.AsyncProcessFunction fcall; private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; private final int seqid;

  GetDeviceLocationsOnlyCallback(DevicesApi.AsyncProcessor.getDeviceLocationsOnly owner, org.apache.thrift.AsyncProcessFunction fcall,
                                 AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
    this.owner = owner; this.fcall = fcall; this.frameBuffer = frameBuffer; this.seqid = seqid;
  }

  /**
   * A successful value is wrapped in the success field of a new result struct and sent with
   * message type REPLY.
   */
  @Override
  public void onComplete(DeviceLatestLocations o) {
    DevicesApi.getDeviceLocationsOnly_result result = new DevicesApi.getDeviceLocationsOnly_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // On a write failure the error is logged and the frame buffer is closed; the exception is
      // not rethrown.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // Declared exceptions are answered as normal replies, so the message type only changes in the
    // final branch.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg;
    DevicesApi.getDeviceLocationsOnly_result result = new DevicesApi.getDeviceLocationsOnly_result();
    // Branches are tried in order; each sets one exception field and its is-set flag and leaves
    // success empty.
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
      // An undeclared exception, a NullPointerException for instance, is sent as an INTERNAL_ERROR
      // TApplicationException that keeps only its message text.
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
