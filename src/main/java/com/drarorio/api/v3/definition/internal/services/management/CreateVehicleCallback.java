/*
 * Turns the outcome of one asynchronous createVehicle call into a framed Thrift response. A
 * returned Vehicle becomes the success field of a createVehicle_result, a declared service
 * exception fills its matching field, and any other exception becomes an application error. Each
 * path writes through fcall.sendResponse and closes the frame buffer if that write throws.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.Vehicle;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor.createVehicle;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.createVehicle_result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

/**
 * Sends the outcome of an asynchronous createVehicle call back through the frame buffer.
 */
class CreateVehicleCallback implements AsyncMethodCallback<Vehicle> {
  final AsyncFrameBuffer buffer;

  /**
   * Keeps the request's sequence id so the later reply echoes it and the client can pair the reply
   * with its call.
   */
  CreateVehicleCallback( final createVehicle owner, final org.apache.thrift.AsyncProcessFunction fcall,
                    final AsyncFrameBuffer frameBuffer, final int seqId) {
    this.owner = owner;
    this.fcall = fcall;
    this.buffer = frameBuffer;
    this.seqid = seqId;
  }

  @Override
  public void onComplete(final Vehicle full) {
    final createVehicle_result result = new createVehicle_result();
    result.success = full;
    try {
      fcall.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (final Exception e) {
      // A failed write cannot be retried here, so it is logged and the connection's buffer is
      // closed.
      AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      buffer.close();
    }
  }

  @Override
  public void onError(final Exception e) {
    // Declared exceptions travel inside a normal REPLY struct, and only the fallback branch
    // switches the type to EXCEPTION.
    byte msgType = TMessageType.REPLY;
    final createVehicle_result result = new createVehicle_result();
    TBase msg = result;
    // The first matching check wins, so an exception of more than one listed type fills only one
    // field.
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException) e;
      result.setAeIsSet(true);
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException) e;
      result.setUeIsSet(true);
    } else if (e instanceof InvalidParameterException) {
      result.ipe = (InvalidParameterException) e;
      result.setIpeIsSet(true);
    } else {
      msgType = TMessageType.EXCEPTION;
      // Anything undeclared, such as a RuntimeException, is sent as INTERNAL_ERROR with
      // e.getMessage(), which may be null.
      msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(buffer, msg, msgType, seqid);
    } catch (final Exception ex) {
      AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }

  final int seqid;
  final createVehicle owner;
  final org.apache.thrift.AsyncProcessFunction fcall;
}
