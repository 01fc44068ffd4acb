/*
 * Answers one asynchronous deleteVehicle call with a single framed Thrift message. Completion
 * carries no value, so onComplete sends an empty deleteVehicle_result as a plain REPLY, and its
 * arrival alone signals success. onError places a declared exception in its field of that struct;
 * for any other exception it sends an INTERNAL_ERROR application exception of type EXCEPTION
 * instead. Every send reuses the stored seqid, and a failed send is logged and the frame buffer
 * closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor.deleteVehicle;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.deleteVehicle_result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

/**
 * Sends the outcome of an asynchronous deleteVehicle call back through the frame buffer.
 */
class DeleteVehicleCallback implements AsyncMethodCallback<Void> {
  final AsyncFrameBuffer buffer;

  DeleteVehicleCallback( final deleteVehicle owner, final org.apache.thrift.AsyncProcessFunction fcall,
                    final AsyncFrameBuffer frameBuffer, final int seqId) {
    this.owner = owner;
    this.fcall = fcall;
    this.buffer = frameBuffer;
    this.seqid = seqId;
  }

  @Override
  public void onComplete(final Void full) {
    // No success field is set, since the Void argument carries nothing to return.
    final deleteVehicle_result result = new deleteVehicle_result();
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
    final deleteVehicle_result result = new deleteVehicle_result();
    TBase msg = result;
    // Unlike the other vehicle callbacks, this one tests InvalidParameterException before
    // UnavailableException, which changes the outcome only for an exception that is both.
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException) e;
      result.setAeIsSet(true);
    } else if (e instanceof InvalidParameterException) {
      result.ipe = (InvalidParameterException) e;
      result.setIpeIsSet(true);
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException) e;
      result.setUeIsSet(true);
    } else {
      msgType = TMessageType.EXCEPTION;
      // The cast lets the application exception share msg with the result struct, since both are
      // written by the same sendResponse call.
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
  final deleteVehicle owner;
  final org.apache.thrift.AsyncProcessFunction fcall;
}
