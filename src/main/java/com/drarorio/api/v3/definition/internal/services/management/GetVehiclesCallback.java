/*
 * Delivers the outcome of one asynchronous getVehicles call as one framed Thrift response. A
 * VehicleResponse from the handler is wrapped as the success field of a getVehicles_result. On
 * error, AuthenticationException, UnavailableException and InvalidParameterException each go into
 * their own field of that struct under REPLY, while other exceptions become an INTERNAL_ERROR
 * application exception sent as EXCEPTION. Both methods write with the stored seqid and close the
 * buffer when writing throws.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.VehicleResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.AsyncProcessor.getVehicles;
import com.drarorio.api.v3.definition.internal.services.management.VehiclesApi.getVehicles_result;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

/**
 * Sends the outcome of an asynchronous getVehicles call back through the frame buffer.
 */
class GetVehiclesCallback implements AsyncMethodCallback<VehicleResponse> {
  /**
   * Buffer of the originating connection; replies are written to it, and it is closed when a write
   * fails.
   */
  final AsyncFrameBuffer buffer;

  GetVehiclesCallback( final getVehicles owner, final org.apache.thrift.AsyncProcessFunction fcall,
                    final AsyncFrameBuffer frameBuffer, final int seqId) {
    this.owner = owner;
    this.fcall = fcall;
    this.buffer = frameBuffer;
    this.seqid = seqId;
  }

  @Override
  public void onComplete(final VehicleResponse full) {
    final getVehicles_result result = new getVehicles_result();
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
    // For example, an UnavailableException yields a REPLY with only ue set, while an
    // IllegalStateException yields an EXCEPTION message with no result struct.
    byte msgType = TMessageType.REPLY;
    final getVehicles_result result = new getVehicles_result();
    TBase msg = result;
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
      msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(buffer, msg, msgType, seqid);
    } catch (final Exception ex) {
      AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }

  /**
   * Sequence id of the incoming request, copied into every reply so the client can pair them.
   */
  final int seqid;
  final getVehicles owner;
  final org.apache.thrift.AsyncProcessFunction fcall;
}
