/*
 * Sends the outcome of one asynchronous vehicle-association call back to the client as a Thrift
 * message on the request's frame buffer. A successful response goes into the result struct's
 * success field and is sent as a REPLY. Authentication, invalid-parameter and unavailable
 * exceptions each fill their own result field and are also sent as a REPLY. Any other exception
 * becomes an INTERNAL_ERROR application exception sent as an EXCEPTION message. If writing fails,
 * the error is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.VehicleDeviceAssociationResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Writes the outcome of an asynchronous associateWithVehicle call back to the frame buffer.
 */
class AssociateWithVehicleCallback implements AsyncMethodCallback<VehicleDeviceAssociationResponse> {
    AssociateWithVehicleCallback(DevicesApi.AsyncProcessor.associateWithVehicle outer, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.outer = outer;
      this.function = function;
      this.fb = fb;
      this.seqid = seqid;
    }

    final DevicesApi.AsyncProcessor.associateWithVehicle outer;
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * The request's sequence id, echoed in every reply so the client can match it to its call.
     */
    final int seqid;

    public void onComplete(VehicleDeviceAssociationResponse o) {
      DevicesApi.associateWithVehicle_result result = new DevicesApi.associateWithVehicle_result();
      result.success = o;
      try {
        function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
      } catch (Exception e) {
        DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        // The reply could not be written, so the connection is closed instead of being left
        // waiting.
        fb.close();
      }
    }

    public void onError(Exception e) {
      // Declared service exceptions are normal replies; only the final branch switches this to
      // EXCEPTION.
      byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
      TBase msg;
      DevicesApi.associateWithVehicle_result result = new DevicesApi.associateWithVehicle_result();
      if (e instanceof AuthenticationException) {
        result.ae = (AuthenticationException) e;
        // The set flag marks which result field is filled, so the client can tell which outcome
        // occurred.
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
        msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
        // For example, an unexpected runtime exception reaches the client only as INTERNAL_ERROR
        // with its message.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }
      try {
        function.sendResponse(fb,msg,msgType,seqid);
      } catch (Exception ex) {
        DevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
  }
