/*
 * Reports the outcome of one asynchronous getVehicleDeviceAssociationHistory call to the client
 * that made it. The instance holds the request's process function, frame buffer and sequence id. A
 * VehicleDeviceAssociations value, or one of three declared exceptions, is packed into a result
 * struct and sent as a reply; other failures go out as an application exception.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.VehicleDeviceAssociations;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.server.AbstractNonblockingServer;

class GetVehicleDeviceAssociationHistoryCallback implements org.apache.thrift.async.AsyncMethodCallback<VehicleDeviceAssociations> {
  /**
   * The frame buffer identifies the connection, and seqid is copied into the reply so the client
   * can match it.
   */
  private final DevicesApi.AsyncProcessor.getVehicleDeviceAssociationHistory owner; private final org.apache.thrift.AsyncProcessFunction fcall; private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer; private final int seqid;

  GetVehicleDeviceAssociationHistoryCallback(DevicesApi.AsyncProcessor.getVehicleDeviceAssociationHistory owner,
                                             org.apache.thrift.AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
    this.owner = owner; this.fcall = fcall; this.frameBuffer = frameBuffer; this.seqid = seqid;
  }

  /**
   * Success sets only the success field before the result is sent as a REPLY.
   */
  @Override
  public void onComplete(VehicleDeviceAssociations o) {
    DevicesApi.getVehicleDeviceAssociationHistory_result result = new DevicesApi.getVehicleDeviceAssociationHistory_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
    } catch (Exception e) {
      // When the reply cannot be written, the error is logged and the frame buffer is closed
      // instead of rethrowing.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  @Override
  public void onError(Exception e) {
    // Declared exceptions are sent inside the result, so the type remains REPLY for them.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg;
    DevicesApi.getVehicleDeviceAssociationHistory_result result = new DevicesApi.getVehicleDeviceAssociationHistory_result();
    // The first matching branch wins and fills a single exception field plus its flag; an
    // InvalidParameterException, for example, sets ipe.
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
      // Other exceptions are turned into an INTERNAL_ERROR TApplicationException that keeps the
      // message of e but not its class.
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(frameBuffer, msg, msgType, seqid);
    } catch (Exception ex) {
      // An error reply that fails to write gets the same logging and close as a success reply.
      DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      frameBuffer.close();
    }
  }
}
