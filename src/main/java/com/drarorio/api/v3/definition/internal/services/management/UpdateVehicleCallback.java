/*
 * Sends back the outcome of one asynchronous updateVehicle call as one framed Thrift message.
 * onComplete puts the UpdateVehicleResponse into the success field of an updateVehicle_result.
 * onError fills the ae, ue or ipe field for the three declared exception types, testing them in
 * that order, or else replaces the struct with an INTERNAL_ERROR application exception and marks
 * the message EXCEPTION. Each path sends with the request's seqid, and on a write failure it logs
 * and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.UpdateVehicleResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor.updateVehicle;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.updateVehicle_result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

/**
 * Sends the outcome of an asynchronous updateVehicle call back through the frame buffer.
 */
class UpdateVehicleCallback implements AsyncMethodCallback<UpdateVehicleResponse> {
  final AsyncFrameBuffer buffer;

  UpdateVehicleCallback( final updateVehicle owner, final org.apache.thrift.AsyncProcessFunction fcall,
                    final AsyncFrameBuffer frameBuffer, final int seqId) {
    this.owner = owner;
    this.fcall = fcall;
    this.buffer = frameBuffer;
    this.seqid = seqId;
  }

  @Override
  public void onComplete(final UpdateVehicleResponse full) {
    final updateVehicle_result result = new updateVehicle_result();
    result.success = full;
    try {
      fcall.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (final Exception e) {
      AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      buffer.close();
    }
  }

  @Override
  public void onError(final Exception e) {
    byte msgType = TMessageType.REPLY;
    final updateVehicle_result result = new updateVehicle_result();
    TBase msg = result;
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException) e;
      // Marks the field as set alongside the direct assignment, so the struct records which
      // outcome it holds.
      result.setAeIsSet(true);
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException) e;
      result.setUeIsSet(true);
    } else if (e instanceof InvalidParameterException) {
      result.ipe = (InvalidParameterException) e;
      result.setIpeIsSet(true);
    } else {
      msgType = TMessageType.EXCEPTION;
      msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // msg is either the result struct or the application exception, whichever was chosen above.
      fcall.sendResponse(buffer, msg, msgType, seqid);
    } catch (final Exception ex) {
      AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      // Closing the frame buffer ends this exchange, since no reply could be written for it.
      buffer.close();
    }
  }

  final int seqid;
  final updateVehicle owner;
  final org.apache.thrift.AsyncProcessFunction fcall;
}
